/*
 * Draws a filled round rect over its bounds, plus the text when drawsText is set, using the
 * measure helper's paint for both. When the helper reports a new text size, refreshSize stores the
 * measured width, which getIntrinsicWidth then reports to whatever lays the drawable out. Height
 * is left to the bounds. The outline uses the same corner radius, so shadows and clipping follow
 * the drawn shape.
 */
package app.chip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import textmeasure.TextMeasureHelper;
import textmeasure.TextSizeCallback;

/**
 * The chip's background drawable: a round rect sized to its text, with an optional close icon.
 */
public final class ChipContentDrawable extends Drawable implements TextSizeCallback {
    public final Context context;
    public final TextMeasureHelper textHelper = new TextMeasureHelper(this);
    public CharSequence text = "";
    public boolean drawsText;
    public boolean closeIconVisible;
    public float cornerRadius = 16f;
    public int width;

    public ChipContentDrawable(Context context) {
        this.context = context;
    }

    /** Measures the text again (once the helper asks for it) and keeps the new width. */
    public void refreshSize() {
        // Rounds to the nearest pixel, so 57.5 becomes 58. The text itself is not changed here, so
        // set text before calling this to get the new width.
        width = Math.round(textHelper.getTextWidth(text));
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void getOutline(Outline outline) {
        Rect bounds = getBounds();
        outline.setRoundRect(bounds, cornerRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper's paint is shared, so its color is set again before each use. After a draw it
        // keeps whichever color was set last.
        Paint paint = textHelper.paint;
        paint.setColor(0xFFE0E0E0);
        canvas.drawRoundRect(new RectF(getBounds()), cornerRadius, cornerRadius, paint);
        if (drawsText) {
            paint.setColor(0xFF212121);
            // Text starts one corner radius in from the left edge. exactCenterY is passed as the
            // baseline, so glyphs sit above the vertical center rather than centered on it.
            canvas.drawText(text, 0, text.length(), getBounds().left + cornerRadius, getBounds().exactCenterY(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
