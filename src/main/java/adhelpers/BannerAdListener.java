/*
 * Loader callback for one banner slot. On success the container is emptied and the banner placed
 * in it; on failure the slot is left untouched and only a log line names the slot.
 */
package adhelpers;

import android.util.Log;
import android.widget.FrameLayout;

import admodel.LoadFailure;
import ads.AdPlacement;
import ads.AdRequest;
import ads.BannerView;
import loading.LoadCallback;

/** Puts a loaded banner into its container. Index 0 is the top unit, 1 the bottom one. */
public final class BannerAdListener extends LoadCallback {
    public final BannerView bannerView;
    public final FrameLayout container;
    public final AdRequest adRequest;
    public final AdPlacement adSize;
    public final int index;

    public BannerAdListener(BannerView bannerView, FrameLayout container, AdRequest adRequest, AdPlacement adSize, int index) {
        this.bannerView = bannerView;
        this.container = container;
        this.adRequest = adRequest;
        this.adSize = adSize;
        this.index = index;
    }

    @Override
    public void onLoaded(Object ad) {
        // Clearing first keeps a repeat load from stacking banners. It also detaches bannerView if
        // it is already here, since addView throws when the child still has a parent.
        container.removeAllViews();
        container.addView(bannerView);
    }

    @Override
    public void onLoadFailed(LoadFailure error) {
        Log.e("BannerAd", (index == 0 ? "top" : "bottom") + " banner failed: " + error.message);
    }
}
