// Stand-in for the Ads SDK's InterstitialAd: load(...) loads by the unit id's form, show(activity) shows it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admodel.AdFailure;
import admodel.LoadFailure;
import ads.AdRequest;
import fullscreen.FullScreenCallback;
import loading.LoadCallback;

public final class InterstitialAd {
    /** A test may set these to make every load / show fail. */
    public static boolean failLoads;
    public static boolean failShows;
    /** How many ads were shown (for tests to observe). */
    public static int shown;

    private FullScreenCallback fullScreenContentCallback;

    /** Answers on the main looper: a well-formed unit id loads, anything else fails. */
    public static void load(Context context, String unitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the id's form decides here; the SDK asks its servers and may still get no fill.
            if (!failLoads && unitId != null && unitId.matches("ca-app-pub-\\d{16}/\\d{10}")) {
                callback.onLoaded(new InterstitialAd());
            } else {
                callback.onLoadFailed(new LoadFailure("No fill for ad unit " + unitId));
            }
        });
    }

    /** Shows the ad: its callback hears it was shown, then (on the main looper) that it was closed. */
    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenCallback callback = fullScreenContentCallback != null ? fullScreenContentCallback : new FullScreenCallback(0);
        Handler main = new Handler(Looper.getMainLooper());
        if (failShows) {
            main.post(() -> callback.onAdFailedToShow(new AdFailure("The ad could not be shown")));
            return;
        }
        shown++;
        callback.markAdShown();
        // Nothing is drawn; the SDK's ad stays up until the user closes it.
        main.post(callback::onAdDismissed);
    }
}
