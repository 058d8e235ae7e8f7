/*
 * Robolectric tests for the in-app purchase path on the dashboard: connecting to the store,
 * loading the premium_stickers product into pendingList, and the checks launchBillingFlow makes
 * before starting the purchase activity. With no store service in the package manager the client
 * cannot connect; registering a service with the store's bind action lets it connect. Failures
 * appear as "Purchase failed: " toasts carrying BillingOutcomes messages.
 * AppControllerZ.isInAppPurchased stays false unless a purchase is reported.
 */
package billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.Admob.AppControllerZ;
import com.syvano.islamicstickers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    final Application app = RuntimeEnvironment.getApplication();

    DashboardActivity open() {
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    static ArrayList<SkuDetails> sku(String json) throws Exception {
        // Wraps one product built from JSON in a mutable list, the shape launchBillingFlow takes.
        return new ArrayList<>(Collections.singletonList(new SkuDetails(json)));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withoutStoreSetupFailsAndAProductLaunchIsDisconnected() throws Exception {
        DashboardActivity d = open();
        // The failed connection logs a warning under BillingLogger; the reason, operation and code
        // values are matched exactly as logged.
        assertTrue(ShadowLog.getLogsForTag("BillingLogger").stream().anyMatch(l -> l.type == Log.WARN && l.msg.contains("reason=41 operation=6 code=3")));
        // Without a connection no product was fetched.
        assertTrue(d.pendingList.isEmpty());
        d.dialog.findViewById(R.id.moreStickers_appDialogTitle).performClick();
        assertEquals("Packages under Process", toast());
        // The toast's cancel is posted with a delay, and after 1500 ms it has run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());

        // Launching while disconnected fails with the disconnected message and grants nothing.
        d.launchBillingFlow(d, sku("{\"productId\":\"premium_stickers\",\"type\":\"inapp\"}"));
        assertEquals("Purchase failed: " + BillingOutcomes.SERVICE_DISCONNECTED.debugMessage, toast());
        assertFalse(AppControllerZ.isInAppPurchased);
    }

    @Test
    public void reportedPurchaseMakesTheNextStartAPurchasers() {
        // A reported purchase stores the flag: clearing the static and rerunning onCreate reads it
        // back as true.
        open().purchaseListener.onPurchasesUpdated(BillingOutcomes.OK);
        AppControllerZ.isInAppPurchased = false;
        ((AppControllerZ) app).onCreate();
        assertTrue(AppControllerZ.isInAppPurchased);
        DashboardActivity d = open();
        // A purchaser gets no premium dialog and an empty banner container.
        assertFalse(d.dialog.isShowing());
        assertEquals(0, ((FrameLayout) d.findViewById(R.id.admob_bannerView)).getChildCount());
    }

    @Test
    public void connectedStoreGivesTheProductAndTheLaunchFollowsItsChecks() throws Exception {
        // Registering the store's billing service and its bind intent filter lets the client
        // connect during open.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        DashboardActivity d = open();
        assertEquals("premium_stickers", ((SkuDetails) d.pendingList.get(0)).b.optString("productId"));

        d.launchBillingFlow(d, d.pendingList);
        // A successful launch starts ProxyBillingActivity, carrying the store's buy intent.
        Intent proxy = shadowOf(d).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), proxy.getComponent().getClassName());
        assertNotNull(proxy.getParcelableExtra("BUY_INTENT"));

        // Each capability flag turned off makes the matching product fail before any activity
        // starts: a subs type needs subscription support, and an offerIdToken needs offer-token
        // support.
        d.billingClient.subscriptionsSupported = false;
        d.launchBillingFlow(d, sku("{\"productId\":\"p\",\"type\":\"subs\"}"));
        assertEquals("Purchase failed: " + BillingOutcomes.SUBSCRIPTIONS_NOT_SUPPORTED.debugMessage, toast());
        d.billingClient.offerTokenSupported = false;
        d.launchBillingFlow(d, sku("{\"productId\":\"p\",\"type\":\"inapp\",\"offerIdToken\":\"t\"}"));
        assertEquals("Purchase failed: " + BillingOutcomes.OFFER_TOKEN_NOT_SUPPORTED.debugMessage, toast());
        // A product without a productId fails on its empty SKU.
        d.launchBillingFlow(d, sku("{\"type\":\"inapp\"}"));
        assertEquals("Purchase failed: SKU can't be empty.", toast());

        // With extra params off, a product naming another packageName fails but a plain product
        // still launches, so the check applies only to products that carry extra parameters.
        d.billingClient.extraParamsSupported = false;
        d.launchBillingFlow(d, sku("{\"productId\":\"p\",\"type\":\"inapp\",\"packageName\":\"other.app\"}"));
        assertEquals("Purchase failed: " + BillingOutcomes.EXTRA_PARAMS_NOT_SUPPORTED.debugMessage, toast());
        d.launchBillingFlow(d, sku("{\"productId\":\"p\",\"type\":\"inapp\"}"));
        assertNotNull(shadowOf(d).getNextStartedActivity().getParcelableExtra("BUY_INTENT"));
        assertFalse(AppControllerZ.isInAppPurchased);
    }
}
