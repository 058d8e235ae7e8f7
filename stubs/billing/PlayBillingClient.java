// Stand-in for Play Billing's BillingClient implementation: the state the app's code reads and the calls it makes.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import compat.DefaultBillingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class PlayBillingClient {
    public static final class ListenerHolder {
        public final PurchasesUpdatedListener listener;

        ListenerHolder(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public final BillingLogger logger = new DefaultBillingLogger();
    public BillingServiceConnection serviceConnection;
    public BillingService service;
    public final Context context;
    public final String libraryVersion = "5.0.0";
    public final ListenerHolder listenerHolder;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokenSupported;
    public boolean packageNameSupported;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;

    public PlayBillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listenerHolder = new ListenerHolder(listener);
    }

    public boolean isReady() {
        return connectionState == 2 && service != null;
    }

    public void notifyResult(BillingOutcome outcome) {
        listenerHolder.listener.onPurchasesUpdated(outcome);
    }

    /** Runs the call on its own thread; the caller waits on the Future with its own timeout. */
    public Future executeAsync(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // timeoutMillis, onTimeout and handler are unused, so onTimeout never runs here, while
        // Play Billing posts it when a call overruns.
        FutureTask task = new FutureTask(callable);
        new Thread(task, "PlayBillingLibrary").start();
        return task;
    }

    /** The details the bound service gives for these products; none when not connected. */
    public List<SkuDetails> querySkuDetails(String type, List<String> productIds) {
        // Synchronous and silent: not being ready gives an empty list, where querySkuDetailsAsync
        // reports SERVICE_DISCONNECTED to its listener.
        return isReady() ? service.getSkuDetails(type, productIds) : new ArrayList<>();
    }
}
