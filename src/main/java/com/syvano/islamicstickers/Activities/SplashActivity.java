/*
 * Decides at startup whether to show the splash screen or to unpack the app's data first, and
 * requests ad consent before moving on. onCreate builds the view binding, then reads the
 * first-launch flag and saved version from the "my-intro-slider" preferences. A returning user
 * whose saved version equals 5 goes straight to showSplash. Any other user sees the loading layout
 * while loadAllData unpacks data into the "data" folder of the external cache on a background
 * executor, after deleting an existing folder when the versions differ. showSplash then either
 * requests consent through the User Messaging Platform or, for purchasers, posts
 * SplashLoadRunnable after a fixed delay.
 */
package com.syvano.islamicstickers.Activities;

import prefs.IntroPrefManager;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import bindings.SplashBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.syvano.islamicstickers.Admob.AppControllerZ;
import com.syvano.islamicstickers.MainActivity;
import com.syvano.islamicstickers.R;

import views.ViewFinder;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.grantland.widget.AutofitTextView;

import app.listeners.ConsentFailureListener;
import app.listeners.ConsentLoadListener;
import app.listeners.ContinueOrRateListener;
import app.listeners.SplashLoadRunnable;

import tasks.DataUnzipTask;

public class SplashActivity extends MainActivity {
    public SplashBinding binding;

    /**
     * A final reference to this activity, passed to requestConsent in showSplash.
     */
    public final SplashActivity self = this;

    public IntroPrefManager introPrefs;
    public int appVersion;

    public static final int INITIAL_VALUE = 0x00000000;


    /**
     * Starting the dashboard and then calling finish removes the splash from the back stack, so
     * pressing back from the dashboard does not return here.
     */
    public final void openDashboard() {
        Intent sd = new Intent(SplashActivity.this, DashboardActivity.class);
        startActivity(sd);
        finish();

    }

