/*
 * Drives the dashboard's navigation drawer: it slides and shrinks the main content as the drawer
 * moves, and keeps the navigation icon and its description in step with the drawer state. The
 * constructor picks a ToggleDelegate for the toolbar, the activity's compat delegate or the
 * framework action bar. It then builds the NavigationIconDrawable from that delegate's themed
 * context. Drawer events feed setIndicatorProgress, which stores progress on the drawable and
 * flips its verticalMirror flag only at the fully open and fully closed ends.
 */
package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.R;

import drawables.NavigationIconDrawable;

import drawer.DrawerCallback;

import support.CompatToggleDelegate;

import toggle.CompatDelegateImpl;
import toggle.DelegateProvider;
import toggle.FrameworkActionBarDelegate;
import toggle.NavigationClickListener;
import toggle.ToggleDelegate;
import toggle.ToolbarToggleDelegate;

public final class DashboardDrawerListener implements DrawerCallback {
    public final DashboardActivity dashboardActivity;

    /**
     * dashboardActivity supplies the content view that onDrawerSlide moves, while activity is used
     * only to choose the toggle delegate.
     */
    public DashboardDrawerListener(DashboardActivity dashboardActivity, DashboardActivity activity, DrawerLayout drawerLayout, MaterialToolbar toolbar) {
        this.dashboardActivity = dashboardActivity;
        // slideAnimate and animateIcon are final and are set to true only here, so the
        // clamped-progress branch and the description updates always run.
        slideAnimate = true;
        animateIcon = true;
        isDrawerOpen = false;
        // Delegate choice: a toolbar comes first, then an activity that provides a compat
        // delegate, and otherwise FrameworkActionBarDelegate built from the activity.
        if (toolbar != null) {
            drawerDelegate = new ToolbarToggleDelegate(toolbar);
            toolbar.setNavigationOnClickListener(
                    new NavigationClickListener(this, 0));

        } else if (activity instanceof DelegateProvider) {
            CompatDelegateImpl supportActionBar = activity.getCompatDelegate();
            drawerDelegate = new CompatToggleDelegate(supportActionBar, 1);

        } else {
            drawerDelegate = new FrameworkActionBarDelegate(activity);

        }
        this.drawerLayout = drawerLayout;
        openDescRes = R.string.drawer_open;
        closeDescRes = R.string.drawer_close;
        // The delegate must be assigned before this line, because the drawable is built from its
        // themed context.
        arrowDrawable = new NavigationIconDrawable(drawerDelegate.getThemedContext());
        drawerDelegate.getUpIndicator();
    }

    public final ToggleDelegate drawerDelegate;

    public final DrawerLayout drawerLayout;

    public final int openDescRes;

    public final int closeDescRes;
    public final NavigationIconDrawable arrowDrawable;

    public final boolean slideAnimate;
    public final boolean animateIcon;
    public boolean isDrawerOpen;
    public boolean warnedForDisplayHomeAsUp;


    @Override
    public void onDrawerOpened(View view) {
        setIndicatorProgress(1.0f);
        if (animateIcon) {
            // Once the drawer is open, the next action is closing, so the close description is
            // set; onDrawerClosed does the reverse.
            drawerDelegate.setDescription(closeDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View v) {
        setIndicatorProgress(0.0f);
        if (animateIcon) {
            drawerDelegate.setDescription(openDescRes);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

        /*move and shrink the main content with the drawer*/
        float moveFactor = (drawerView.getWidth() * slideOffset);
        // The translation equals the drawer's visible width: a 300 px drawer at offset 0.5 moves
        // the content 150 px, keeping it beside the drawer edge.
        dashboardActivity.binding.mainContent.setTranslationX(moveFactor);
        // Scale falls linearly from 1 when closed to 6/7, about 0.857, when fully open; at offset
        // 0.5 it is about 0.929.
        float scaleFactor = 1 - (slideOffset / 7);
        dashboardActivity.binding.mainContent.setScaleX(scaleFactor);
        dashboardActivity.binding.mainContent.setScaleY(scaleFactor);

        if (slideAnimate) {
            // The offset is clamped to 0..1 before it reaches the drawable, so any overshoot is
            // stored as 0 or 1.
            setIndicatorProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));

        } else {
            setIndicatorProgress(0.0f);
        }

    }


    public void setIndicatorProgress(float progress) {

        // The exact comparisons match the literal 0 and 1 passed by open, close and clamping.
        // Values in between leave the mirror flag as it was set at the last end reached; for
        // example, a slide from closed keeps it false until progress hits 1.
        if (progress == 1.0f) {
            NavigationIconDrawable arrowDrawable = this.arrowDrawable;
            if (!arrowDrawable.verticalMirror) {
                arrowDrawable.verticalMirror = true;
                arrowDrawable.invalidateSelf();
            }

        } else if (progress == 0.0f) {
            NavigationIconDrawable drawable = this.arrowDrawable;
            if (drawable.verticalMirror) {
                drawable.verticalMirror = false;
                drawable.invalidateSelf();
            }

        }
        NavigationIconDrawable drawable = this.arrowDrawable;
        // A redraw is requested only when progress changes, so repeated slide events with the same
        // offset do not invalidate the drawable.
        if (drawable.progress != progress) {
            drawable.progress = progress;
            drawable.invalidateSelf();
        }


    }


}
