// Stand-in for Material's Snackbar: a bottom FrameLayout holding the content, added to and removed from the parent through SnackbarManager.
package snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public final class CustomSnackbar {
    // Material's snackbarButtonStyle/snackbarTextViewStyle: no theme here has them, so both read as unset.
    public static final int[] SNACKBAR_ATTRS = new int[2];
    public final FrameLayout view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarCallback managerCallback;

    public CustomSnackbar(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        view = new FrameLayout(context);
        view.addView(content);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        managerCallback = new SnackbarCallback() {
            @Override
            public void show() {
                // Added at once with no slide-in; Material animates the view in and out.
                parent.addView(view);
            }

            @Override
            public void dismiss() {
                parent.removeView(view);
                SnackbarManager.getInstance().onDismissed(this);
            }
        };
    }

    public void dismiss() {
        SnackbarManager.getInstance().dismiss(managerCallback);
    }
}
