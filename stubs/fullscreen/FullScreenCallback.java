// Stand-in for the Ads SDK's FullScreenContentCallback: hears a full-screen ad shown, closed or failed.
package fullscreen;

import admodel.AdFailure;

public class FullScreenCallback {
    public FullScreenCallback(int kind) {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdFailure error) {
    }

    public void markAdShown() {
    }
}
