/*
 * This ImageView draws its image as a square, rounded-corner bitmap (radius 35 px) sized to the
 * view width, with a stroked border on top. onDraw takes the source from setBitmap if set,
 * otherwise from the current drawable. It crops and scales a copy, masks it with a rounded
 * rectangle and paints the result without calling super.onDraw. The setters only store values and
 * do not invalidate, so changes appear on the next draw.
 */
package com.syvano.islamicstickers.CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    /**
     * 0 means unset, and the border then falls back to white (-1).
     */
    public int borderColor;
    /**
     * Stroke width in pixels; 0 gives a hairline border.
     */
    public int borderWidth;
    /**
     * Takes precedence over the view's drawable.
     */
    public Bitmap bitmap;
    public final int cornerRadius = 35;

    public CustomImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns null before layout (zero size) or when there is no drawable. A drawable that is not
     * a BitmapDrawable makes the cast throw.
     */
    private Bitmap getBitmapResource() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            return bitmap2;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Builds a fresh stroke Paint from the current border fields on each call.
     */
    private Paint getBorderPaint() {
        Paint paint = new Paint();
        if (this.borderColor != 0) {
            paint.setColor(this.borderColor);
        } else {
            paint.setColor(-1);
        }
        if (this.borderWidth != 0) {
            paint.setStrokeWidth((float) this.borderWidth);
        } else {
            paint.setStrokeWidth(0.0f);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Bitmap bitmapResource = getBitmapResource();
        if (bitmapResource != null) {
            // Works on a mutable ARGB_8888 copy, so the source bitmap is left unchanged.
            Bitmap copy = bitmapResource.copy(Bitmap.Config.ARGB_8888, true);
            int width = getWidth();
            // Crops to a square from the top-left corner, keeping the shorter side. For example,
            // 400x300 becomes 300x300 taken from (0, 0).
            if (copy.getWidth() > copy.getHeight()) {
                copy = Bitmap.createBitmap(copy, 0, 0, copy.getHeight(), copy.getHeight());
            } else if (copy.getWidth() < copy.getHeight()) {
                copy = Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getWidth());
            }
            // Both sides are scaled to the view width, so the view height is ignored. For example,
            // width 200 gives 200x200, scaled without filtering.
            if (copy.getWidth() != width || copy.getHeight() != width) {
                copy = Bitmap.createScaledBitmap(copy, width, width, false);
            }
            Bitmap output = Bitmap.createBitmap(copy.getWidth(), copy.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas outputCanvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, copy.getWidth(), copy.getHeight());
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            outputCanvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-1);
            RectF rectF = new RectF(0.0f, 0.0f, (float) copy.getWidth(), (float) copy.getHeight());
            // The opaque rounded mask must be drawn first. SRC_IN then keeps bitmap pixels only
            // where the mask exists, which leaves the corners transparent.
            outputCanvas.drawRoundRect(rectF, (float) this.cornerRadius, (float) this.cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            outputCanvas.drawBitmap(copy, rect, rect, paint);
            // The stroke is centred on the bitmap edge, so half of its width falls outside and is
            // cut off.
            outputCanvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) copy.getWidth(), (float) copy.getHeight()), (float) this.cornerRadius, (float) this.cornerRadius, getBorderPaint());
            canvas.drawBitmap(output, 0.0f, 0.0f, (Paint) null);
        }
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
