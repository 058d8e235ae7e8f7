/*
 * Exposes a Chip's virtual accessibility children to the VirtualViewHelper base class.
 * collectVirtualViews lists the ids and populateVirtualView fills an accessibility node for each
 * listed id. Id 0 is always listed and gets an empty description and the shared empty bounds. Id 1
 * is added only for a shown close icon with a click listener. Its node gets a spoken description,
 * the close icon's touch bounds, a click action and the chip's enabled state.
 */
package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.syvano.islamicstickers.R;

import java.util.ArrayList;

import touch.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    /**
     * The first chip is the one whose drawable, listener and text are read; the second is handed
     * to the base class as its host view.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override // touch.VirtualViewHelper
    public final void collectVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.EMPTY_BOUNDS;
        Chip chip = this.chip;
        // The close icon is listed only when hasCloseIcon() is true, the drawable shows the icon
        // and onCloseIconClickListener is non-null.
        if (chip.hasCloseIcon()) {
            ChipContentDrawable chipDrawable = chip.chipDrawable;
            // virtual view 1 is the close icon
            if (chipDrawable != null && chipDrawable.closeIconVisible && chip.onCloseIconClickListener != null) {
                arrayList.add(1);
            }
        }
    }

    @Override // touch.VirtualViewHelper
    public final void populateVirtualView(int i, NodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Every id except 1, including 0, gets an empty description and the shared Chip.EMPTY_BOUNDS bounds.
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
            return;
        }
        Chip chip = this.chip;
        // A close-icon description set on the chip wins. Otherwise one is built from
        // R.string.chip_close_desc with the chip text, or "" when the text is null or empty, and
        // trimmed so whitespace around an empty text does not remain.
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.chip_close_desc, !TextUtils.isEmpty(text) ? text : "").trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.getCloseIconTouchBounds(chip));
        // The click action lets accessibility services activate the close icon, and the node's
        // enabled state follows the chip, so a disabled chip reports a disabled close icon.
        node.addAction(NodeAction.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
