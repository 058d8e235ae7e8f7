/*
 * Runs after a consent form closes, in one of two roles chosen by mode. Mode 0 follows
 * loadAndShowConsentFormIfRequired. It logs any form error and preloads the consent form again
 * when one is available. If consent now allows ad requests, it shows a full-screen waiting dialog
 * and starts the splash interstitial chain with the second splash unit. Any other mode follows a
 * form shown by ConsentLoadListener and only reloads the form, which that listener shows again
 * while consent is still required.
 */
package app.listeners;

import adconfig.RequestConfig;

import ads.AdRequest;
import ads.AdRequestBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.syvano.islamicstickers.Activities.SplashActivity;
import com.syvano.islamicstickers.R;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity splashActivity;
    public final ConsentInformation consentInformation;
    public final Activity activity;
    public final int mode;

    public ConsentDismissListener(SplashActivity splashActivity, ConsentInformation consentInformation, Activity activity, int mode) {
        this.mode = mode;
        this.splashActivity = splashActivity;
        this.consentInformation = consentInformation;
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        switch (mode) {
            case 0 -> {
                {
                /*after form dismiss*/

                    if (formError != null) {
                        // An error does not stop the flow; the checks below still run on whatever
                        // consent state exists.
                        Log.d("TAGSplashConsentDi_", formError.getErrorCode() + ": " + formError.getMessage());
                    }

                    if (consentInformation.isConsentFormAvailable()) {
                        UserMessagingPlatform.loadConsentForm(activity,
                                new ConsentLoadListener(splashActivity, consentInformation, activity), ( 
                                        new ConsentFailureListener(21)));

                    }

                    // When ads cannot be requested, this mode loads no ad and opens nothing
                    // further.
                    if (consentInformation.canRequestAds()) {
                        Dialog splashDialog = new Dialog(splashActivity.self);
                        splashDialog.setContentView(R.layout.dialog_splash_ad);
                        // The dialog ignores back presses and outside touches, so only the ad load
                        // callbacks dismiss it.
                        splashDialog.setCancelable(false);
                        splashDialog.setCanceledOnTouchOutside(false);

                        if (splashDialog.getWindow() != null) {
                            // -1 for both sizes is the platform's match-parent value, and color 0
                            // is fully transparent, so the layout fills the window over a clear
                            // background.
                            splashDialog.getWindow().setLayout(-1, -1);
                            splashDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                        }

                        splashDialog.show();
                        // Mode 0 makes the ad's dismissal or show failure open the dashboard.
                        SplashAdCallback splashAdCallback = new SplashAdCallback(splashActivity, 0);
                        AdRequestBuilder requestBuilder = new AdRequestBuilder(5);
                        ((RequestConfig) requestBuilder.config).httpTimeoutMillis = 5000;
                        AdRequest dialogAdRequest = new AdRequest(requestBuilder);

                        // The dialog and request go to SplashAdLoadCallback, which dismisses the
                        // dialog on success and reuses the same request for its fallback unit.
                        InterstitialAd.load(splashActivity, splashActivity.getString(R.string.splash_unit_2), dialogAdRequest, new SplashAdLoadCallback(splashActivity, dialogAdRequest, splashDialog, splashAdCallback));

                    }
                }
            }
            default -> {
                consentInformation.getConsentStatus();
                Log.d("TAGSplashConsentDi_", "phase 3 - " + consentInformation.getConsentStatus());
                // This reload pairs with ConsentLoadListener.onConsentFormLoadSuccess, so the form
                // reappears after each dismissal until the status is no longer REQUIRED.
                UserMessagingPlatform.loadConsentForm(activity,
                    new ConsentLoadListener(splashActivity, consentInformation, activity), (
                            new ConsentFailureListener(21)));

            }
        }
    }
}
