/*
 * Handles two dashboard buttons chosen by mode. Mode 0 closes the more-apps dialog, and any other
 * mode asks the Play Core update service to complete a downloaded update. The completion request
 * is built as two nested UpdateInfoTask objects and posted to the service's task runner. The work
 * therefore runs later on that runner's handler, and onClick returns at once.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.syvano.islamicstickers.Activities.DashboardActivity;

import errors.ErrorCodeException;

import logging.PlayCoreLogger;

import playcore.PlayCoreTaskRunner;

import updates.AppUpdateController;
import updates.AppUpdateService;
import updates.UpdateInfoTask;

public final class DashboardDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final DashboardActivity activity;

    public DashboardDialogClickListener(DashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // The dialog reference can be null, and a null one is skipped instead of
                // dismissed.
                Dialog dialog = activity.moreAppsDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }


            default -> {
                /*complete the downloaded update*/
                AppUpdateController updateManager = activity.updateManager;
                // With no update controller the click does nothing.
                if (updateManager != null) {
                    String lastKnownPackageName = updateManager.context.getPackageName();
                    AppUpdateService appUpdateService = updateManager.service;
                    PlayCoreTaskRunner taskRunner = appUpdateService.runner;
                    // Without a runner the request cannot be posted. Instead, the error code is
                    // logged when the PlayCore tag allows error level (6), and it is wrapped in a
                    // failed task.
                    if (taskRunner == null) {
                        int finalErrorCode = -9;

                        Object[] objArr = new Object[1];
                        objArr[0] = finalErrorCode;
                        PlayCoreLogger logger = AppUpdateService.logger;
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", objArr));
                        }
                        Tasks.forException(new ErrorCodeException(finalErrorCode));
                    } else {
                        Object[] objArr0 = new Object[1];
                        objArr0[0] = lastKnownPackageName;
                        AppUpdateService.logger.info("completeUpdate(%s)", objArr0);
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();


                        // The inner task carries the service and package name in mode 1, and the
                        // outer task, in mode 2, wraps it with the runner. Only the outer task is
                        // posted, and both share one TaskCompletionSource.
                        UpdateInfoTask updateInfoTask = new UpdateInfoTask(appUpdateService, taskCompletionSource, taskCompletionSource, lastKnownPackageName, 1);
                        UpdateInfoTask taskInfoTask0 = new UpdateInfoTask(taskRunner, taskCompletionSource, taskCompletionSource, updateInfoTask, 2);

                        taskRunner.getHandler().post(taskInfoTask0);
                        taskCompletionSource.getTask();
                    }
                }
            }


        }
    }
}
