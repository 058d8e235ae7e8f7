// Stand-in for Play Billing's buy-intent call with extra params: the plain call, sending the extras along.
package billing;

import android.os.Bundle;

public class LaunchFlowTask extends BuyIntentTask {
    public LaunchFlowTask(PlayBillingClient client, int apiVersion, String productId, String type, PurchaseFlowParams params, Bundle extras) {
        super(client, productId, type, 0);
        this.extras = extras;
    }
}
