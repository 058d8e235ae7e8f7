// Stand-in for Play Billing's internal log-entry factory.
package billing;

import com.google.android.gms.internal.play_billing.M0_2;

public final class BillingLogs {
    public static M0_2 failure(int reason, int operation, BillingOutcome outcome) {
        return new M0_2(reason, operation, outcome);
    }

    public static M0_2 success(int operation) {
        return new M0_2(0, operation, BillingOutcomes.OK);
    }
}
