/*
 * First link of the splash interstitial chain. It holds the activity, request, waiting dialog and
 * full-screen callback that the later AdLoadCallback steps reach through their target. A
 * successful load dismisses the dialog and shows the ad, and a failure retries with the third
 * splash unit using the same request.
 */
package app.listeners;

import ads.AdRequest;
import admodel.LoadFailure;

import android.app.Dialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.syvano.islamicstickers.Activities.SplashActivity;
import com.syvano.islamicstickers.R;

import fullscreen.FullScreenCallback;

import loading.LoadCallback;

public final class SplashAdLoadCallback extends LoadCallback {
    public final SplashActivity splashActivity;
    public final AdRequest adRequest;
    public final Dialog dialog;
    public final FullScreenCallback callback;


    public SplashAdLoadCallback(SplashActivity splashActivity, AdRequest adRequest, Dialog dialog, SplashAdCallback callback) {
        this.splashActivity = splashActivity;
        this.adRequest = adRequest;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(LoadFailure error) {
        /* load failed | load again with another ad unit*/

        SplashActivity activity = splashActivity.self;

        String id = splashActivity.getString(R.string.splash_unit_3);

        // Passing this as target lets mode 1, and through it mode 0, reach the dialog and the
        // callback.
        AdLoadCallback callback = new AdLoadCallback(this, 1);

        InterstitialAd.load(activity, id, adRequest, callback);
    }

    @Override
    public void onLoaded(Object o) {
        InterstitialAd ad = (InterstitialAd) o;
        /* load success: dismiss dialog and show the ad*/

        dialog.dismiss();

        // The callback is attached before show, so dismissal and show failures reach it.
        ad.setFullScreenContentCallback(callback);

        ad.show(splashActivity.self);
    }
}
