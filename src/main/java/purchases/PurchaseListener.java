/*
 * The flag is set in memory first and then stored, so code already running sees the purchase
 * before the write finishes.
 */
package purchases;

import billing.BillingOutcome;
import billing.PurchasesUpdatedListener;

import com.syvano.islamicstickers.Admob.AppControllerZ;
import com.syvano.islamicstickers.MainActivity;

/**
 * Told the result of a purchase flow. Only OK makes the user a purchaser, for this run and, through
 * "is_in_app_purchased", for the next start; a cancel or an error shows a toast and changes nothing.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    public final MainActivity activity;

    public PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingOutcome outcome) {
        // Code 0 is the only success. AppOpenManager reads this same static flag, so app-open ads
        // stop from the next return to the foreground.
        if (outcome.responseCode == 0) {
            AppControllerZ.isInAppPurchased = true;
            activity.purchaseStore.putBoolean("is_in_app_purchased", true);
        } else if (outcome.responseCode == 1) {
            activity.showToast("Purchase canceled");
        } else {
            // Any code other than 0 and 1 lands here, with the outcome's debug message shown in
            // the toast.
            activity.showToast("Purchase failed: " + outcome.debugMessage);
        }
    }
}
