/*
 * Two row layouts share the same shape, a root and one image, so this one binding type serves both
 * the more-app list and the sticker list.
 */
package imagebinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a one-image row (a more-app icon or a sticker).
 */
public final class ImageItemBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;

    /** layoutKind tells the two layouts apart (0 more-app image, 1 sticker image); nothing reads it. */
    public ImageItemBinding(ConstraintLayout root, ImageView imageView, int layoutKind) {
        this.root = root;
        this.imageView = imageView;
    }
}
