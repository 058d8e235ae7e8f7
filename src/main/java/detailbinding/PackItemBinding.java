/*
 * Holds one pack row's views after lookup, so an adapter can bind a pack's preview, tray icon,
 * name and subtitle without further lookups.
 */
package detailbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of a pack row: its preview (imageView), tray icon (iconView), name and subtitle.
 */
public final class PackItemBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final ShapeableImageView imageView;
    public final TextView textView;
    public final TextView subtextView;

    public PackItemBinding(ConstraintLayout root, ImageView iconView, ShapeableImageView imageView,
                           TextView textView, TextView subtextView) {
        // Stored as given; no field is checked or changed after construction.
        this.root = root;
        this.iconView = iconView;
        this.imageView = imageView;
        this.textView = textView;
        this.subtextView = subtextView;
    }
}
