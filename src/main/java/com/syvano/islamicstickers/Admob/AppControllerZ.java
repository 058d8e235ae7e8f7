/*
 * This Application subclass starts the image-loading stack when the process starts: static init
 * flags, the native code loader, the pipeline factory and the drawee supplier. It then reads the
 * stored purchase flag and starts the Mobile Ads SDK. It also offers static ad helpers for
 * activities: loadAdaptiveBanner works out a banner size from screen metrics and hands it to
 * loadSecondaryBannerAd, and showLoadingAd covers the screen with a dialog while an interstitial
 * loads. The static isInAppPurchased, read in onCreate, gates both helpers; when it is true they
 * return without building any view or request.
 */
package com.syvano.islamicstickers.Admob;

import adhelpers.AdHandler;
import adhelpers.AdsInitListener;
import adhelpers.BannerAdListener;
import adhelpers.LoadingDialogListener;

import adconfig.RequestConfig;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import imagepipeline.ImageConfig;
import imagepipeline.ImagePipelineFactory;
import imagepipeline.ImagePipelineInitializer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.syvano.islamicstickers.MainActivity;
import com.syvano.islamicstickers.R;

import drawee.DraweeControllerSupplier;
import draweeview.DraweeViewConfig;
import fresco.Fresco;
import loaders.LoadDelegate;
import logging.LogPrinter;
import logging.Logger;
import nativeloader.NativeLoader;
import systrace.Systrace;

import java.lang.reflect.InvocationTargetException;

import ads.AdPlacement;
import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.BannerView;

public class AppControllerZ extends  Application {

    /**
     * Read from shared preferences in onCreate; while true, loadAdaptiveBanner and showLoadingAd
     * do nothing.
     */
    public static boolean isInAppPurchased;
    /**
     * Filled from R.string.app_name during onCreate.
     */
    public static String appName;
    public static int counter = 0;
    public static boolean flag = false;
    public static String configValue;
    public static final AdHandler handler = new AdHandler(2);


    public AppControllerZ() {
        super();
    }


