/*
 * Tests the chip widget's parts with native graphics: its accessibility node provider,
 * checked-change delivery, font-load callbacks and outline provider. laidOutChip gives a chip with
 * text "Dua" laid out at 200×50, so checks that depend on bounds have fixed numbers. As used here,
 * ChipFontCallback and ChipOutlineProvider take a target and an int. With 0 the target is the
 * chip. With 1 it is the drawable's text helper or a round-rect mask delegate, and with 2 it is a
 * clip-path delegate.
 */
package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CompoundButton;

import app.chip.ChipFontCallback;
import app.chip.ChipOutlineProvider;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shape.PathOutlineDelegate;
import shape.RoundRectOutlineDelegate;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChipPartsTest {
    final Context context = RuntimeEnvironment.getApplication();

    Chip laidOutChip() {
        Chip chip = new Chip(context);
        chip.setText("Dua");
        chip.layout(0, 0, 200, 50);
        return chip;
    }

    @Test
    public void accessibilityListsTheCloseIconOnlyWhenShownWithAListener() {
        Chip chip = laidOutChip();
        AccessibilityNodeProvider provider = chip.getAccessibilityDelegate().getAccessibilityNodeProvider(chip);
        // NO_ID asks for the host node. With the close icon hidden it has one child, the chip
        // body. Making the icon visible is not enough to add a second child; that takes a
        // close-icon click listener as well.
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        chip.chipDrawable.closeIconVisible = true;
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        chip.setOnCloseIconClickListener(v -> { });
        assertEquals(2, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());

        // Virtual view 1 is the close icon. Its description is "Remove " plus the chip text, and
        // its bounds are the right-hand 50 pixels (150..200) over the full 50-pixel height. It is
        // clickable and enabled.
        AccessibilityNodeInfo close = provider.createAccessibilityNodeInfo(1);
        assertEquals("Remove Dua", close.getContentDescription().toString());
        Rect bounds = new Rect();
        close.getBoundsInParent(bounds);
        assertEquals(new Rect(150, 0, 200, 50), bounds);
        assertTrue(close.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        assertTrue(close.isEnabled());
        // An explicit close-icon description replaces the generated "Remove Dua".
        chip.closeIconContentDescription = "Close";
        assertEquals("Close", provider.createAccessibilityNodeInfo(1).getContentDescription().toString());

        // Virtual view 0 is the chip body. It has an empty description, empty bounds and no click
        // action.
        AccessibilityNodeInfo body = provider.createAccessibilityNodeInfo(0);
        assertEquals("", body.getContentDescription().toString());
        body.getBoundsInParent(bounds);
        assertTrue(bounds.isEmpty());
        assertFalse(body.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
    }

    @Test
    public void checkedChangesReachTheCurrentListener() {
        Chip chip = laidOutChip();
        // The chip is checked before the listener is attached, so only the later change to false
        // is recorded.
        chip.setChecked(true);
        List<Boolean> seen = new ArrayList<>();
        CompoundButton.OnCheckedChangeListener listener = (button, checked) -> seen.add(checked);
        chip.setOnCheckedChangeListener(listener);
        chip.setChecked(false);
        assertEquals(List.of(false), seen);
    }

    @Test
    public void fontCallbacksResetTheChipTextOrRemeasureTheDrawable() {
        Chip chip = laidOutChip();
        // With the drawable drawing text, a mode-0 callback resets the chip's text from "Dua" to
        // the drawable's "Salam", whether the font loaded or failed.
        chip.chipDrawable.drawsText = true;
        chip.chipDrawable.text = "Salam";
        chip.forceLayout();
        new ChipFontCallback(chip, 0).onFontLoaded(Typeface.DEFAULT_BOLD, false);
        assertEquals("Salam", chip.getText().toString());
        new ChipFontCallback(chip, 0).onFontFailed(1);
        assertEquals("Salam", chip.getText().toString());

        // The width measured with "Salam" is the baseline for the remeasure checks below.
        chip.chipDrawable.refreshSize();
        int shortWidth = chip.chipDrawable.width;
        chip.chipDrawable.text = "Salam alaikum";
        // refreshSize alone does not pick up the longer text, and a load reported with true leaves
        // the measured text alone, so the width stays at the baseline.
        new ChipFontCallback(chip.chipDrawable.textHelper, 1).onFontLoaded(Typeface.DEFAULT, true);
        chip.chipDrawable.refreshSize();
        assertEquals(shortWidth, chip.chipDrawable.width);
        // A load reported with false remeasures the text, so the longer string widens the
        // drawable.
        new ChipFontCallback(chip.chipDrawable.textHelper, 1).onFontLoaded(Typeface.DEFAULT, false);
        assertTrue(chip.chipDrawable.width > shortWidth);
        chip.chipDrawable.text = "S";
        // A failed load also remeasures, so "S" ends up narrower than the "Salam" baseline.
        new ChipFontCallback(chip.chipDrawable.textHelper, 1).onFontFailed(1);
        assertTrue(chip.chipDrawable.width < shortWidth);
    }

    @Test
    public void outlinesFollowTheDrawableTheMaskOrTheClipPath() {
        Chip chip = laidOutChip();
        // With drawable bounds equal to the chip's 200×50, mode 0 gives a rectangle outline
        // covering those bounds.
        chip.chipDrawable.setBounds(0, 0, 200, 50);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip, 0).getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 200, 50), rect);
        // Without a drawable, the outline ends with alpha 0, so it casts no shadow.
        chip.chipDrawable = null;
        outline = new Outline();
        new ChipOutlineProvider(chip, 0).getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);

        RoundRectOutlineDelegate roundRect = new RoundRectOutlineDelegate();
        // The mask has a fractional left edge of 10.7. While shapeModel is null, mode 1 leaves the
        // outline empty.
        roundRect.maskBounds.set(10.7f, 0, 90, 40);
        outline = new Outline();
        new ChipOutlineProvider(roundRect, 1).getOutline(chip, outline);
        assertTrue(outline.isEmpty());
        // Once a shape model is set, the same outline becomes a rectangle of the mask bounds with
        // 10.7 rounded down to 10; the right edge of 90 and bottom of 40 are unchanged.
        roundRect.shapeModel = new Object();
        new ChipOutlineProvider(roundRect, 1).getOutline(chip, outline);
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(10, 0, 90, 40), rect);

        PathOutlineDelegate path = new PathOutlineDelegate();
        outline = new Outline();
        // Mode 2 leaves the outline empty while the clip path is empty. After a circle is added to
        // the path, the outline is no longer empty.
        new ChipOutlineProvider(path, 2).getOutline(chip, outline);
        assertTrue(outline.isEmpty());
        path.clipPath.addCircle(20, 20, 10, android.graphics.Path.Direction.CW);
        new ChipOutlineProvider(path, 2).getOutline(chip, outline);
        assertFalse(outline.isEmpty());
    }
}
