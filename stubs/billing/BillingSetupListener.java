// Stand-in for Play Billing's BillingClientStateListener: told the setup result.
package billing;

public interface BillingSetupListener {
    /**
     * No disconnect callback here, unlike BillingClientStateListener's
     * onBillingServiceDisconnected.
     */
    void onResult(BillingOutcome outcome);
}
