/*
 * Two dialog buttons share this listener type and are told apart by index; any other index makes
 * the click do nothing. The billing call reads host and pendingList from the activity at click
 * time, not at construction.
 */
package listeners;

import android.view.View;

import com.syvano.islamicstickers.Activities.DashboardActivity;

/**
 * The premium dialog's buttons: 0 closes the dialog, 1 buys the premium product (pendingList).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final int index;

    public IndexedClickListener(DashboardActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            activity.dialog.dismiss();
        } else if (index == 1) {
            activity.launchBillingFlow(activity.host, activity.pendingList);
        }
    }
}
