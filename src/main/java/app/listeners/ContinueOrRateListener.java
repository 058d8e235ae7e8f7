/*
 * Two click actions share one listener type. Mode 8 records that the first launch is done and
 * hands over to the splash's normal path; any other mode opens the app's store page. The activity
 * is cast to SplashActivity only in mode 8, so other modes may be given any activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.syvano.islamicstickers.Activities.SplashActivity;

/**
 * Mode 8: the splash continue button. Mode 7: the rate-us link.
 */
public final class ContinueOrRateListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ContinueOrRateListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 8 -> {
                /* data is in place: remember it, then go on as a repeat launch does */
                SplashActivity splash = (SplashActivity) activity;
                // Both values go through the same editor. commit writes them synchronously before
                // showSplash runs, so the next start reads both.
                splash.introPrefs.editor.putBoolean("IsFirstTimeLaunch", false);
                splash.introPrefs.editor.putInt("APP_VERSION", splash.appVersion);
                splash.introPrefs.editor.commit();
                splash.showSplash();
            }
            default -> {
                /* rate us: the app's store page, in the store app or else the browser */
                String packageName = activity.getPackageName();
                // The market: scheme is tried first. When no app handles it, startActivity throws
                // ActivityNotFoundException and the https page is opened instead.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        }
    }
}
