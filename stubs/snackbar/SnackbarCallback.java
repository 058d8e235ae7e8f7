// Stand-in for Material's SnackbarManager.Callback: how the manager shows and hides a snackbar.
package snackbar;

public interface SnackbarCallback {
    void show();

    void dismiss();
}
