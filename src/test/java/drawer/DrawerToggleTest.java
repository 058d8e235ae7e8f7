/*
 * Checks the dashboard's navigation drawer under Robolectric. setup builds the activity and drains
 * the main looper, then keeps the start-side drawer, the main content view and the toolbar. The
 * first test drives the drawer through the toolbar's navigation button and back presses. After
 * each step, assertState checks four things together: drawer state, content shift, content scale
 * and the button's description. The second test calls the registered drawer listener's slide
 * callback directly with offsets outside and inside the 0..1 range.
 */
package drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.DashboardDrawerListener;

import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerToggleTest {
    DashboardActivity activity;
    DrawerLayout drawerLayout;
    View drawer, content;
    Toolbar toolbar;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Runs work posted during setup, so the drawer has a real width by the time the first test
        // asserts that it is above zero.
        shadowOf(Looper.getMainLooper()).idle();
        drawerLayout = activity.binding.drawerLayout;
        drawer = drawerLayout.findDrawerWithGravity(GravityCompat.START);
        content = activity.binding.mainContent;
        toolbar = activity.findViewById(R.id.mainscreenToolbar);
    }

    /**
     * Clicks every ImageButton child of the toolbar, relying on the navigation icon being one of
     * them; any other ImageButton in the toolbar would be clicked too.
     */
    void tapNavigationIcon() {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    void assertState(boolean open) {
        assertEquals(open, DrawerLayout.isDrawerOpen(drawer));
        // Open means the content is pushed right by the drawer's full width and scaled to 1 - 1/7
        // = 6/7 ≈ 0.857. Closed means a shift of 0 and a scale of 1. The button's description
        // names the action a tap would take next.
        assertEquals(open ? drawer.getWidth() : 0f, content.getTranslationX(), 0.01f);
        assertEquals(open ? 1 - 1 / 7f : 1f, content.getScaleX(), 0.001f);
        assertEquals(activity.getString(open ? R.string.drawer_close : R.string.drawer_open), toolbar.getNavigationContentDescription());
    }

    @Test
    public void navigationIconTogglesTheDrawerAndBackClosesItOrShowsRateUs() {
        assertTrue(drawer.getWidth() > 0);
        assertState(false);
        tapNavigationIcon();
        assertState(true);
        tapNavigationIcon();
        assertState(false);
        // The third tap opens the drawer again. The first back press therefore only closes it, and
        // only the second press, with the drawer shut, brings up the bottom sheet.
        tapNavigationIcon();
        activity.onBackPressed();
        assertState(false);
        activity.onBackPressed();
        assertTrue(activity.bottomSheetDialog.isShowing());
    }

    @Test
    public void slideClampsTheArrowProgressAndMirrorsOnlyAtTheEnds() {
        // Takes the first registered drawer callback; the cast fails if any other listener was
        // added ahead of the dashboard's.
        DashboardDrawerListener listener = (DashboardDrawerListener) drawerLayout.callbacks.get(0);
        listener.onDrawerSlide(drawer, 1.5f);
        // An offset of 1.5 is clamped to progress 1, and -0.2 is clamped to 0. The mirror flag
        // changes only at these ends: it is set when fully open, kept through 0.5 and cleared at
        // 0.
        assertEquals(1f, listener.arrowDrawable.progress, 0f);
        assertTrue(listener.arrowDrawable.verticalMirror);
        listener.onDrawerSlide(drawer, 0.5f);
        assertEquals(0.5f, listener.arrowDrawable.progress, 0f);
        assertTrue(listener.arrowDrawable.verticalMirror);
        listener.onDrawerSlide(drawer, -0.2f);
        assertEquals(0f, listener.arrowDrawable.progress, 0f);
        assertFalse(listener.arrowDrawable.verticalMirror);
    }
}
