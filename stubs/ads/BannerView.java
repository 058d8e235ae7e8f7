// Stand-in for the Ads SDK's AdView: a FrameLayout of the ad size that loads on setRequest.
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import admodel.LoadFailure;
import loading.LoadCallback;

public final class BannerView extends FrameLayout {
    public AdPlacement adSize;
    public String adUnitId;
    public LoadCallback adListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdPlacement adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(LoadCallback adListener) {
        this.adListener = adListener;
    }

    /** Loads like an interstitial does, then tells the listener (if one is set by then) on the main looper. */
    public void setRequest(AdRequest request) {
        // Loads go through InterstitialAd.load, so its failLoads flag and unit-id check decide
        // banner loads too; AdView loads banners through its own loadAd.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), adUnitId, request, new LoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                if (adListener != null) adListener.onLoaded(BannerView.this);
            }

            @Override
            public void onLoadFailed(LoadFailure error) {
                if (adListener != null) adListener.onLoadFailed(error);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
