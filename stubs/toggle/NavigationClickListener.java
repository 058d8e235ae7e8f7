// Stand-in for the drawer toggle's navigation click: opens the start drawer, or closes it when open.
package toggle;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.DashboardDrawerListener;

public final class NavigationClickListener implements View.OnClickListener {
    public final DashboardDrawerListener toggle;

    public NavigationClickListener(DashboardDrawerListener toggle, int kind) {
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        DrawerLayout drawerLayout = toggle.drawerLayout;
        View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
        // AppCompat's toggle also checks the drawer lock mode here; this stub ignores it.
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.open();
        }
    }
}
