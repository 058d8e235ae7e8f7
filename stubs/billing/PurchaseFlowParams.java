// Stand-in for Play Billing's BillingFlowParams: what a purchase flow asks for.
package billing;

import java.util.List;

import params.UpdateParams;

public class PurchaseFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public UpdateParams updateParams;
    public List skuDetailsList;
    public boolean offerPersonalized;
    public List productDetailsList;
}