    /**
     * The order is fixed: the image stack comes first, then the purchase flag, then ads. That way
     * isInAppPurchased is already set before the ads SDK reports back.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Inlined Fresco initialization
        Systrace.isTracing();
        // The first call only sets the static flag. A repeated call logs a warning at priority 5
        // and does not return early, so everything below still runs.
        if (Fresco.initialized) {
            if (Logger.delegate.isLoggable(5)) {
                LogPrinter.println(5, Fresco.class.getSimpleName(),
                        "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
            }
        } else {
            Fresco.initialized = true;
        }
        // Native code is set up at most once. It first tries NativeCodeInitializer.init(Context)
        // by reflection. If any of the four reflective failures occurs, it falls back to
        // NativeLoader.init with LoadDelegate(19).
        if (!NativeLoader.isInitialized()) {
            Systrace.isTracing();
            try {
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                        .getMethod("init", Context.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                NativeLoader.init(new LoadDelegate(19));
            } catch (IllegalAccessException e) {
                NativeLoader.init(new LoadDelegate(19));
            } catch (InvocationTargetException e) {
                NativeLoader.init(new LoadDelegate(19));
            } catch (NoSuchMethodException e) {
                NativeLoader.init(new LoadDelegate(19));
            } finally {
                Systrace.isTracing();
            }
        }
        Context context_1 = this.getApplicationContext();

        // Locking on the factory class keeps a concurrent initialize of the pipeline factory from
        // interleaving with this one.
        synchronized (ImagePipelineFactory.class) {
            Systrace.isTracing();
            ImageConfig imageConfig = new ImageConfig(context_1);
            ImagePipelineFactory.initialize(new ImagePipelineInitializer(imageConfig));
            Systrace.isTracing();
        }
        Systrace.isTracing();

        new DraweeControllerSupplier(context_1);

        int sourceEnergy = DraweeViewConfig.mode;
        Systrace.isTracing();
        Systrace.isTracing();

        AppControllerZ.appName = this.getApplicationContext().getString(R.string.app_name);

        // The preference file and its key share the name "is_in_app_purchased". A missing key
        // reads as false, so ads are shown by default.
        SharedPreferences sharedPreferences = this.getSharedPreferences("is_in_app_purchased", 0);

        sharedPreferences.edit();


        AppControllerZ.isInAppPurchased = sharedPreferences.getBoolean("is_in_app_purchased", false /* default value */);
        
        
        // Runs last, after the purchase flag is known. The listener receives this Application.
        MobileAds.initialize(this, new AdsInitListener(this));


    }



    /**
     * Builds an adaptive banner size from the activity's display and loads it into frameLayout
     * through the bottom ad unit. The top-unit loadBannerAd is not used.
     */
    public static void loadAdaptiveBanner(MainActivity mainActivity, FrameLayout frameLayout)
    {
        if(!AppControllerZ.isInAppPurchased)
        {
            Display display = mainActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();

            int deviceWidth;
            int adWidth;
            int adHeight;
            display.getMetrics(outMetrics);
            // Width in dp, truncated. For example, 1080 px at density 3.0 gives 360 dp.
            deviceWidth = (int) (outMetrics.widthPixels / outMetrics.density);
            AdPlacement adSize = AdPlacement.DEFAULT_SIZE;

            Activity activity = mainActivity;
            Context context;

            // Resources come from the application context when there is one, otherwise from the
            // activity itself.
            if ((activity.getApplicationContext())!= null) {
                context = activity.getApplicationContext();
            } else {
                context = activity;
            }
            Resources resources = context.getResources();

            // -1 means "height unknown". It stays -1 if resources, display metrics or
            // configuration are null, and that selects FALLBACK_SIZE.
            int heightInDp = -1;
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null && resources.getConfiguration() != null) {
                    float heightPx = displayMetrics.heightPixels;
                    float density_2 = displayMetrics.density;
                    heightInDp = Math.round(heightPx / density_2);
                }
            }
            if (heightInDp == -1) {
                adSize = AdPlacement.FALLBACK_SIZE;
            } else {
                // Height cap is 15% of the screen height in dp, never above 90. For example, 640
                // dp tall gives round(96) = 96, which is capped to 90.
                int maxHeight = Math.min(90, Math.round(0.15f * heightInDp));
                // Width bands pick a base height. Above 655 dp, 728x90 is scaled; 633 to 655 gives
                // a fixed 81; 527 to 632 scales 468x60; 433 to 526 gives a fixed 68; anything
                // narrower scales 320x50. For example, 360 dp gives round(360/320*50) = 56.
                if (deviceWidth > 655) {
                    adWidth = deviceWidth;
                    adHeight = Math.round((deviceWidth / 728.0f) * 90.0f);
                } else {
                    adWidth = deviceWidth;
                    if (deviceWidth > 632) {
                        adHeight = 81;
                    } else if (deviceWidth > 526) {
                        adHeight = Math.round((deviceWidth / 468.0f) * 60.0f);
                    } else if (deviceWidth > 432) {
                        adHeight = 68;
                    } else {
                        adHeight = Math.round((deviceWidth / 320.0f) * 50.0f);
                    }
                }

                // The base height is clamped: first no more than the cap, then no less than 50.
                // For 360x640 dp: min(56, 90) = 56, then max(56, 50) = 56, giving AdPlacement(360,
                // 56). When 15% of the height rounds below 50, the floor of 50 wins.
                int minHeight = 50;
                int maxHeightInDp = Math.min(adHeight, maxHeight);
                int finalHeight = Math.max(maxHeightInDp, minHeight);
                adSize = new AdPlacement(adWidth, finalHeight);
            }
            // Set on whichever size was chosen, the computed one or FALLBACK_SIZE.
            adSize.adaptive  = true;

            // showLoadingAd repeats this request setup (builder argument 5, httpTimeoutMillis 5000); keep
            // the two in step.
            AdRequestBuilder adTimeOut = new AdRequestBuilder(5);
            ((RequestConfig) adTimeOut.config).httpTimeoutMillis = 5000;
            AdRequest adsRequest = new AdRequest(adTimeOut);
            // Uses the bottom ad unit with listener index 1.
            loadSecondaryBannerAd(frameLayout, adsRequest, adSize);
        }
        }




        /**
         * Builds a BannerView for the banner_top unit with the given size and request. It gives a
         * BannerAdListener (index 0) the view, the container, the request and the size. This
         * method does not add the view to adView.
         */
        public static void loadBannerAd(final FrameLayout adView, AdRequest adsRequest, AdPlacement adSize)
        {

            BannerView bannerView = new BannerView(adView.getContext());
            bannerView.setAdSize(adSize);

            bannerView.setAdUnitId(adView.getContext().getResources().getString(R.string.banner_top));
            bannerView.setRequest(adsRequest);
            BannerAdListener bannerAdListener = new BannerAdListener(bannerView, adView, adsRequest, adSize, 0);
            bannerView.setAdListener(bannerAdListener);

        }

        /**
         * Same steps as loadBannerAd, but with the banner_bottom unit and listener index 1.
         */
        public static void loadSecondaryBannerAd(final FrameLayout adView, AdRequest adsRequest, AdPlacement adSize)
        {

            BannerView bottomnView = new BannerView(adView.getContext());
            bottomnView.setAdSize(adSize);

            bottomnView.setAdUnitId(adView.getContext().getResources().getString(R.string.banner_bottom));
            bottomnView.setRequest(adsRequest);

            BannerAdListener bannerAdListener = new BannerAdListener(bottomnView, adView, adsRequest, adSize, 1);
            bottomnView.setAdListener(bannerAdListener);

        }



        /**
         * Shows a full-screen, transparent, non-cancelable dialog, then starts loading the
         * inter_before_post interstitial. This method never dismisses the dialog; it passes the
         * dialog to LoadingDialogListener together with the activity and the request.
         */
        public static void showLoadingAd(Activity activity)
        {

            if(!AppControllerZ.isInAppPurchased)
            {
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.loading_ad_dialog);
                // Neither the back button nor an outside tap can close it while the ad loads.
                dialog.setCancelable( false );
                dialog.setCanceledOnTouchOutside( false );

                Window dialogWindow = dialog.getWindow();
                // If there is no window, the dialog still shows, but with its default size and
                // background.
                if(dialogWindow!=null)
                {
                    dialogWindow.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
                    dialogWindow.setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
                }
                // Shown before the load starts so that it covers the whole wait.
                dialog.show();
                final AdRequestBuilder adTimeOut = new AdRequestBuilder(5);
                ((RequestConfig) adTimeOut.config).httpTimeoutMillis = 5000;
                final AdRequest adsRequest = new AdRequest(adTimeOut);

                String adUnitId = activity.getString(R.string.inter_before_post);

                LoadingDialogListener loadingDialogListener = new LoadingDialogListener(dialog, activity, adsRequest);
                InterstitialAd.load(activity, adUnitId, adsRequest, loadingDialogListener);

            }


        }

    }
