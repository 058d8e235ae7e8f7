/*
 * Forwards a click to the activity's billing launch, using the host and product list fixed at
 * construction. Any mode other than 1 makes the click do nothing.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.syvano.islamicstickers.MainActivity;

import java.util.List;

/**
 * Mode 1: the premium dialog's buy button, launchBillingFlow(host, list).
 */
public final class BuyButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Activity host;
    public final List list;
    public final int mode;

    public BuyButtonListener(MainActivity activity, Activity host, List list, int mode) {
        this.activity = activity;
        this.host = host;
        this.list = list;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
            activity.launchBillingFlow(host, list);
        }
    }
}
