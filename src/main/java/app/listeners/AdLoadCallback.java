/*
 * Handles interstitial load results in two roles chosen by mode: the last two steps of the splash
 * ad retry chain, and the app open ad cache. SplashAdLoadCallback creates mode 1 after its first
 * load fails and passes itself as target. A failed mode 1 load creates mode 0 and passes the mode
 * 1 instance as target, so mode 0 reaches the splash state through target.target. Any other mode
 * holds an AppOpenManager and records on it the ad, its loaded flag and the load time.
 */
package app.listeners;

import admodel.LoadFailure;

import appopen.AppOpenManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.syvano.islamicstickers.Activities.SplashActivity;
import com.syvano.islamicstickers.R;

import java.util.Date;

import loading.LoadCallback;

public final class AdLoadCallback extends LoadCallback {
    /**
     * Its runtime type follows mode: an AdLoadCallback for 0, a SplashAdLoadCallback for 1 and an
     * AppOpenManager otherwise; a wrong pairing fails with ClassCastException at the casts below.
     */
    public final Object target;
    public final int mode;

    public AdLoadCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;

    }

    @Override
    public void onLoaded(Object object) {
        // Every mode routes to onAdLoaded, and the cast assumes the loaded object is an InterstitialAd.
        switch (mode) {
            case 0 -> onAdLoaded((InterstitialAd) object);

            case 1 -> onAdLoaded((InterstitialAd) object);

            default -> onAdLoaded((InterstitialAd) object);

        }
    }

    @Override
    public void onLoadFailed(LoadFailure error) {
        switch (mode) {
            // The chain ends here and no further unit is tried; the waiting dialog is not
            // cancelable, so it has to be dismissed on this path before the dashboard opens.
            case 0 -> {
                /* second retry failed: show message and open dashboard */
                AdLoadCallback parent = (AdLoadCallback) target;
                ((SplashAdLoadCallback) parent.target).dialog.dismiss();
                ((SplashAdLoadCallback) parent.target).splashActivity.showToast("Failed to load Ads");
                ((SplashAdLoadCallback) parent.target).splashActivity.openDashboard();

            }
            case 1 -> {
                /* first retry failed: load again with the next ad unit */
                SplashAdLoadCallback parent = (SplashAdLoadCallback) target;

                SplashActivity activity = parent.splashActivity.self;
                String id = parent.splashActivity.getString(R.string.splash_unit_1);

                // Passing this as target is what lets the mode 0 callback reach the
                // SplashAdLoadCallback as target.target.
                AdLoadCallback callback = new AdLoadCallback(this, 0);

                // The last unit is requested with the same AdRequest the earlier attempts used.
                InterstitialAd.load(activity, id, parent.adRequest, callback);


            }
            default -> {
                /*app open ad load failed*/
                AppOpenManager appOpenReference = (AppOpenManager) target;

                // Both fields are cleared together, so a false loaded flag never sits beside a
                // stale ad.
                appOpenReference.loaded = false;
                appOpenReference.ad = null;

            }

        }
    }


    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0 -> {
                /* second retry loaded */
                AdLoadCallback parent = (AdLoadCallback) target;

                ((SplashAdLoadCallback) parent.target).dialog.dismiss();

                SplashAdLoadCallback parentChildren = (SplashAdLoadCallback) parent.target;
                // The full-screen callback is attached before show, so dismissal or show failure
                // reaches the splash callback, which opens the dashboard.
                interstitialAd.setFullScreenContentCallback(parentChildren.callback);

                interstitialAd.show(parentChildren.splashActivity.self);

            }
            case 1 -> {
                /* first retry loaded */

                SplashAdLoadCallback parent = (SplashAdLoadCallback) target;
                parent.dialog.dismiss();

                interstitialAd.setFullScreenContentCallback(parent.callback);

                interstitialAd.show(parent.splashActivity.self);
            }
            default -> {
                /*app open ad load success*/
                AppOpenManager appOpenReference = (AppOpenManager) target;
                appOpenReference.loaded = true;
                appOpenReference.ad = interstitialAd;
                // loadTime is in milliseconds since the epoch and is taken when the ad arrives,
                // not when the request started.
                appOpenReference.loadTime = (new Date()).getTime();

            }

        }
    }
}
