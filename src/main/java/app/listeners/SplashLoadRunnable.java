/*
 * Work for the splash screen, chosen by mode: modes 0 and 1 open the dashboard. Any other mode
 * switches the screen to its loaded state by hiding the status text and animation and showing the
 * continue button. It touches views, so it must run on the main thread.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvano.islamicstickers.Activities.SplashActivity;

public final class SplashLoadRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashLoadRunnable(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                activity.openDashboard();
            }
            case 1 -> {
                activity.openDashboard();
            }
            default -> {

                /*data loaded: hide the loading views and show the button*/
                System.out.println("wwwwwwwwwwwwwwwwork_is_done_");

                // The text is set and then hidden a few lines below, so it is not visible in the
                // final state.
                TextView textView = activity.binding.statusText;
                textView.setText("Data Loaded");

                LottieAnimationView loading = activity.binding.loadingAnimation;

                // INVISIBLE keeps the animation's space in the layout, while the status text uses
                // GONE and gives up its space.
                loading.setVisibility(View.INVISIBLE);

                activity.binding.statusText.setVisibility(View.GONE);
                activity.binding.continueButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
