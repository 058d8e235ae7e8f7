// Stand-in for DrawerLayout's DrawerListener: told how far the drawer is open, and when it opened/closed.
package drawer;

import android.view.View;

public interface DrawerCallback {
    void onDrawerSlide(View drawerView, float slideOffset);

    void onDrawerOpened(View drawerView);

    void onDrawerClosed(View drawerView);
}
