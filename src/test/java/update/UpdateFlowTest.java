/*
 * Drives the dashboard's in-app update flow through PlayStore's static update lists. Before each
 * test, the factory's static component and both lists are reset, so nothing carries over between
 * tests in the same JVM. installStore registers a package named com.android.vending so the store
 * is present, and launch builds the dashboard and drains the main looper. onScreen collects every
 * snackbar content view in the window. The tests cover no store, an available update started
 * through an intent sender, a ready update completed from the snackbar, and install states fed
 * straight to the activity's callback.
 */
package update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.syvano.islamicstickers.Activities.DashboardActivity;

import app.listeners.DashboardDialogClickListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import updates.PlayStore;
import updates.UpdateManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {
    final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    @Before
    public void freshProcess() {
        UpdateManagerFactory.component = null;
        PlayStore.updates.clear();
        PlayStore.completedUpdates.clear();
    }

    static void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    static DashboardActivity launch() {
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static List<SnackbarContentLayout> snackbars(View v, List<SnackbarContentLayout> out) {
        // Pre-order walk using pattern-matching instanceof; nested snackbars are collected as
        // well.
        if (v instanceof SnackbarContentLayout s) out.add(s);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) snackbars(g.getChildAt(i), out);
        return out;
    }

    static List<SnackbarContentLayout> onScreen(Activity a) {
        return snackbars(a.getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void withoutStoreDashboardOpensQuietlyAndInstallDoesNothing() {
        DashboardActivity a = launch();
        // Without the store package, the update service gets no runner. Clicking the listener
        // built with 1 then sends no intent, shows no snackbar and completes nothing.
        assertNull(a.updateManager.service.runner);
        new DashboardDialogClickListener(a, 1).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getLastIntentSenderRequest());
        assertTrue(onScreen(a).isEmpty());
        assertTrue(PlayStore.completedUpdates.isEmpty());
    }

    @Test
    public void availableUpdateStartsFlowOnceAndOnlyFailedResultChecksAgain() {
        installStore();
        PendingIntent flow = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("flow"), PendingIntent.FLAG_IMMUTABLE);
        // With an update registered for this package plus a flow PendingIntent, launching alone
        // starts the flow through that intent sender, with request code 123 and no snackbar.
        PlayStore.setUpdate(pkg, 2, 0, flow);
        DashboardActivity a = launch();
        ShadowActivity.IntentSenderRequest first = shadowOf(a).getLastIntentSenderRequest();
        assertEquals(123, first.requestCode);
        assertEquals(flow.getIntentSender(), first.intentSender);
        assertTrue(onScreen(a).isEmpty());

        // A cancelled result does not restart the flow, so the last request is still the same
        // object.
        a.onActivityResult(123, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, shadowOf(a).getLastIntentSenderRequest());

        // RESULT_FIRST_USER, value 1, is handled as a failure. It starts a new request and toasts
        // the code as "Result Code: 1".
        a.onActivityResult(123, Activity.RESULT_FIRST_USER, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, shadowOf(a).getLastIntentSenderRequest());
        assertEquals("Update Failed! Result Code: 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedUpdateShowsSnackbarAndInstallCompletesIt() {
        installStore();
        // With state 11 and no flow intent, launch shows exactly one snackbar whose Install action
        // is visible.
        PlayStore.setUpdate(pkg, 1, 11, null);
        DashboardActivity a = launch();
        List<SnackbarContentLayout> shown = onScreen(a);
        assertEquals(1, shown.size());
        assertEquals("New app is ready!", shown.get(0).getMessageView().getText().toString());
        assertEquals("Install", shown.get(0).getActionView().getText().toString());
        assertEquals(View.VISIBLE, shown.get(0).getActionView().getVisibility());

        // The click hides the snackbar at once, before idling. Only after the looper runs does the
        // package appear in completedUpdates.
        shown.get(0).getActionView().performClick();
        assertTrue(onScreen(a).isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(pkg), PlayStore.completedUpdates);
    }

    @Test
    public void installStatesAndSnackbarQueue() {
        DashboardActivity a = launch();
        a.updateCallback.onStateUpdate(new InstallState(11));
        // A second state 11 replaces the first snackbar instead of stacking. After a minute of
        // idle time there is still exactly one, and it is a different object.
        SnackbarContentLayout first = onScreen(a).get(0);
        // A second snackbar replaces the first; indefinite ones never time out.
        a.updateCallback.onStateUpdate(new InstallState(11));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        List<SnackbarContentLayout> shown = onScreen(a);
        assertEquals(1, shown.size());
        assertNotSame(first, shown.get(0));

        // State 2 toasts its number and keeps the callback registered. State 4 removes the
        // callback from the registry, so later states no longer reach it.
        a.updateCallback.onStateUpdate(new InstallState(2));
        assertEquals("InstallStateUpdatedListener: state: 2", ShadowToast.getTextOfLatestToast());
        assertTrue(a.updateManager.listenerRegistry.contains(a.updateCallback));
        a.updateCallback.onStateUpdate(new InstallState(4));
        assertFalse(a.updateManager.listenerRegistry.contains(a.updateCallback));
    }
}
