/*
 * Serves as the ads SDK's initialization listener. Whether the manager exists is fixed at
 * construction from the purchase flag, so a later purchase does not remove it.
 */
package adhelpers;

import android.app.Application;

import appopen.AppOpenManager;

import com.google.android.gms.ads.MobileAds;
import com.syvano.islamicstickers.Admob.AppControllerZ;

/**
 * Non-purchasers get app-open ads: the manager is made at app start so it sees every activity,
 * and loads its first ad once the ads SDK is up.
 */
public final class AdsInitListener implements MobileAds.OnInitializationCompleteListener {
    public final AppOpenManager appOpenManager;

    public AdsInitListener(Application application) {
        appOpenManager = AppControllerZ.isInAppPurchased ? null : new AppOpenManager(application);
    }

    @Override
    public void onInitializationComplete() {
        // The manager is null for purchasers, so no ad is requested for them.
        if (appOpenManager != null) appOpenManager.fetchAd();
    }
}
