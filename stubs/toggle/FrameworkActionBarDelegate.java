// Stand-in for the drawer toggle's action-bar delegate: puts the icon and description on the activity's framework ActionBar.
package toggle;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class FrameworkActionBarDelegate implements ToggleDelegate {
    public final Activity activity;

    public FrameworkActionBarDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getThemedContext() {
        ActionBar actionBar = activity.getActionBar();
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    @Override
    public Drawable getUpIndicator() {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable indicator = a.getDrawable(0);
        a.recycle();
        return indicator;
    }

    @Override
    public void setDescription(int descRes) {
        // Throws when the activity has no action bar; AppCompat's delegate skips a null bar.
        activity.getActionBar().setHomeActionContentDescription(descRes);
    }

    @Override
    public boolean isNavigationVisible() {
        ActionBar actionBar = activity.getActionBar();
        return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Override
    public void setActionBarUpIndicator(Drawable icon, int descRes) {
        // Throws on a missing action bar as well, where AppCompat's delegate does nothing.
        activity.getActionBar().setHomeAsUpIndicator(icon);
        setDescription(descRes);
    }
}
