/*
 * Robolectric tests for the splash screen's start-up paths: a first launch that unpacks the
 * bundled data on its own thread, a saved APP_VERSION below 5 that replaces old data, repeated ad
 * load failures, and a purchaser who skips ads. Each test sets state through the "my-intro-slider"
 * preferences and InterstitialAd's static switches. The splash hands over by starting
 * DashboardActivity and finishing itself.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.Activities.SplashActivity;
import com.syvano.islamicstickers.Admob.AppControllerZ;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    final Application app = RuntimeEnvironment.getApplication();
    final File data = new File(app.getExternalCacheDir(), "data");
    final SharedPreferences intro = app.getSharedPreferences("my-intro-slider", 0);

    @Before
    public void resetAds() {
        // The ad statics would otherwise keep values from an earlier test.
        InterstitialAd.failLoads = false;
        InterstitialAd.shown = 0;
    }

    /** Runs main-looper work until cond holds (the unpack runs on its own thread). */
    static void until(BooleanSupplier cond) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep, about five seconds, idling each round so the
        // unpack thread's post can run; the final assert fails the test if cond never held.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    static void assertOpenedDashboard(SplashActivity a) {
        // The next started activity must be the dashboard, and the splash must be finishing.
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchUnpacksThenContinueGoesThroughConsentAndAdToDashboard() throws Exception {
        SplashActivity a = launch();
        until(() -> a.binding.continueButton.getVisibility() == View.VISIBLE);
        // A file in a nested folder of the archive shows that the unpack reached subfolders.
        assertTrue(new File(data, "pack2/sticker_3.png").isFile());

        a.binding.continueButton.performClick();
        // Continue records that the intro was seen and stores version 5.
        assertFalse(intro.getBoolean("IsFirstTimeLaunch", true));
        assertEquals(5, intro.getInt("APP_VERSION", 0));
        // Idling lets the consent step and the ad run before the dashboard opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, InterstitialAd.shown);
        assertOpenedDashboard(a);
    }

    @Test
    public void olderSavedVersionReplacesTheData() throws Exception {
        // Version 4 is below the current 5, so this launch counts as an upgrade.
        intro.edit().putBoolean("IsFirstTimeLaunch", false).putInt("APP_VERSION", 4).commit();
        File stale = new File(data, "old/stale.png");
        stale.getParentFile().mkdirs();
        // The archive does not contain this file, so its removal shows that the data folder was
        // cleared before unpacking.
        assertTrue(stale.createNewFile());

        SplashActivity a = launch();
        until(() -> a.binding.continueButton.getVisibility() == View.VISIBLE);
        assertFalse(stale.exists());
        assertTrue(new File(data, "contents.json").isFile());
    }

    @Test
    public void threeFailedAdLoadsStillOpenTheDashboard() {
        // Version 5 and not a first launch, so there is no unpack and the splash goes straight to
        // ads.
        intro.edit().putBoolean("IsFirstTimeLaunch", false).putInt("APP_VERSION", 5).commit();
        InterstitialAd.failLoads = true;
        SplashActivity a = launch();
        // One idle runs all three failed load attempts; the failure toast appears and the
        // dashboard still opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Failed to load Ads", ShadowToast.getTextOfLatestToast());
        assertOpenedDashboard(a);
    }

    @Test
    public void purchaserSkipsConsentAndAdsAndOpensTheDashboardAfterFourSeconds() {
        intro.edit().putBoolean("IsFirstTimeLaunch", false).putInt("APP_VERSION", 5).commit();
        AppControllerZ.isInAppPurchased = true;
        SplashActivity a = launch();
        // At 3900 ms nothing has started; the next 100 ms reach 4000 ms, when the dashboard opens
        // with no ad shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, InterstitialAd.shown);
        assertOpenedDashboard(a);
    }
}
