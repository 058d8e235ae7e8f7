// Stand-in for Material's TextDrawableHelper: measures a drawable's text, again after needsMeasure is set.
package textmeasure;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextMeasureHelper {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final WeakReference callbackRef;
    public boolean needsMeasure = true;
    public float textWidth;

    public TextMeasureHelper(TextSizeCallback callback) {
        callbackRef = new WeakReference(callback);
    }

    public float getTextWidth(CharSequence text) {
        if (needsMeasure) {
            textWidth = text == null ? 0 : paint.measureText(text, 0, text.length());
            needsMeasure = false;
        }
        return textWidth;
    }
}
