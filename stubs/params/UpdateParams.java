// Stand-in for Play Billing's subscription update params of a purchase flow.
package params;

public class UpdateParams {
    public String oldPurchaseToken;
    public int firstMode;
    public int secondMode;
    public String externalTransactionId;
    public int variant;
}
