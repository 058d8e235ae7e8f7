/*
 * The client is captured when the listener is built, so a later change to activity.billingClient
 * does not redirect this query. results grows only after a code-0 setup in mode 2. For any other
 * outcome or mode the list is left unchanged.
 */
package listeners;

import billing.BillingOutcome;
import billing.BillingSetupListener;
import billing.PlayBillingClient;

import com.syvano.islamicstickers.MainActivity;
import com.syvano.islamicstickers.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Mode 2: told the billing setup result of the client connectBilling just built. On success the
 * premium product's details are asked for and added to results (the list connectBilling returned).
 */
public final class SetupListener implements BillingSetupListener {
    public final MainActivity activity;
    public final int mode;
    public final ArrayList results;
    /** The client built by the connectBilling call that made this listener. */
    public final PlayBillingClient client;

    public SetupListener(MainActivity activity, int mode, ArrayList results) {
        this.activity = activity;
        this.mode = mode;
        this.results = results;
        this.client = activity.billingClient;
    }

    @Override
    public void onResult(BillingOutcome outcome) {
        if (mode == 2 && outcome.responseCode == 0) {
            // The query asks for the single product id from resources under the "inapp" type.
            // Whatever it returns is appended, so a caller reading results sees details only after
            // this has run.
            results.addAll(client.querySkuDetails("inapp", Collections.singletonList(activity.getString(R.string.premium_sku))));
        }
    }
}
