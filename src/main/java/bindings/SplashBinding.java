/*
 * Holds the splash screen's views after lookup. It keeps separate loading, content and splash
 * layouts, each with its own animation or text, plus the continue button and a progress bar.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import me.grantland.widget.AutofitTextView;

/**
 * View binding of the splash layout: one field per view.
 */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout loadingLayout;
    public final ConstraintLayout contentLayout;
    public final MaterialButton continueButton;
    public final ImageView logoImage;
    public final LinearLayout splashLayout;
    public final LottieAnimationView splashAnimation;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The only text view here of a type that shrinks its text size to fit its bounds.
     */
    public final AutofitTextView autofitText;
    public final TextView statusText;
    public final TextView footerText;

    /** The last argument is the root view again, already held in root. */
    public SplashBinding(ConstraintLayout root, LottieAnimationView loadingAnimation, ConstraintLayout loadingLayout,
                         ConstraintLayout contentLayout, MaterialButton continueButton, ImageView logoImage,
                         LinearLayout splashLayout, LottieAnimationView splashAnimation, ProgressBar progressBar,
                         TextView titleText, TextView subtitleText, AutofitTextView autofitText, TextView statusText,
                         TextView footerText, ConstraintLayout sameRoot) {
        // Fields are assigned in argument order and never changed. The constructor checks nothing,
        // so a null view passed in stays null.
        this.root = root;
        this.loadingAnimation = loadingAnimation;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.logoImage = logoImage;
        this.splashLayout = splashLayout;
        this.splashAnimation = splashAnimation;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.autofitText = autofitText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
