// Stand-in for Material's Chip: a plain CheckBox that holds a ChipContentDrawable and wires the
// app's chip helpers (checked listener, outline, accessibility) as the library does.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.chip.ChipAccessibilityHelper;
import app.chip.ChipCheckedListener;
import app.chip.ChipContentDrawable;
import app.chip.ChipOutlineProvider;

public class Chip extends CheckBox {
    /** Empty bounds given to every virtual view but the close icon. */
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ChipContentDrawable chipDrawable;
    /** The close icon's click listener. */
    public View.OnClickListener onCloseIconClickListener;
    /** The caller's checked listener; ChipCheckedListener forwards to it. */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipDrawable = new ChipContentDrawable(context);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this, 0));
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListenerInternal = listener;
    }

    public void setOnCloseIconClickListener(View.OnClickListener listener) {
        onCloseIconClickListener = listener;
    }

    /** Whether the chip shows a close icon. */
    public final boolean hasCloseIcon() {
        return chipDrawable != null && chipDrawable.closeIconVisible;
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }

    /** The close icon's bounds: a square at the chip's end. */
    public static Rect getCloseIconTouchBounds(Chip chip) {
        // Always the square at the right end, whatever the layout direction; Material's Chip takes
        // these bounds from its ChipDrawable's close icon, which sits on the left in right-to-left
        // layouts.
        return new Rect(Math.max(0, chip.getWidth() - chip.getHeight()), 0, chip.getWidth(), chip.getHeight());
    }
}
