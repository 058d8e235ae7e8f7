/*
 * A plain holder filled once by the constructor. Every field is final, so swapping a view means
 * building a new binding. The three lists are separate RecyclerViews, and DataLoadTask sets the
 * pack adapter on stickerList.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the dashboard's main content: one field per view.
 */
public final class DashboardContentBinding {
    public final ConstraintLayout root;
    public final FrameLayout bannerContainer;
    public final LottieAnimationView premiumIcon;
    public final ImageView moreAppsIcon;
    public final RecyclerView moreStickerList;
    public final RecyclerView stickerList;
    public final RecyclerView latestApps;
    public final MaterialToolbar toolbar;

    public DashboardContentBinding(ConstraintLayout root, FrameLayout bannerContainer, LottieAnimationView premiumIcon,
                                   ImageView moreAppsIcon, RecyclerView moreStickerList, RecyclerView stickerList,
                                   RecyclerView latestApps, MaterialToolbar toolbar) {
        // Arguments are stored as given with no null checks, so a missing view only shows up
        // later, where the field is used.
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.premiumIcon = premiumIcon;
        this.moreAppsIcon = moreAppsIcon;
        this.moreStickerList = moreStickerList;
        this.stickerList = stickerList;
        this.latestApps = latestApps;
        this.toolbar = toolbar;
    }
}
