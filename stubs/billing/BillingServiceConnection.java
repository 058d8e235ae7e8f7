// Stand-in for Play Billing's service connection: once bound, the client is ready and the listener is told.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.r_2;

import compat.DefaultBillingLogger;

public class BillingServiceConnection implements ServiceConnection {
    public final PlayBillingClient client;
    public final BillingSetupListener listener;

    public BillingServiceConnection(PlayBillingClient client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /** The bound store supports every feature the client asks about. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        r_2.d("BillingClient", "Billing service connected.");
        // No version check is made, so setup never ends in BILLING_UNAVAILABLE as Play Billing's
        // can.
        client.service = new BillingService(client.context);
        client.subscriptionsSupported = true;
        client.extraParamsSupported = true;
        client.multiItemSupported = true;
        client.productDetailsSupported = true;
        client.offerTokenSupported = true;
        client.packageNameSupported = true;
        client.connectionState = 2;
        ((DefaultBillingLogger) client.logger).logSuccess(BillingLogs.success(6));
        listener.onResult(BillingOutcomes.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        r_2.e("BillingClient", "Billing service disconnected.");
        // The listener hears nothing; Play Billing calls onBillingServiceDisconnected.
        client.service = null;
        client.connectionState = 0;
    }
}
