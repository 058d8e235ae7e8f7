/*
 * Reacts to install state updates for the dashboard. Status 11 shows the update snackbar, and
 * status 4 unregisters the activity's update listener from the controller. Every other status
 * shows a long toast with the raw status number.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.play.core.install.InstallState;
import com.syvano.islamicstickers.Activities.DashboardActivity;

import installs.InstallStateCallback;

import updates.AppUpdateController;

/*Listener to detect when an update has been downloaded.*/
public final class InstallStateListener implements InstallStateCallback {
    public final DashboardActivity activity;

    public InstallStateListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState result) {
        if (result.installStatus() == 11) {
            activity.showUpdateSnackbar();
        } else if (result.installStatus() == 4) {
            AppUpdateController updateManager = activity.updateManager;
            // With no controller, status 4 does nothing.
            if (updateManager != null) {
                // The listener removed is the one the activity holds in updateCallback, read at
                // this point, not necessarily this instance.
                InstallStateListener listener = activity.updateCallback;
                synchronized (updateManager) {
                    updateManager.listenerRegistry.remove(listener);
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "InstallStateUpdatedListener: state: " + result.installStatus(), Toast.LENGTH_LONG).show();
        }
    }

}
