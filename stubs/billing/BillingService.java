// Stand-in for the Play Store's billing service once bound: answers by rules, never with a purchase.
package billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingService {
    public final Context context;

    public BillingService(Context context) {
        this.context = context;
    }

    /** Each asked product answers as a product of the asked type. */
    public List<SkuDetails> getSkuDetails(String type, List<String> productIds) {
        List<SkuDetails> details = new ArrayList<>();
        // Every id answers, even one the store does not know and would leave out; each entry has
        // only productId and type, where the store's also carry price, title and description.
        for (String id : productIds) {
            try {
                details.add(new SkuDetails(new JSONObject().put("productId", id).put("type", type).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return details;
    }

    /**
     * A product id and a known type (inapp, subs) get RESPONSE_CODE 0 and a BUY_INTENT that opens
     * the store's purchase screen; anything else gets 5 (DEVELOPER_ERROR).
     */
    public Bundle getBuyIntent(String productId, String type, Bundle extras) {
        Bundle answer = new Bundle();
        if (productId == null || productId.isEmpty()) {
            answer.putInt("RESPONSE_CODE", 5);
            answer.putString("DEBUG_MESSAGE", "SKU can't be empty.");
        } else if (!"inapp".equals(type) && !"subs".equals(type)) {
            answer.putInt("RESPONSE_CODE", 5);
            answer.putString("DEBUG_MESSAGE", "Unknown SKU type: " + type);
        } else {
            Intent purchase = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                    .putExtra("productId", productId).putExtra("type", type).putExtra("packageName", context.getPackageName());
            if (extras != null) purchase.putExtras(extras);
            answer.putInt("RESPONSE_CODE", 0);
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        }
        return answer;
    }
}
