// Stand-in for Play Billing's internal log entry: the reason, the operation and the outcome.
package com.google.android.gms.internal.play_billing;

import billing.BillingOutcome;

public final class M0_2 {
    public final int reason;
    public final int operation;
    public final BillingOutcome outcome;

    public M0_2(int reason, int operation, BillingOutcome outcome) {
        this.reason = reason;
        this.operation = operation;
        this.outcome = outcome;
    }

    @Override
    public String toString() {
        return "reason=" + reason + " operation=" + operation
                + (outcome == null ? "" : " code=" + outcome.responseCode + " " + outcome.debugMessage);
    }
}
