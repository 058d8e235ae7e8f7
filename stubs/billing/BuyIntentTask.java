// Stand-in for Play Billing's plain buy-intent call: asks the bound service for the buy intent bundle.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {
    public final PlayBillingClient client;
    public final String productId;
    public final String type;
    /** Extra params for the service; none on the plain call. */
    public Bundle extras;

    public BuyIntentTask(PlayBillingClient client, String productId, String type, int mode) {
        this.client = client;
        this.productId = productId;
        this.type = type;
    }

    /** null when the service is no longer bound. */
    @Override
    public Bundle call() {
        BillingService service = client.service;
        return service == null ? null : service.getBuyIntent(productId, type, extras);
    }
}
