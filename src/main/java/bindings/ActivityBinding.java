/*
 * Holds the dashboard's views after lookup, so the activity reaches them through fields.
 * drawerLayout is the root and content is the nested binding; DataLoadTask reaches the sticker
 * list through content.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of the dashboard screen: one field per view, content being the main content's binding.
 */
public final class ActivityBinding {
    public final DrawerLayout drawerLayout;
    public final LinearLayout mainContent;
    public final DashboardContentBinding content;
    public final NavigationView navigationView;

    /** The first argument is the drawer layout again (it is the root), held in drawerLayout. */
    public ActivityBinding(DrawerLayout root, DrawerLayout drawerLayout, LinearLayout mainContent, DashboardContentBinding content,
                           NavigationView navigationView) {
        this.drawerLayout = drawerLayout;
        this.mainContent = mainContent;
        this.content = content;
        this.navigationView = navigationView;
    }
}
