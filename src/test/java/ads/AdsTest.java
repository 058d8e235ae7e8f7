/*
 * Robolectric tests for the ad layer: banner sizing, the interstitial on every third sticker visit
 * with its loading dialog, the app-open ad's fetch and show rules, and a purchaser seeing no ads.
 * The tests steer InterstitialAd through its static fields failLoads, failShows and shown, and
 * reset clears these together with AppControllerZ.counter before each test. Most steps idle the
 * main looper before asserting, because loads, closes and dialog dismissals complete there.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import appopen.AppOpenManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.Activities.SplashActivity;
import com.syvano.islamicstickers.Activities.StickerDetailActivity;
import com.syvano.islamicstickers.Admob.AppControllerZ;
import com.syvano.islamicstickers.MainActivity;
import com.syvano.islamicstickers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * These statics outlive a single test, so without this an earlier test's counts and failure
     * switches would carry into the next one.
     */
    @Before
    public void reset() {
        InterstitialAd.failLoads = false;
        InterstitialAd.failShows = false;
        InterstitialAd.shown = 0;
        AppControllerZ.counter = 0;
    }

    static void idle() {
        // Runs the main-looper tasks that are due at the current fake time; tasks delayed beyond
        // it stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BannerView banner(FrameLayout container) {
        // The banner is expected to be the container's first child; an empty container, as for a
        // purchaser, gives null.
        return container.getChildCount() == 0 ? null : (BannerView) container.getChildAt(0);
    }

    /** The last dialog shown with loading_ad_dialog (its "Loading Ad..." text), or null. */
    static Dialog loadingDialog() {
        // Walks every dialog shown so far and keeps the last one whose view tree holds that text,
        // so a dialog from an earlier visit does not mask a newer one.
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, "Loading Ad...", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) last = d;
        }
        return last;
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void dashboardContainerHoldsBannerOfComputedSize() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        BannerView banner = banner(dash.findViewById(R.id.admob_bannerView));
        // Width and height are compared as one string, so a failure shows both numbers: at 411dp
        // wide the banner is 411 by 64.
        assertEquals("411x64", banner.adSize.width + "x" + banner.adSize.height);
        assertTrue(banner.adSize.adaptive);
    }

    @Test
    public void adaptiveSizeFollowsWidthTiersCapAndFloor() {
        // Each case pairs screen qualifiers with the expected width x height: height grows with
        // width, from 56 at 360dp to 90 at 800dp, while a 300dp-tall screen gets 50 at 411dp where
        // a tall one gets 64.
        String[][] cases = {{"w800dp-h1280dp", "800x90"}, {"w640dp-h1000dp", "640x81"}, {"w600dp-h1000dp", "600x77"},
                {"w480dp-h900dp", "480x68"}, {"w411dp-h300dp", "411x50"}, {"w360dp-h800dp", "360x56"}};
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            // A fresh activity per case, so its resources carry the qualifiers just set.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            // Called on a detached container, so only the sizing is under test and no screen
            // layout is involved.
            AppControllerZ.loadAdaptiveBanner(activity, container);
            idle();
            AdPlacement size = banner(container).adSize;
            assertEquals(c[0], c[1], size.width + "x" + size.height);
        }
    }

    @Test
    public void thirdStickerVisitShowsLoadingDialogThenAd() {
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        ViewGroup latest = dash.findViewById(R.id.latestApps);
        StickerDetailActivity detail = null;
        // Each visit taps the first latest-apps row and builds the detail screen from the intent
        // the dashboard started; only the third visit brings up the loading dialog.
        for (int visit = 1; visit <= 3; visit++) {
            latest.getChildAt(0).performClick();
            Intent next = shadowOf(dash).getNextStartedActivity();
            detail = Robolectric.buildActivity(StickerDetailActivity.class, next).setup().get();
            idle();
            assertEquals("visit " + visit, visit == 3, loadingDialog() != null);
        }
        // The dialog from the third visit was found, but the ad's arrival has already dismissed
        // it.
        assertFalse(loadingDialog().isShowing()); // closed when the ad came
        assertEquals(1, InterstitialAd.shown);
        // The detail screen stays open behind the ad rather than being finished.
        assertFalse(detail.isFinishing());
        // A failed load only closes the dialog.
        InterstitialAd.failLoads = true;
        // Calling showLoadingAd directly skips the visit counter and forces a dialog and a load.
        AppControllerZ.showLoadingAd(detail);
        Dialog dialog = loadingDialog();
        assertTrue(dialog.isShowing());
        // Idling lets the failed load complete, which dismisses the dialog while shown stays at 1.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, InterstitialAd.shown);
    }

    @Test
    public void appOpenAdFetchedAfterInitAndShownWhenDashboardComesBack() {
        ActivityController<DashboardActivity> dash = Robolectric.buildActivity(DashboardActivity.class).setup();
        idle();
        // The count is taken after setup, so any ad shown during start-up is not counted.
        int shown = InterstitialAd.shown;
        dash.pause().stop();
        idle();
        // Coming back from stopped to resumed is what triggers the app-open ad, so exactly one
        // more show is expected.
        dash.restart().resume();
        assertEquals(shown + 1, InterstitialAd.shown);
    }

    @Test
    public void appOpenRules() {
        Application app = RuntimeEnvironment.getApplication();
        // Built directly on the application, so the test calls the lifecycle callbacks by hand
        // instead of through real activity transitions.
        AppOpenManager manager = new AppOpenManager(app);
        InterstitialAd.failLoads = true;
        manager.fetchAd();
        idle();
        // A failed fetch leaves loaded false; the second fetch, with loads allowed, supplies the
        // ad used below.
        assertFalse(manager.loaded);
        InterstitialAd.failLoads = false;
        manager.fetchAd();
        idle();
        // get() without setup: these activities only serve as arguments to the callbacks.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).get();
        Activity other = Robolectric.buildActivity(Activity.class).get();
        manager.onActivityStarted(splash);   // the splash, then a screen over it: no app-open ad
        manager.onActivityStarted(other);
        manager.onActivityStopped(splash);
        assertEquals(0, InterstitialAd.shown);
        manager.onActivityStopped(other);    // to the background and back: shown
        manager.onActivityStarted(other);
        assertEquals(1, InterstitialAd.shown);
        assertTrue(manager.showing);
        idle();                              // closed: a new ad is fetched
        assertFalse(manager.showing);
        assertTrue(manager.isAdAvailable());
        manager.onActivityStopped(other);
        // Moving loadTime back five hours makes the ad expired, so this start fetches a new ad
        // instead of showing one, and shown stays at 1.
        manager.loadTime -= 5 * 3600_000L;   // over four hours old: not shown, loaded again
        manager.onActivityStarted(other);
        assertEquals(1, InterstitialAd.shown);
        idle();
        assertTrue(manager.isAdAvailable());
        manager.onActivityStopped(other);
        InterstitialAd.failShows = true;               // a failed show drops the ad without a new fetch
        manager.onActivityStarted(other);
        idle();
        assertNull(manager.ad);
        assertFalse(manager.showing);
    }

    @Test
    public void purchaserSeesNoAd() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before onCreate reads it.
        app.getSharedPreferences("is_in_app_purchased", 0).edit().putBoolean("is_in_app_purchased", true).commit();
        app.onCreate(); // the flag is read at start-up
        ActivityController<DashboardActivity> dash = Robolectric.buildActivity(DashboardActivity.class).setup();
        idle();
        assertNull(banner(dash.get().findViewById(R.id.admob_bannerView)));
        // A full trip to the background and back, which for a non-purchaser shows an app-open ad.
        dash.pause().stop().restart().resume();
        AppControllerZ.showLoadingAd(dash.get());
        // For a purchaser, showLoadingAd shows no dialog at all.
        assertNull(loadingDialog());
        idle();
        assertEquals(0, InterstitialAd.shown);
    }
}
