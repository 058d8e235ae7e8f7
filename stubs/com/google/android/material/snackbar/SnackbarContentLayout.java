// Stand-in for Material's SnackbarContentLayout: a LinearLayout whose first TextView is the message and first Button the action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context) {
        super(context);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return (TextView) firstChild(TextView.class);
    }

    public Button getActionView() {
        return (Button) firstChild(Button.class);
    }

    /**
     * Only direct children are searched, by type; Material's layout finds its message and action
     * views by id.
     */
    private View firstChild(Class<?> type) {
        for (int i = 0; i < getChildCount(); i++) {
            if (type.isInstance(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
