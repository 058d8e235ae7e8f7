package android.support.v4.media;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of the dashboard's main content: one field per view.
 */
public final class b_2 {
    public final ConstraintLayout root;
    /** banner container */
    public final FrameLayout b;
    /** premium icon */
    public final LottieAnimationView c;
    /** more-apps icon */
    public final ImageView d;
    public final RecyclerView moreStickerList;
    public final RecyclerView stickerList;
    /** latest-apps list */
    public final RecyclerView e;
    /** toolbar */
    public final MaterialToolbar h;

    public b_2(ConstraintLayout root, FrameLayout b, LottieAnimationView c, ImageView d,
               RecyclerView moreStickerList, RecyclerView stickerList, RecyclerView e, MaterialToolbar h) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.moreStickerList = moreStickerList;
        this.stickerList = stickerList;
        this.e = e;
        this.h = h;
    }
}
