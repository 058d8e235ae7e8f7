/*
 * Supplies a view outline from one of three sources, chosen by kind. These are a Chip's content
 * drawable, a rounded rectangle from RoundRectOutlineDelegate's mask bounds and corner radius, or
 * a PathOutlineDelegate's clip path. When the source has nothing to give, the chip case makes the
 * outline transparent. Nothing to give means no chip drawable, no shape model or empty bounds, or
 * an empty path. The other two cases leave the outline untouched.
 */
package app.chip;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import shape.PathOutlineDelegate;
import shape.RoundRectOutlineDelegate;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    // 0: Chip, 1: RoundRectOutlineDelegate, otherwise PathOutlineDelegate
    public final int kind;
    public final Object target;

    public ChipOutlineProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            case 0:
                ChipContentDrawable chipDrawable = ((Chip) this.target).chipDrawable;
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                } else {
                    // An alpha of 0 makes the outline cast no visible shadow while the chip has no
                    // drawable.
                    outline.setAlpha(0.0f);
                    return;
                }
            case 1:
                RoundRectOutlineDelegate roundRect = (RoundRectOutlineDelegate) this.target;
                if (roundRect.shapeModel != null && !roundRect.maskBounds.isEmpty()) {
                    RectF rectF = roundRect.maskBounds;
                    // The int casts truncate the float bounds, so left 10.7 becomes 10 and right
                    // 90.9 becomes 90; the corner radius is passed as a float unchanged.
                    outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, roundRect.cornerRadius);
                    return;
                }
                return;
            default:
                PathOutlineDelegate pathDelegate = (PathOutlineDelegate) this.target;
                if (!pathDelegate.clipPath.isEmpty()) {
                    outline.setPath(pathDelegate.clipPath);
                    return;
                }
                return;
        }
    }
}
