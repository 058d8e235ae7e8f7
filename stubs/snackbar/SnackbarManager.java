// Stand-in for Material's SnackbarManager: one snackbar on screen at a time, the next shown when it goes; timeouts on the main looper.
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarManager {
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public SnackbarTimeout currentSnackbar;
    public SnackbarTimeout nextSnackbar;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        synchronized (lock) {
            if (currentSnackbar == msg.obj) {
                cancelSnackbar(currentSnackbar, 2);
            }
        }
        return true;
    });

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean isCurrent(SnackbarCallback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    // -2 stays until dismissed; -1 short and 0 long; anything else is milliseconds.
    public void scheduleTimeout(SnackbarTimeout record) {
        if (record.duration != -2) {
            int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
            handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
        }
    }

    public boolean cancelSnackbar(SnackbarTimeout record, int event) {
        SnackbarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        // The event code is dropped; Material passes it to the callback's dismiss.
        callback.dismiss();
        return true;
    }

    public void showNext() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            SnackbarCallback callback = currentSnackbar.callback.get();
            if (callback != null) {
                callback.show();
                scheduleTimeout(currentSnackbar);
            } else {
                currentSnackbar = null;
            }
        }
    }

    void dismiss(SnackbarCallback callback) {
        synchronized (lock) {
            // Only the showing snackbar is cancelled; Material's manager also cancels a queued
            // next one.
            if (isCurrent(callback)) {
                cancelSnackbar(currentSnackbar, 3);
            }
        }
    }

    // The snackbar's view is gone: free the slot and show the next one.
    void onDismissed(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentSnackbar = null;
                showNext();
            }
        }
    }
}
