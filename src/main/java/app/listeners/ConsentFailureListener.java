/*
 * One class serves both consent failure callbacks, and both write the same warning. The kind comes
 * first, so the log shows which stage failed, followed by the form error's code and message.
 * Nothing else happens on failure: there is no retry and no state change.
 */
package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Kinds 20 (consent info update) and 21 (consent form load): failure listeners that log the error. */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    /**
     * The kind is only echoed into the log; it does not decide which callback runs.
     */
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("TAGSplashConsent", kind + " " + error.getErrorCode() + ": " + error.getMessage());
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        Log.w("TAGSplashConsent", kind + " " + error.getErrorCode() + ": " + error.getMessage());
    }
}
