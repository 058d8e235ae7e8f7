/*
 * Ends a loading dialog in both outcomes, so the dialog never outlives the load.
 */
package adhelpers;

import android.app.Activity;
import android.app.Dialog;

import admodel.LoadFailure;
import ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import loading.LoadCallback;

/** Ends the loading dialog: shows the loaded interstitial, or just closes on failure. */
public final class LoadingDialogListener extends LoadCallback {
    public final Dialog dialog;
    public final Activity activity;
    public final AdRequest adRequest;

    public LoadingDialogListener(Dialog dialog, Activity activity, AdRequest adRequest) {
        this.dialog = dialog;
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void onLoaded(Object ad) {
        // The dialog is dismissed before show, so it is gone when the interstitial goes full
        // screen. The cast assumes this callback is only given to interstitial loads.
        dialog.dismiss();
        ((InterstitialAd) ad).show(activity);
    }

    @Override
    public void onLoadFailed(LoadFailure error) {
        // On failure there is no retry and no message.
        dialog.dismiss();
    }
}