    /** Shows the splash, then asks for consent; purchasers go on to the dashboard after 4000 ms. */
    public final void showSplash() {
        binding.splashLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.setVisibility(View.GONE);

        // Purchasers skip the consent request; the no-argument Handler binds to the main
        // looper because this runs there, and the runnable fires after 4000 ms.
        if (!AppControllerZ.isInAppPurchased)
            requestConsent(self);
        else
            new Handler().postDelayed(new SplashLoadRunnable(this, 0), 4000);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour and fullscreen flag are set on the window before setContentView,
        // so the splash is drawn without a visible status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // The view is inflated with no parent and not attached, so ViewFinder lookups run on the
        // detached tree before setContentView installs it.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);

        // Look up every required view in turn; the first missing one is reported below
        int missingId = R.id.splash_loading_anim;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewFinder.find(R.id.splash_loading_anim, view);
        if (loadingAnimation != null) {
            missingId = R.id.splash_loading_layout;
            ConstraintLayout loadingLayout = (ConstraintLayout) ViewFinder.find(R.id.splash_loading_layout, view);
            if (loadingLayout != null) {
                missingId = R.id.splash_content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.find(R.id.splash_content_layout, view);
                if (contentLayout != null) {
                    missingId = R.id.splash_continue_button;
                    MaterialButton startButton = (MaterialButton) ViewFinder.find(R.id.splash_continue_button, view);
                    if (startButton != null) {
                        missingId = R.id.splash_logo;
                        ImageView logoImage = (ImageView) ViewFinder.find(R.id.splash_logo, view);
                        if (logoImage != null) {
                            missingId = R.id.splash_layout;
                            LinearLayout splashLayout = (LinearLayout) ViewFinder.find(R.id.splash_layout, view);
                            if (splashLayout != null) {
                                missingId = R.id.splash_anim;
                                LottieAnimationView splashAnimation = (LottieAnimationView) ViewFinder.find(R.id.splash_anim, view);
                                if (splashAnimation != null) {
                                    missingId = R.id.splash_progress;
                                    ProgressBar progressBar = (ProgressBar) ViewFinder.find(R.id.splash_progress, view);
                                    if (progressBar != null) {
                                        missingId = R.id.splash_title;
                                        TextView titleText = (TextView) ViewFinder.find(R.id.splash_title, view);
                                        if (titleText != null) {
                                            missingId = R.id.splash_subtitle;
                                            TextView subtitleText = (TextView) ViewFinder.find(R.id.splash_subtitle, view);
                                            if (subtitleText != null) {
                                                missingId = R.id.splash_loading_title;
                                                AutofitTextView autofitText = (AutofitTextView) ViewFinder.find(R.id.splash_loading_title, view);
                                                if (autofitText != null) {
                                                    missingId = R.id.splash_status_text;
                                                    TextView messageText = (TextView) ViewFinder.find(R.id.splash_status_text, view);
                                                    if (messageText != null) {
                                                        missingId = R.id.splash_footer_text;
                                                        TextView footerText = (TextView) ViewFinder.find(R.id.splash_footer_text, view);
                                                        if (footerText != null) {
                                                            // The root view is passed to SplashBinding twice, as
                                                            // the root and as the last argument. The cast
                                                            // assumes the layout's root element is a
                                                            // ConstraintLayout.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                            binding = new SplashBinding(rootLayout, loadingAnimation, loadingLayout,
                                                                    contentLayout, startButton, logoImage, splashLayout,
                                                                    splashAnimation, progressBar, titleText, subtitleText,
                                                                    autofitText, messageText, footerText, rootLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // binding stays null only when one of the nested lookups failed. missingId still holds the
        // id being looked up at that point, and getResourceName turns it into its full
        // "package:type/name" form for the message.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);


        // IntroPrefManager's fields are filled directly. Its editor is created once from the same
        // preferences file and kept for later writes.
        introPrefs = new IntroPrefManager();
        introPrefs.mode = 0;
        introPrefs.context = this;
        SharedPreferences introSliderPrefs = getSharedPreferences("my-intro-slider", MODE_PRIVATE);
        introPrefs.preferences = introSliderPrefs;
        introPrefs.editor = introSliderPrefs.edit();
        // The current data version is fixed at 5. The saved value defaults to 0 when "APP_VERSION"
        // was never stored, so a fresh install never matches it.
        appVersion = 5;
        int savedVersion = introPrefs.preferences.getInt("APP_VERSION", 0);


        // A missing "IsFirstTimeLaunch" key reads as true, which counts as a first launch.
        // Example: a returning user with saved version 5 gets the splash, and one with saved
        // version 4 goes to the loading path.
        if (!introPrefs.preferences.getBoolean("IsFirstTimeLaunch", true)) {

            if (appVersion == savedVersion) {


                showSplash();


            } else {

                // The splash is hidden and the loading layout shown while the data is unpacked in
                // the background.
                binding.splashLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.VISIBLE);


                // The target path is the external cache directory's string form followed by
                // "/data". The same path is built in the first-launch branch below.
                String fileDownloadPath = getExternalCacheDir() + "/" + "data";

                File file = new File(fileDownloadPath);

                if (file.exists()) {

                    // Inside this branch the versions already differ, so the check always holds.
                    // The old folder is cleared before a fresh unpack.
                    if (appVersion != savedVersion) {
                        // Loading starts only after a successful delete. If deleteAll returns
                        // false, only an error is logged and no data is loaded on this launch.
                        if (MainActivity.deleteAll(file)) {
                            Log.e("LoadingAllData_3", "All Data Deleted");
                            loadAllData(fileDownloadPath);
                        } else {
                            Log.e("LoadingAllData_3", "Delete data failed");

                        }
                    }
                    // This log line runs after either inner outcome, including after a reload has
                    // just been started.
                    Log.e("LoadingAllData_1", "Data already exits");

                } else {

                    loadAllData(fileDownloadPath);
                    Log.d("LoadingAllData_2", "Loading all app's data");
                }

            }

        } else {
            // On a first launch the same unpack logic runs regardless of the saved version.
            binding.splashLayout.setVisibility(View.GONE);
            binding.loadingLayout.setVisibility(View.VISIBLE);


            String fileDownloadPath = getExternalCacheDir() + "/" + "data";

            File file = new File(fileDownloadPath);

            if (file.exists()) {

                // A first launch whose saved version is already 5 with the folder present falls
                // through. In that case nothing is unpacked here and only the log line below is
                // written.
                if (appVersion != savedVersion) {
                    if (MainActivity.deleteAll(file)) {
                        Log.e("LoadingAllData_3", "All Data Deleted");
                        loadAllData(fileDownloadPath);
                    } else {
                        Log.e("LoadingAllData_3", "Delete data failed");

                    }
                }
                Log.e("LoadingAllData_1", "Data already exits");

            } else {


                loadAllData(fileDownloadPath);
                Log.d("LoadingAllData_2", "Loading all app's data");
            }


        }

        String configValue = AppControllerZ.configValue;
        SharedPreferences inAppPrefs = getSharedPreferences("is_in_app_purchased", MODE_PRIVATE);
        SharedPreferences.Editor ARF = inAppPrefs.edit();

        final SharedPreferences referencePrefs = getSharedPreferences("mpPref", MODE_PRIVATE);

        // The launch counter in "mpPref" is read, incremented and stored on every creation.
        // Example: 0 becomes 1 on the first run and 6 on the sixth.
        int launchCounterSixTimes = referencePrefs.getInt("ratingDialogFirstTimeCounter", 0);
        launchCounterSixTimes = launchCounterSixTimes + 1;
        // A separate editor for the same "mpPref" file. commit writes synchronously on the main
        // thread, and its boolean result is ignored.
        final SharedPreferences.Editor ARF2 = getSharedPreferences("mpPref", MODE_PRIVATE).edit();
        ARF2.putInt("ratingDialogFirstTimeCounter", launchCounterSixTimes);
        ARF2.commit();

        // The continue button's behaviour lives in ContinueOrRateListener, created with this
        // activity and the value 8.
        binding.continueButton.setOnClickListener(new ContinueOrRateListener(this, 8));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * The activity argument supplies the context for the consent calls, while the success listener
     * also receives this instance. showSplash passes self, so both are the same object there.
     */
    public final void requestConsent(final Activity activity) {

        // Built but not attached to the request parameters
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                .build();


        // Requests are sent with the under-age-of-consent tag set to false.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // requestConsentInfoUpdate is asynchronous. ConsentLoadListener receives this activity,
        // the calling activity and the ConsentInformation to act on, and ConsentFailureListener is
        // created with 20.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity,
                params,
                new ConsentLoadListener(this, activity, consentInformation),
                new ConsentFailureListener(20));
    }

    /**
     * fileName receives the target directory path, not a file name. Each call creates its own
     * single-thread executor, shut down once its one task has run. The Handler is bound to the main looper, so anything posted through
     * it runs on the UI thread.
     */
    public final void loadAllData(String fileName) {
        // The download source is the data_url string resource. It is handed to the task together
        // with the app's AssetManager.
        String zipFileURL = getString(R.string.data_url);

        AssetManager assetManager = getAssets();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        // The task receives this activity, the asset manager, the URL, the target directory, the
        // main-thread handler and the value 2.
        executor.execute(new DataUnzipTask(this, assetManager, zipFileURL, fileName, handler, 2));
        // shutdown right after execute does not cancel the queued task. It only stops the executor
        // from accepting more.
        executor.shutdown();
    }

}
