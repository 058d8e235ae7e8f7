/*
 * Holds a latest-app row's views after lookup. Title and subtext are AutofitTextViews, which
 * shrink their text size to fit the row.
 */
package itembinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.grantland.widget.AutofitTextView;

/**
 * View binding of a latest-app row: icon, title and subtext.
 */
public final class AppItemBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final AutofitTextView textView;
    public final AutofitTextView subtextView;

    public AppItemBinding(ConstraintLayout root, ImageView iconView, AutofitTextView textView,
                          AutofitTextView subtextView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
        this.subtextView = subtextView;
    }
}
