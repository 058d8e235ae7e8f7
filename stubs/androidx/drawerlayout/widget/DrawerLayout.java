// Stand-in for AndroidX's DrawerLayout: a FrameLayout whose start-gravity child is a drawer kept off-screen to the left until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import drawer.DrawerCallback;

public class DrawerLayout extends FrameLayout {
    public final ArrayList<DrawerCallback> callbacks = new ArrayList<>();
    /** How far the start drawer is on screen: 0 closed, 1 open. */
    public float offset;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawerListener(DrawerCallback callback) {
        callbacks.add(callback);
    }

    /** The child whose layout_gravity is on the given side, or null. */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    /** Whether the given drawer is fully open. */
    public static boolean isDrawerOpen(View drawerView) {
        // Static here, reading the parent's one offset for any view passed; DrawerLayout's version
        // is an instance method that tracks each drawer.
        return ((DrawerLayout) drawerView.getParent()).offset == 1.0f;
    }

    /** Opens the start drawer at once: reports the slide, then the opening. */
    public void open() {
        View drawerView = findDrawerWithGravity(Gravity.START);
        // Jumps with no animation; no start drawer gives NullPointerException, where DrawerLayout
        // throws IllegalArgumentException.
        slide(drawerView, 1.0f);
        for (DrawerCallback callback : callbacks) {
            callback.onDrawerOpened(drawerView);
        }
    }

    /** Closes the start drawer at once: reports the slide, then the closing. */
    public void closeDrawers() {
        View drawerView = findDrawerWithGravity(Gravity.START);
        // Reports a slide and a close even when the drawer is already closed; DrawerLayout reports
        // only real changes.
        slide(drawerView, 0.0f);
        for (DrawerCallback callback : callbacks) {
            callback.onDrawerClosed(drawerView);
        }
    }

    void slide(View drawerView, float slideOffset) {
        offset = slideOffset;
        drawerView.setTranslationX(-drawerView.getWidth() * (1 - slideOffset));
        for (DrawerCallback callback : callbacks) {
            callback.onDrawerSlide(drawerView, slideOffset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View drawerView = findDrawerWithGravity(Gravity.START);
        if (drawerView != null) {
            drawerView.setTranslationX(-drawerView.getWidth() * (1 - offset));
        }
    }

    /** No scrim is drawn over the content. */
    public void setScrimColor(int color) {
    }

    public void setDrawerElevation(float elevation) {
        findDrawerWithGravity(Gravity.START).setElevation(elevation);
    }
}
