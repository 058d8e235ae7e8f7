/*
 * Handles font-loading results for one of two targets, chosen by kind. For a Chip (kind 0), a
 * loaded font makes the chip set its text again, then request layout and redraw; a failure is
 * ignored. For a TextMeasureHelper, a failure, or a load with z false, marks the text as needing
 * measurement. If the helper's callback is still present, that ChipContentDrawable is then resized
 * and invalidated.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import font.FontCallback;

import textmeasure.TextMeasureHelper;
import textmeasure.TextSizeCallback;

public final class ChipFontCallback extends FontCallback {
    // 0: target is a Chip, otherwise a TextMeasureHelper
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // font.FontCallback
    public final void onFontFailed(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                TextMeasureHelper helper = (TextMeasureHelper) this.target;
                // Setting needsMeasure first means the size refresh below measures the text again
                // instead of reusing an old width.
                helper.needsMeasure = true;
                // The callback is cast to ChipContentDrawable, so this branch expects that
                // drawable to be the helper's registered TextSizeCallback.
                TextSizeCallback callback = (TextSizeCallback) helper.callbackRef.get();
                if (callback != null) {
                    ChipContentDrawable drawable = (ChipContentDrawable) callback;
                    drawable.refreshSize();
                    drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }

    @Override // font.FontCallback
    public final void onFontLoaded(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContentDrawable chipDrawable = chip.chipDrawable;
                // When the drawable draws the text itself, its text is used; otherwise the chip's
                // own text is set again, followed by a new layout pass and redraw.
                chip.setText(chipDrawable.drawsText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // With z true the TextMeasureHelper branch returns without marking or refreshing
                // anything.
                if (!z) {
                    TextMeasureHelper helper = (TextMeasureHelper) this.target;
                    helper.needsMeasure = true;
                    TextSizeCallback callback = (TextSizeCallback) helper.callbackRef.get();
                    if (callback != null) {
                        ChipContentDrawable drawable = (ChipContentDrawable) callback;
                        drawable.refreshSize();
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
