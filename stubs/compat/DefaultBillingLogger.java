// Stand-in for Play Billing's default logger: writes each entry to the device log.
package compat;

import android.util.Log;

import billing.BillingLogger;

import com.google.android.gms.internal.play_billing.M0_2;

public class DefaultBillingLogger implements BillingLogger {
    public void logFailure(M0_2 entry) {
        Log.w("BillingLogger", "failure " + entry);
    }

    public void logSuccess(M0_2 entry) {
        Log.d("BillingLogger", "success " + entry);
    }
}
