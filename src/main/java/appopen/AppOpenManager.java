/*
 * The lifecycle callbacks keep a count of started activities. The start that moves the count from
 * 0 to 1 is a return to the foreground, and it is the only point where an ad may be shown. fetchAd
 * and the show path share ad, loaded, loadTime and showing. The load and show callbacks are given
 * this manager.
 */
package appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.AdRequest;
import ads.AdRequestBuilder;
import app.listeners.AdLoadCallback;
import app.listeners.SplashAdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.syvano.islamicstickers.Activities.SplashActivity;
import com.syvano.islamicstickers.Admob.AppControllerZ;
import com.syvano.islamicstickers.R;

import java.util.Date;

/**
 * Loads an app-open ad and shows it when the app comes back to the front on an activity other
 * than the splash; with no fresh ad (under four hours old) it loads one instead. Made at app start
 * (before any activity) so that it counts every start and stop.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public boolean loaded;
    public InterstitialAd ad;
    public long loadTime;
    public boolean showing;
    /** Activities started and not yet stopped; 0 means the app is in the background. */
    public int started;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isAdAvailable() {
        // Age is wall-clock milliseconds since loadTime, and 4 * 3600_000 is 14,400,000 ms. An ad
        // loaded at t still counts when checked at t + 14,399,999, but not at t + 14,400,000.
        return loaded && ad != null && new Date().getTime() - loadTime < 4 * 3600_000L;
    }

    public void fetchAd() {
        // A fresh ad is kept rather than replaced, so repeated calls do not reload while an ad is
        // still valid.
        if (isAdAvailable()) return;
        InterstitialAd.load(application, application.getString(R.string.app_open_unit),
                new AdRequest(new AdRequestBuilder(5)), new AdLoadCallback(this, 2));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        // Take an app in the background, with started at 0. When the user returns on a non-splash
        // activity, started becomes 1 and an ad may show. When moving between activities, the next
        // one starts before the old one stops, so started reads 2 and nothing shows. showing
        // blocks a second ad while one is up.
        if (started != 1 || activity instanceof SplashActivity || showing || AppControllerZ.isInAppPurchased) return;
        if (isAdAvailable()) {
            ad.setFullScreenContentCallback(new SplashAdCallback(this, 1));
            ad.show(activity);
        } else {
            // With nothing fresh to show, this return only starts a load, and the ad waits for a
            // later return to the foreground.
            fetchAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Balanced with onActivityStarted, so the count reaches 0 only when every started activity
        // has stopped.
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
