// Stand-in for Play Billing's buy-intent call with extra params: asks the bound service for the buy intent bundle.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class LaunchFlowTask implements Callable<Bundle> {
    public final PlayBillingClient client;
    public final int apiVersion;
    public final String productId;
    public final String type;
    public final PurchaseFlowParams params;
    public final Bundle extras;

    public LaunchFlowTask(PlayBillingClient client, int apiVersion, String productId, String type, PurchaseFlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.type = type;
        this.params = params;
        this.extras = extras;
    }

    /** null when the service is no longer bound. */
    @Override
    public Bundle call() {
        BillingService service = client.service;
        return service == null ? null : service.getBuyIntent(productId, type, extras);
    }
}
