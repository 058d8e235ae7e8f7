// Stand-in for Material's NavigationView: a plain FrameLayout holding the drawer's own views.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import callbacks.AppUpdateListener;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This view has no menu, so no item is ever selected and the listener is not kept. */
    public void setNavigationItemSelectedListener(AppUpdateListener listener) {
    }
}
