package app.listeners;

import admodel.LoadFailure;

import appopen.AppOpenManager;

import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.v6_2;
import com.syvano.islamicstickers.Activities.SplashActivity;

import java.util.Date;

import loading.LoadCallback;

/**
 * Covers three roles. Mode 1 is the first retry of a splash load, and mode 0 is the second retry,
 * whose target is the mode-1 callback. Any other mode is an app-open load for an AppOpenManager.
 */
public final class AdLoadCallback extends LoadCallback {
    public final Object target;
    public final int mode;

    public AdLoadCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;

    }

    @Override
    public void onLoaded(Object object) {
        // Every mode routes to onAdLoaded, and the cast assumes the loaded object is a u6_2.
        switch (mode) {
            case 0 -> onAdLoaded((u6_2) object);

            case 1 -> onAdLoaded((u6_2) object);

            default -> onAdLoaded((u6_2) object);

        }
    }

    @Override
    public void onLoadFailed(LoadFailure error) {
        switch (mode) {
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
                String id = parent.splashActivity.getString(2131951650);

                // Passing this as the target lets the mode-0 callback walk back to the
                // SplashAdLoadCallback.
                AdLoadCallback callback = new AdLoadCallback(this, 0);

                // Reuses the original request, so the 5000 ms timeout carries over.
                u6_2.b(activity, id, parent.adRequest, callback);


            }
            default -> {
                /*app open ad load failed*/
                AppOpenManager appOpenReference = (AppOpenManager) target;

                // Both fields are reset, so no app-open ad counts as ready.
                appOpenReference.loaded = false;
                appOpenReference.ad = null;

            }

        }
    }


    public void onAdLoaded(u6_2 interstitialAd) {
        switch (mode) {
            case 0 -> {
                /* second retry loaded */
                AdLoadCallback parent = (AdLoadCallback) target;

                ((SplashAdLoadCallback) parent.target).dialog.dismiss();

                v6_2 splashInterRef = interstitialAd.b;

                SplashAdLoadCallback parentChildren = (SplashAdLoadCallback) parent.target;
                splashInterRef.a = parentChildren.callback;

                interstitialAd.c(parentChildren.splashActivity.self);

            }
            case 1 -> {
                /* first retry loaded */

                SplashAdLoadCallback parent = (SplashAdLoadCallback) target;
                parent.dialog.dismiss();

                v6_2 splashInterRef = interstitialAd.b;
                splashInterRef.a = parent.callback;

                interstitialAd.c(parent.splashActivity.self);
            }
            default -> {
                /*app open ad load success*/
                AppOpenManager appOpenReference = (AppOpenManager) target;
                appOpenReference.loaded = true;
                appOpenReference.ad = interstitialAd;
                // loadTime is wall-clock milliseconds since the epoch.
                appOpenReference.loadTime = (new Date()).getTime();

            }

        }
    }
}
