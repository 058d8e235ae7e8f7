// Stand-in for the drawer toggle's toolbar delegate: puts the icon and description on a Toolbar's navigation button.
package toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public final class ToolbarToggleDelegate implements ToggleDelegate {
    public final Toolbar toolbar;
    public final Drawable defaultIcon;

    public ToolbarToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
        defaultIcon = toolbar.getNavigationIcon();
    }

    @Override
    public Context getThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public Drawable getUpIndicator() {
        return defaultIcon;
    }

    @Override
    public void setDescription(int descRes) {
        // A zero resource is passed straight on here; AppCompat's delegate restores the toolbar's
        // original description instead.
        toolbar.setNavigationContentDescription(descRes);
    }

    /** A toolbar shows its navigation button whenever it has an icon. */
    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public void setActionBarUpIndicator(Drawable icon, int descRes) {
        toolbar.setNavigationIcon(icon);
        setDescription(descRes);
    }
}
