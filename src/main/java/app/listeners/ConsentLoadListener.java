/*
 * Receives the two consent success events and hands off to ConsentDismissListener. After the
 * consent info update, it lets the platform load and show the form if needed, with dismissal
 * handled in mode 0. After a form load, it shows the form itself, with dismissal in mode 1, and
 * only while the status is REQUIRED.
 */
package app.listeners;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.syvano.islamicstickers.Activities.SplashActivity;

/*After consent status is checked*/
public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity splashActivity;
    public final Activity activity;
    public final ConsentInformation consentInformation;

    /**
     * Both constructors set the same three fields and differ only in parameter order;
     * ConsentDismissListener uses the one below, with the consent information second.
     */
    public ConsentLoadListener(SplashActivity splashActivity, Activity activity, ConsentInformation consentInformation) {
        this.splashActivity = splashActivity;
        this.activity = activity;
        this.consentInformation = consentInformation;
    }

    public ConsentLoadListener(SplashActivity splashActivity, ConsentInformation consentInformation, Activity activity) {
        this.splashActivity = splashActivity;
        this.consentInformation = consentInformation;
        this.activity = activity;
    }

    /*consent info update callback*/
    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new ConsentDismissListener(splashActivity, consentInformation, activity, 0));
    }


    /*form load callback*/
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Any other status leaves the loaded form unshown, which ends the reload cycle that
        // ConsentDismissListener starts.
        int status = consentInformation.getConsentStatus();

        if (status == ConsentInformation.ConsentStatus.REQUIRED)
            consentForm.show(activity, new ConsentDismissListener(splashActivity, consentInformation, activity, 1));

    }


}
