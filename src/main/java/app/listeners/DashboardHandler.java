/*
 * Serves the dashboard both as the latest-apps item click handler and as the success listener for
 * the app update info request. A click opens StickerDetailActivity for the chosen pack. Update
 * info either starts the update flow once through the activity's host or, when its install status
 * is 11, shows the update snackbar.
 */
package app.listeners;

import android.content.Intent;
import android.content.IntentSender;

import callbacks.ItemCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.Activities.StickerDetailActivity;
import com.syvano.islamicstickers.Admob.AppControllerZ;

import models.LatestAppItem;

import updates.UpdateInfo;
import updates.UpdateOptions;

public final class DashboardHandler implements OnSuccessListener, ItemCallback {
    public final DashboardActivity activity;

    public DashboardHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        /*Get the Latest App selected Pack and launch Sticker Details Activity*/
        LatestAppItem pack = activity.latestApps.get(pos);
        if (pack != null) {
            // The shared static counter is incremented only for non-null items, just before the
            // launch.
            AppControllerZ.counter += 1;
            activity.ctx.startActivity(
                    new Intent(activity.ctx, StickerDetailActivity.class)
                            .putExtra("dataType", pack.dataType)
                            .putExtra("identifier", pack.identifier)
                            .putExtra("packName", pack.name)
                            .putExtra("packSize", pack.size)
                            .putExtra("packIcon", pack.icon)
            );

        }
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the task result is an UpdateInfo; any other type throws
        // ClassCastException here.
        UpdateInfo appUpdateInfo = (UpdateInfo) o;

        /* update availability 2: start the update flow once */
        if (appUpdateInfo.updateAvailability == 2
                && appUpdateInfo.getPendingIntent(UpdateOptions.defaultOptions()) != null) {
            try {
                UpdateOptions options = UpdateOptions.defaultOptions();
                // If availability is 2 but the host is null or the info was already used, nothing
                // happens, because the install-status branch below is an else.
                if (activity.host != null && appUpdateInfo.getPendingIntent(options) != null
                        && !appUpdateInfo.used) {
                    // Marking the info used before starting keeps a repeated success callback with
                    // this same object from launching the flow twice.
                    appUpdateInfo.used = true;
                    // 123 is the request code returned with the result to the host's
                    // onActivityResult; the three zeros are the flags mask, flags values and extra
                    // flags.
                    activity.host.startIntentSenderForResult(
                            appUpdateInfo.getPendingIntent(options).getIntentSender(), 123, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

         /* install status 11: show the update snackbar */
        } else if (appUpdateInfo.installStatus == 11) {
            activity.showUpdateSnackbar();
        }
    }

}
