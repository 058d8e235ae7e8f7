/*
 * Full-screen ad callback with two roles chosen by mode. Mode 0 holds the SplashActivity and opens
 * the dashboard whether the splash ad is dismissed or fails to show. Other modes hold an
 * AppOpenManager. Dismissal clears the ad and the showing flag and then fetches a new ad, and a
 * show failure clears the same state and logs the message. Only mode 1 reacts to the shown event,
 * by setting showing and dropping the ad reference.
 */
package app.listeners;

import admodel.AdFailure;

import android.util.Log;

import appopen.AppOpenManager;

import com.syvano.islamicstickers.Activities.SplashActivity;

import fullscreen.FullScreenCallback;

public final class SplashAdCallback extends FullScreenCallback {
    /**
     * Its type follows mode: a SplashActivity for 0 and an AppOpenManager otherwise; a wrong
     * pairing fails at the cast.
     */
    public final Object target;
    public final int mode;

    public SplashAdCallback(Object target, int mode) {
        super(2);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdDismissed() {
        switch (mode) {
            case 0 -> {
                /* on finish load dashboard */
                ((SplashActivity) target).openDashboard();
            }

            default -> {
            /*call it when app open ad closed*/
                AppOpenManager appOpenReference = (AppOpenManager) target;

                appOpenReference.ad = null;
                appOpenReference.showing = false;

                // fetchAd runs only after ad and showing are reset, so the manager is not marked
                // as showing while the next load starts.
                appOpenReference.fetchAd();

            }


        }
    }

    @Override
    public void onAdFailedToShow(AdFailure adError) {
        switch (mode) {
            case 0 -> {
                {
                /* on failure load dashboard */
                    ((SplashActivity) target).openDashboard();
                }
            }
            default -> {
                /*call it when app open ad failed to show*/
                AppOpenManager appOpenReference = (AppOpenManager) target;
                appOpenReference.ad = null;
                appOpenReference.showing = false;
                Log.e("771_HighFloorAppOpen", "failedToShow " + adError.message);
            }

        }
    }


    @Override
    public void markAdShown() {
        // Every other mode, including 0 for the splash ad, does nothing when the ad is shown.
        switch (mode) {
            case 1 -> {/*CALL IT WHEN APP OPEN AD IS SHOWN*/

                AppOpenManager appOpenReference = (AppOpenManager) target;

                appOpenReference.showing = true;
                appOpenReference.ad = null;

            }

        }
    }

}
