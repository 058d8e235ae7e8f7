// Stand-in for the drawer toggle's delegate: where the toggle puts its icon and description.
package toggle;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ToggleDelegate {
    Context getThemedContext();

    Drawable getUpIndicator();

    void setDescription(int descRes);

    boolean isNavigationVisible();

    void setActionBarUpIndicator(Drawable icon, int descRes);
}
