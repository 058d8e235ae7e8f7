// Stand-in for AppCompat's drawer-arrow drawable: three bars that turn into a back arrow as progress goes 0 to 1.
package drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class NavigationIconDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;
    /** Set while the drawer is open: the arrow is drawn flipped. */
    public boolean verticalMirror;
    public float progress;

    public NavigationIconDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        // White, as drawn over the app's dark toolbar.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 12f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float half = size * 0.375f, cx = b.exactCenterX(), cy = b.exactCenterY(), gap = size / 4f;
        canvas.save();
        if (verticalMirror) {
            canvas.scale(-1, 1, cx, cy);
        }
        // The head is always at the left, whatever the layout direction; AppCompat's arrow points
        // to the start side, flipping in right-to-left layouts.
        float left = cx - half, right = cx + half;
        canvas.drawLine(left, cy, right, cy, paint);
        // The outer bars swing from full-width lines to the arrow's head at the left end.
        float tipX = left + progress * half, tipY = gap * (1 - progress) + half * progress;
        canvas.drawLine(left, cy - gap * (1 - progress), right - progress * (right - tipX), cy - tipY, paint);
        canvas.drawLine(left, cy + gap * (1 - progress), right - progress * (right - tipX), cy + tipY, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        // No redraw is requested here, unlike AppCompat's drawable.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
