/*
 * Holds a Toast so that a handler can act on it later; for any kind other than 6, run does
 * nothing.
 */
package tasks;

import android.widget.Toast;

/**
 * Kind 6: cancels the toast (posted by showToast to end it early).
 */
public final class ToastTask implements Runnable {
    public final Toast toast;
    public final int kind;

    public ToastTask(Toast toast, int kind) {
        this.toast = toast;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            toast.cancel();
        }
    }
}
