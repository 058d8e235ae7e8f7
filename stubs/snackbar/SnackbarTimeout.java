// Stand-in for Material's SnackbarManager.SnackbarRecord: a snackbar's duration and its (weakly held) callback.
package snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarTimeout {
    public int duration;
    public final WeakReference<SnackbarCallback> callback;

    public SnackbarTimeout(int duration, SnackbarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
