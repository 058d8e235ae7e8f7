// Stand-in for Play Billing's PurchasesUpdatedListener: told the result of a purchase flow.
package billing;

public interface PurchasesUpdatedListener {
    /**
     * No purchases argument, unlike Play Billing's listener.
     */
    void onPurchasesUpdated(BillingOutcome outcome);
}
