/*
 * Holds the detail screen's views after lookup. DataLoadTask sets the sticker adapter on
 * recyclerView, and StickerDetailHandler answers taps on that list.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the sticker detail layout (StickerDetailActivity): one field per view.
 */
public final class StickerDetailBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout adContainer;
    public final MaterialButton actionButton;
    public final LottieAnimationView topAnimation;
    public final CardView iconCard;
    public final ConstraintLayout contentLayout;
    public final CardView imageCard;
    public final ImageView iconImage;
    public final ImageView previewImage;
    public final LottieAnimationView badgeAnimation;
    /**
     * The screen's one list. Each time mode 1 of DataLoadTask finishes, it replaces this list's
     * adapter with a StickerDetailAdapter over the activity's stickerList.
     */
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final TextView headerText;
    public final TextView subText;

    public StickerDetailBinding(ConstraintLayout rootLayout, FrameLayout adContainer, MaterialButton actionButton,
                                LottieAnimationView topAnimation, CardView iconCard, ConstraintLayout contentLayout,
                                CardView imageCard, ImageView iconImage, ImageView previewImage,
                                LottieAnimationView badgeAnimation, RecyclerView recyclerView, MaterialToolbar toolbar,
                                TextView headerText, TextView subText) {
        // Plain field copies with no checks. All fields are final, so the binding reflects a
        // single inflation of the layout.
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.actionButton = actionButton;
        this.topAnimation = topAnimation;
        this.iconCard = iconCard;
        this.contentLayout = contentLayout;
        this.imageCard = imageCard;
        this.iconImage = iconImage;
        this.previewImage = previewImage;
        this.badgeAnimation = badgeAnimation;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.subText = subText;
    }
}
