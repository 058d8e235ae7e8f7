/*
 * Runs the app's main dashboard screen. onCreate inflates the drawer layout and finds each
 * required view, throwing a NullPointerException that names the first one not found. It then
 * builds three dialogs (premium, a bottom rate-us sheet and more apps), fills two lists from the
 * bundled apps JSON resource, wires the navigation drawer, starts a DataLoadTask and asks the
 * shared update controller for update info. Later events reuse that state: back presses close the
 * drawers or show the rate-us sheet, icon clicks open the premium or more-apps dialog, and an
 * update result that is neither OK nor cancelled repeats the update check. The static
 * AppControllerZ.isInAppPurchased flag decides whether the premium dialog and the rate-us banner
 * ad appear, and showUpdateSnackbar queues an Install snackbar through the shared SnackbarManager.
 */
package com.syvano.islamicstickers.Activities;

import app.sticker.ui.DashboardAdapter;
import app.sticker.ui.ItemAdapter;

import app.listeners.BuyButtonListener;
import app.listeners.ContinueOrRateListener;
import app.listeners.DashboardDialogClickListener;
import app.listeners.DashboardDrawerListener;
import app.listeners.DashboardHandler;
import app.listeners.InstallStateListener;

import adconfig.RequestConfig;

import tasks.DataLoadTask;

import callbacks.AppUpdateListener;

import logging.PlayCoreLogger;

import snackbar.CustomSnackbar;
import actions.SnackbarActionListener;
import snackbar.SnackbarCallback;
import snackbar.SnackbarManager;
import snackbar.SnackbarTimeout;

import updates.AppUpdateController;
import updates.AppUpdateService;
import updates.UpdateInfoTask;
import updates.UpdateManagerFactory;

import errors.ErrorCodeException;

import playcore.PlayCoreTaskRunner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ActivityBinding;
import bindings.DashboardContentBinding;

import clients.ServiceClientBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.syvano.islamicstickers.Admob.AppControllerZ;
import com.syvano.islamicstickers.MainActivity;
import com.syvano.islamicstickers.R;

import contexts.AppContextHolder;

import toggle.ToggleDelegate;

import models.LatestAppItem;
import models.MoreAppItem;

import views.ViewFinder;

import drawables.NavigationIconDrawable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import injection.UpdateComponent;

import me.grantland.widget.AutofitTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.IndexedClickListener;

import ads.AdPlacement;
import ads.AdRequest;
import ads.AdRequestBuilder;

/**
 * Nearly all state is set up once in onCreate and then read by the back, click, activity-result
 * and update methods, so those methods rely on onCreate having got past every view lookup.
 */
public class DashboardActivity extends MainActivity implements View.OnClickListener, AppUpdateListener {
    /**
     * Both dialogs are assigned only when onCreate gets through every view lookup, and they stay
     * null until then; onBackPressed and onClick check them for null before calling show.
     */
    public Dialog moreAppsDialog, bottomSheetDialog;
    /**
     * Set from the shared update component near the end of onCreate. checkForUpdate dereferences
     * it without a check, so no update check may run before onCreate has assigned it.
     */
    public AppUpdateController updateManager;
    /**
     * Built with this activity as its argument and registered with updateManager right after,
     * before the first update check is started.
     */
    public InstallStateListener updateCallback;
    /**
     * The same object as this; it is passed wherever the activity goes into dialogs, adapters and
     * listeners as their host or context.
     */
    public final DashboardActivity host = this;
    /**
     * Used as a listener index: the premium dialog's close button gets INITIAL_INDEX (0), its
     * title gets INITIAL_INDEX + 1 (1), and the more-apps close button gets 0 again.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Assigned only after all main-layout lookups succeed. Later code reads bannerContainer,
     * toolbar, premiumIcon, moreAppsIcon and latestApps from binding.content, and drawerLayout and
     * navigationView from binding itself.
     */
    public ActivityBinding binding;
    /**
     * Holds the result of the first of two connectBilling calls in onCreate; the second call's
     * result goes to the buy button listener instead.
     */
    public ArrayList pendingList;
    /**
     * Refers to the very list instance that the latest-apps DashboardAdapter receives, so the
     * field and the adapter share one list.
     */
    public ArrayList<LatestAppItem> latestApps;
    /**
     * Created and started in onCreate; onDestroy cancels it unless it is already cancelled.
     */
    public DataLoadTask loadTask;

    /**
     * A second alias of this. Inside onCreate, once the local Context named ctx is declared, that
     * name means the application context and no longer this field.
     */
    public final DashboardActivity ctx = this;
    public ItemAdapter appsAdapter;

    public DashboardActivity() {
        new Handler();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 123 is handled here; any other code goes to super and nothing else.
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so a result of 1 shows "Update Failed! Result
        // Code: 1" and starts a fresh update check.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {
            if (resultCode == MainActivity.RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // Sends a new update-info request through updateManager, which onCreate has set by
                // the time a result can arrive.
                checkForUpdate();
            }
        }
    }
    /**
     * Back never reaches super.onBackPressed here, so it never closes the activity from this
     * method. When the start-drawer check passes, closeDrawers() is called. Otherwise the rate-us
     * dialog is shown if it was built.
     */
    @Override
    public final void onBackPressed() {
        // findViewById returns null when the id is not in the content view, and the lookup on the
        // next line would then throw.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        View drawerView = drawer.findDrawerWithGravity(GravityCompat.START);
        // Both the view and the static check must pass, since findDrawerWithGravity may return
        // null when no start drawer exists.
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            // closeDrawers closes every open drawer, not only the start one that the check looked
            // at.
            drawer.closeDrawers();
        } else {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.show();
            }
        }
    }


    @Override
    public void onClick(View view) {
        // One handler serves both toolbar icons registered in onCreate; they are told apart only
        // by view id.
        int id = view.getId();
        if (id == R.id.premiumSticker) {

            // isInAppPurchased is a static flag shared across the app; when it is true the click
            // only shows a toast. dialog is not declared in this class and gets its value in
            // onCreate.
            if (!AppControllerZ.isInAppPurchased) {
                if (dialog != null) {
                    dialog.show();
                } else {
                    showToast("You're already a Premium User");
                }
            } else {
                showToast("You're already a Premium User");

            }
        } else if (id == R.id.mh_moreApps) {
            // moreAppsDialog is null only if onCreate stopped before building it, in which case
            // the click does nothing here.
            if (moreAppsDialog != null) {
                moreAppsDialog.show();
            }
        }
        // The counter goes up on every click that reaches this method, whichever view it came
        // from, including clicks that show nothing.
        AppControllerZ.counter++;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the cast below needs the layout's root to be a
        // DrawerLayout; any other root type throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_mainscreen, null, false);

        DrawerLayout parent = (DrawerLayout) view;
        // i always holds the id of the lookup now running. Whichever lookup returns null leaves
        // its id in i through the matching else branch, and the code after the nested checks turns
        // that id into the exception message.
        int i = R.id.appDialog_closeBtn;

        // This lookup searches the whole inflated tree, and the view it finds must be a
        // LinearLayout for the cast to succeed.
        LinearLayout navbar = (LinearLayout) ViewFinder.find(R.id.appDialog_closeBtn, view);
        if (navbar != null) {
            i = R.id.mainscreen_mainlayout;

            // The lookups from here down to the toolbar search inside screen only, so those views
            // must sit under mainscreen_mainlayout. screen is cast to ConstraintLayout when the
            // content binding is built.
            View screen = ViewFinder.find(R.id.mainscreen_mainlayout, view);
            if (screen != null) {
                int aidId = R.id.admob_bannerView;
                FrameLayout adView = (FrameLayout) ViewFinder.find(aidId, screen);

                if (adView != null) {
                    LottieAnimationView fa = (LottieAnimationView) ViewFinder.find(R.id.premiumSticker, screen);

                    if (fa != null) {
                        ImageView ab = (ImageView) ViewFinder.find(R.id.mh_moreApps, screen);

                        if (ab != null) {
                            RecyclerView ms = (RecyclerView) ViewFinder.find(R.id.moreStickerList, screen);
                            if (ms != null) {
                                RecyclerView sl = (RecyclerView) ViewFinder.find(R.id.stickerList, screen);

                                if (sl != null) {
                                    RecyclerView la = (RecyclerView) ViewFinder.find(R.id.latestApps, screen);

                                    if (la != null) {
                                        MaterialToolbar tb = (MaterialToolbar) ViewFinder.find(R.id.mainscreenToolbar, screen);

                                        if (tb != null) {
                                            // Built only once the screen and all seven child views
                                            // were found; every later use of binding.content
                                            // relies on these views.
                                            DashboardContentBinding rootBinding = new DashboardContentBinding((ConstraintLayout) screen, adView, fa, ab, ms, sl, la, tb);

                                            i = R.id.side_appDialog;
                                            NavigationView np = (NavigationView) ViewFinder.find(R.id.side_appDialog, view);

                                            if (np != null) {
                                                // parent fills two of the constructor's arguments,
                                                // next to the navbar view, the content binding and
                                                // the navigation view found just above.
                                                binding = new ActivityBinding(parent, parent, navbar, rootBinding, np);


                                                /** Initialize Dialogs **/
                                                setContentView(parent);
                                                // The tree was set as the content view on the line
                                                // before, so the banner goes into a container that
                                                // is already attached. isInAppPurchased is not
                                                // checked before this call.
                                                AppControllerZ.loadAdaptiveBanner(host, binding.content.bannerContainer);

                                                // connectBilling is called twice; pendingList keeps
                                                // the first result, and billingList, the second, is
                                                // used only by the buy button listener.
                                                pendingList = connectBilling();
                                                ArrayList billingList = connectBilling();

                                                /** for Mh**/
                                                View mhView = getLayoutInflater().inflate(R.layout.dialog_more_stickers_screen, null, false);
                                                // The dialog views are looked up in mhView, the
                                                // more-stickers layout inflated just above without a
                                                // parent. aidId is reused to hold each id before its
                                                // lookup.
                                                aidId = R.id.movedAppsDialog_closeBtn;
                                                ImageView closeBtn = (ImageView) ViewFinder.find(aidId, mhView);

                                                // Each lookup in this chain runs only if the one
                                                // before it succeeded. A null jumps to the matching
                                                // else near the end of the method, which stores that
                                                // view's id in i for the exception.
                                                if (closeBtn != null) {
                                                    aidId = R.id.movedAppsDialog_moreAppsBlockOneContainer;
                                                    ConstraintLayout lyone = (ConstraintLayout) ViewFinder.find(aidId, mhView);

                                                    if (lyone != null) {
                                                        aidId = R.id.movedAppsDialog_moreAppsBlockTwoContainer;
                                                        ConstraintLayout lytwo = (ConstraintLayout) ViewFinder.find(aidId, mhView);

                                                        if (lytwo != null) {
                                                            aidId = R.id.movedAppsDialog_InAppConfirmBtn;
                                                            MaterialButton buy = (MaterialButton) ViewFinder.find(aidId, mhView);

                                                            if (buy != null) {
                                                                aidId = R.id.movedAppsDialog_headPremiumSticker;
                                                                ImageView headPremiumSticker = (ImageView) ViewFinder.find(aidId, mhView);

                                                                if (headPremiumSticker != null) {
                                                                    aidId = R.id.moreStickers_appDialogTitle;
                                                                    AutofitTextView appDialogTitle = (AutofitTextView) ViewFinder.find(aidId, mhView);

                                                                    if (appDialogTitle != null) {
                                                                        aidId = R.id.movedAppsDialog_mhOneTitle;
                                                                        TextView mhOneTitle = (TextView) ViewFinder.find(aidId, mhView);

                                                                        if (mhOneTitle != null) {
                                                                            aidId = R.id.movedAppsDialog_mhOneDescription;
                                                                            TextView mhOneDesc = (TextView) ViewFinder.find(aidId, mhView);

                                                                            if (mhOneDesc != null) {
                                                                                aidId = R.id.movedAppsDialog_mhTwoTitle;
                                                                                TextView mhTwoTitle = (TextView) ViewFinder.find(aidId, mhView);

                                                                                if (mhTwoTitle != null) {
                                                                                    aidId = R.id.movedAppsDialog_mhTwoDescription;
                                                                                    TextView mhTwoDesc = (TextView) ViewFinder.find(aidId, mhView);

                                                                                    if (mhTwoDesc != null) {
                                                                                        aidId = R.id.movedAppsDialog_mhThreeTitle;
                                                                                        TextView mhThreeTitle = (TextView) ViewFinder.find(aidId, mhView);

                                                                                        if (mhThreeTitle != null) {
                                                                                            aidId = R.id.movedAppsDialog_mhThreeDescription;
                                                                                            TextView mhThreeDesc = (TextView) ViewFinder.find(aidId, mhView);

                                                                                            if (mhThreeDesc != null) {
                                                                                                aidId = R.id.movedAppsDialog_mhFourthTitle;
                                                                                                TextView mhFourTitle = (TextView) ViewFinder.find(aidId, mhView);

                                                                                                if (mhFourTitle != null) {
                                                                                                    aidId = R.id.movedAppsDialog_mhFourthDescription;
                                                                                                    TextView mhFourDesc = (TextView) ViewFinder.find(aidId, mhView);

                                                                                                    if (mhFourDesc != null) {
                                                                                                        aidId = R.id.movedAppsDialog_moreAppsBlockTitleOne;
                                                                                                        TextView bkOneTitle = (TextView) ViewFinder.find(aidId, mhView);

                                                                                                        if (bkOneTitle != null) {
                                                                                                            aidId = R.id.movedAppsDialog_moreAppsBlockTitleTwo;
                                                                                                            TextView bkTwoTitle = (TextView) ViewFinder.find(aidId, mhView);

                                                                                                            if (bkTwoTitle != null) {
                                                                                                                aidId = R.id.movedAppsDialog_moreAppsBlockTitleThree;
                                                                                                                AutofitTextView bkThreeTitle = (AutofitTextView) ViewFinder.find(aidId, mhView);
                                                                                                                ConstraintLayout rl;

                                                                                                                if (bkThreeTitle != null) {
                                                                                                                    // This lookup uses the rows' subtitle id, which is also
                                                                                                                    // what the matching else branch reports when the view is
                                                                                                                    // missing.
                                                                                                                    aidId = R.id.item_subtitle;
                                                                                                                    TextView extraTitle = (TextView) ViewFinder.find(aidId, mhView);

                                                                                                                    if (extraTitle != null) {
                                                                                                                        // mhView itself becomes the premium dialog's
                                                                                                                        // content, so its root must be a ConstraintLayout.
                                                                                                                        rl = (ConstraintLayout) mhView;

                                                                                                                        // show premium  dialog
                                                                                                                        dialog = new Dialog(host, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                                                                                                        // The dialog uses a translucent, full-screen theme
                                                                                                                        // with no title bar. Its window is sized to fill the
                                                                                                                        // screen in both directions with a transparent
                                                                                                                        // background, and setCancelable(true) lets the back
                                                                                                                        // key close it.
                                                                                                                        dialog.setContentView(rl);
                                                                                                                        dialog.setCancelable(true);
                                                                                                                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                                                                                                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                                                                                                                        // The close button and the title get the same
                                                                                                                        // listener type, with indices 0 and 1. The buy
                                                                                                                        // button gets this activity twice (this and host),
                                                                                                                        // the second billing list, and 1.
                                                                                                                        closeBtn.setOnClickListener(new IndexedClickListener(this, INITIAL_INDEX));

                                                                                                                        buy.setOnClickListener(new BuyButtonListener(this, host, billingList, 1));

                                                                                                                        appDialogTitle.setOnClickListener(new IndexedClickListener(this, INITIAL_INDEX + 1));

                                                                                                                        // Runs on every onCreate, so a user without the
                                                                                                                        // purchase sees this dialog each time the activity
                                                                                                                        // is created, and a purchaser gets the toast
                                                                                                                        // instead. dialog was assigned a few lines above, so
                                                                                                                        // its null check passes here.
                                                                                                                        if (!AppControllerZ.isInAppPurchased && dialog != null) {
                                                                                                                            dialog.show();
                                                                                                                        } else {
                                                                                                                            showToast("You're already a Premium User");

                                                                                                                        }

                                                                                                                        /** for rate Us dialog **/
                                                                                                                        View hlpView = getLayoutInflater().inflate(R.layout.dialog_rateus_screen, null, false);
                                                                                                                        // The rate-us layout has its own admob_bannerView.
                                                                                                                        // adView now holds that view, and the main screen's
                                                                                                                        // banner container is no longer reached through this
                                                                                                                        // variable.
                                                                                                                        aidId = R.id.admob_bannerView;
                                                                                                                        adView = (FrameLayout) ViewFinder.find(aidId, hlpView);

                                                                                                                        if (adView != null) {
                                                                                                                            aidId = R.id.rateusDialog_appUrl;
                                                                                                                            TextView url = (TextView) ViewFinder.find(aidId, hlpView);

                                                                                                                            if (url != null) {
                                                                                                                                // hlpView becomes the bottom sheet's content, so it
                                                                                                                                // also needs a ConstraintLayout root.
                                                                                                                                rl = (ConstraintLayout) hlpView;

                                                                                                                                // Initialize Bottom Sheet
                                                                                                                                bottomSheetDialog = new Dialog(host);
                                                                                                                                // The sheet uses the default dialog theme. When it
                                                                                                                                // has a window, the window spans the full width,
                                                                                                                                // wraps its height and sits at the bottom of the
                                                                                                                                // screen with a transparent background.
                                                                                                                                bottomSheetDialog.setContentView(rl);
                                                                                                                                bottomSheetDialog.setCancelable(true);
                                                                                                                                if (bottomSheetDialog.getWindow() != null) {
                                                                                                                                    bottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                                                                                                                    bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                                                                    bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                                                                                                                                }

                                                                                                                                if (bottomSheetDialog != null) {
                                                                                                                                    // The secondary banner is requested only for users
                                                                                                                                    // without the purchase. The rate link below gets its
                                                                                                                                    // listener either way.
                                                                                                                                    if (!AppControllerZ.isInAppPurchased) {
                                                                                                                                        // The builder is created with 5, and its config,
                                                                                                                                        // cast to RequestConfig, gets 5000 in
                                                                                                                                        // httpTimeoutMillis before the AdRequest is built
                                                                                                                                        // from that builder.
                                                                                                                                        AdRequestBuilder requestBuilder = new AdRequestBuilder(5);
                                                                                                                                        ((RequestConfig) requestBuilder.config).httpTimeoutMillis = 5000;
                                                                                                                                        AppControllerZ.loadSecondaryBannerAd(adView, new AdRequest(requestBuilder), AdPlacement.DEFAULT_SIZE);
                                                                                                                                    }
                                                                                                                                    // The link's listener gets the activity and 7.
                                                                                                                                    url.setOnClickListener(new ContinueOrRateListener(host, 7));

                                                                                                                                }

                                                                                                                                /** for more app section **/
                                                                                                                                moreAppsDialog = new Dialog(host, R.style.Dialog);
                                                                                                                                // This dialog takes a layout resource id and not an
                                                                                                                                // inflated view. When it has a window, the window
                                                                                                                                // fills the screen with a white background and uses
                                                                                                                                // DialogAnimation as its window animation.
                                                                                                                                moreAppsDialog.setContentView(R.layout.dialog_more_apps_screen);
                                                                                                                                moreAppsDialog.setCancelable(true);
                                                                                                                                if (moreAppsDialog.getWindow() != null) {
                                                                                                                                    moreAppsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                                                                                                                    moreAppsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                                                                                                                    moreAppsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                                                                                                                }

                                                                                                                                // Both views are taken from the dialog after
                                                                                                                                // setContentView and are used later without a null
                                                                                                                                // check, so dialog_more_apps_screen must contain
                                                                                                                                // both ids or setAdapter and setOnClickListener
                                                                                                                                // throw NullPointerException.
                                                                                                                                ImageView closeButton = moreAppsDialog.findViewById(R.id.movedAppsDialog_closeBtn);
                                                                                                                                RecyclerView hScrollView = moreAppsDialog.findViewById(R.id.movedAppsDialog_hScrollView);

                                                                                                                                // The apps raw resource is read into a string in
                                                                                                                                // 1024-char chunks, decoded as UTF-8. A read error
                                                                                                                                // is printed and the text read up to that point is
                                                                                                                                // kept, and the stream is closed in finally on every
                                                                                                                                // path.
                                                                                                                                ArrayList<MoreAppItem> moreAppsLists = new ArrayList<>();
                                                                                                                                String json = "";
                                                                                                                                InputStream stream = this.getResources().openRawResource(R.raw.apps);
                                                                                                                                Writer writer = new StringWriter();
                                                                                                                                char[] buffer = new char[1024];

                                                                                                                                try {
                                                                                                                                    Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
                                                                                                                                    int n;
                                                                                                                                    while ((n = reader.read(buffer)) != -1) {
                                                                                                                                        writer.write(buffer, 0, n);
                                                                                                                                    }
                                                                                                                                } catch (Exception e) {
                                                                                                                                    e.printStackTrace();
                                                                                                                                } finally {
                                                                                                                                    try {
                                                                                                                                        stream.close();
                                                                                                                                    } catch (IOException e) {
                                                                                                                                        e.printStackTrace();
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                // Text that is not a JSON object makes the
                                                                                                                                // JSONObject constructor throw. The catch below then
                                                                                                                                // leaves moreAppsLists empty, and the adapter
                                                                                                                                // receives the empty list.
                                                                                                                                json = writer.toString();
                                                                                                                                try {
                                                                                                                                    JSONObject jsonobj = new JSONObject(json);
                                                                                                                                    // getJSONArray throws if "moreApps" is absent or not
                                                                                                                                    // an array, which also ends in the catch with an
                                                                                                                                    // empty list.
                                                                                                                                    JSONArray albumArray = jsonobj.getJSONArray("moreApps");
                                                                                                                                    // Each record must hold the four keys read below,
                                                                                                                                    // since getString throws JSONException when a key is
                                                                                                                                    // absent. That ends the loop and keeps the items
                                                                                                                                    // added before it: with three records where the
                                                                                                                                    // second lacks appUrl, the list ends with one item.
                                                                                                                                    for (int i2 = 0; albumArray.length() > i2; i2++) {
                                                                                                                                        MoreAppItem post = new MoreAppItem();
                                                                                                                                        JSONObject rec = albumArray.getJSONObject(i2);
                                                                                                                                        rec.getString("appTitle");
                                                                                                                                        // Of the record's values, iconPath and appUrl are
                                                                                                                                        // the ones stored on the item.
                                                                                                                                        post.iconPath = rec.getString("appIconPath");
                                                                                                                                        post.appUrl = rec.getString("appUrl");
                                                                                                                                        rec.getString("appRating");
                                                                                                                                        moreAppsLists.add(post);
                                                                                                                                    }
                                                                                                                                } catch (JSONException e) {
                                                                                                                                    e.printStackTrace();
                                                                                                                                }

                                                                                                                                // The adapter is built with the activity, the parsed
                                                                                                                                // list and 0, and it gets the list even after a
                                                                                                                                // parse failure.
                                                                                                                                hScrollView.setAdapter(new ItemAdapter(host, moreAppsLists, 0));


                                                                                                                                // The same listener type serves the snackbar's
                                                                                                                                // Install action, with index 0 here and 1 there.
                                                                                                                                closeButton.setOnClickListener(new DashboardDialogClickListener(this, INITIAL_INDEX));

                                                                                                                                // The toolbar becomes the support action bar before
                                                                                                                                // the drawer listener below receives the same
                                                                                                                                // toolbar.
                                                                                                                                setSupportActionBar(binding.content.toolbar);
                                                                                                                                // The task gets the activity, 0 and 1. onDestroy
                                                                                                                                // later cancels it unless it is already cancelled.
                                                                                                                                loadTask = new DataLoadTask(host, 0, 1);
                                                                                                                                loadTask.execute();
                                                                                                                                // Both icons route to onClick, which tells them
                                                                                                                                // apart by id.
                                                                                                                                binding.content.premiumIcon.setOnClickListener(this);
                                                                                                                                binding.content.moreAppsIcon.setOnClickListener(this);


                                                                                                                                // The listener gets this activity twice (this and
                                                                                                                                // host are the same object), along with the drawer
                                                                                                                                // and the toolbar. Once added, it receives the
                                                                                                                                // drawer's open, close and slide events.
                                                                                                                                DashboardDrawerListener drawerListener = new DashboardDrawerListener(this, host, binding.drawerLayout, binding.content.toolbar);
                                                                                                                                binding.drawerLayout.addDrawerListener(drawerListener);
                                                                                                                                // A transparent scrim and zero elevation leave the
                                                                                                                                // content undimmed and with no drawer shadow while
                                                                                                                                // the drawer is open.
                                                                                                                                binding.drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
                                                                                                                                binding.drawerLayout.setDrawerElevation(0);

                                                                                                                                // sync the toggle's arrow and description with the drawer state
                                                                                                                                DrawerLayout toggleDrawer = drawerListener.drawerLayout;
                                                                                                                                // The same start-drawer check as in onBackPressed
                                                                                                                                // decides whether setIndicatorProgress gets 1.0 or 0.0.
                                                                                                                                View startDrawer = toggleDrawer.findDrawerWithGravity(GravityCompat.START);
                                                                                                                                if (startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) {
                                                                                                                                    // setIndicatorProgress takes a fraction, with 1.0 and 0.0 as
                                                                                                                                    // the two ends.
                                                                                                                                    drawerListener.setIndicatorProgress(1.0F);
                                                                                                                                } else {
                                                                                                                                    drawerListener.setIndicatorProgress(0.0F);
                                                                                                                                }
                                                                                                                                // Only when animateIcon is set is the up indicator
                                                                                                                                // replaced with the listener's arrowDrawable. Its
                                                                                                                                // content description is closeDescRes when the start
                                                                                                                                // drawer is open and openDescRes otherwise.
                                                                                                                                if (drawerListener.animateIcon) {
                                                                                                                                    NavigationIconDrawable slider = drawerListener.arrowDrawable;
                                                                                                                                    View openDrawer = toggleDrawer.findDrawerWithGravity(GravityCompat.START);
                                                                                                                                    int contentDescRes = openDrawer != null && DrawerLayout.isDrawerOpen(openDrawer)
                                                                                                                                            ? drawerListener.closeDescRes : drawerListener.openDescRes;
                                                                                                                                    boolean warned = drawerListener.warnedForDisplayHomeAsUp;
                                                                                                                                    ToggleDelegate delegate = drawerListener.drawerDelegate;
                                                                                                                                    // The warning is logged only while
                                                                                                                                    // warnedForDisplayHomeAsUp is still false and the
                                                                                                                                    // delegate reports the navigation icon as not
                                                                                                                                    // visible. The flag is set right after, so this code
                                                                                                                                    // logs the warning at most once per listener.
                                                                                                                                    if (!warned && !delegate.isNavigationVisible()) {
                                                                                                                                        Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                                                                                                                                        drawerListener.warnedForDisplayHomeAsUp = true;
                                                                                                                                    }
                                                                                                                                    // The delegate receives the drawable and the chosen
                                                                                                                                    // description resource together, so the icon and its
                                                                                                                                    // description stay matched.
                                                                                                                                    delegate.setActionBarUpIndicator(slider, contentDescRes);
                                                                                                                                }


                                                                                                                                /** for Drawer Layout implementation **/
                                                                                                                                binding.navigationView.setNavigationItemSelectedListener(this);


                                                                                                                                /** for Latest App List and Adapter **/
                                                                                                                                ArrayList<LatestAppItem> pi = new ArrayList<>();
                                                                                                                                // The same apps resource is opened and read again
                                                                                                                                // with the same chunked UTF-8 loop, this time for
                                                                                                                                // its "latest_data" array in place of "moreApps".
                                                                                                                                String json1 = "";
                                                                                                                                InputStream stream1 = this.getResources().openRawResource(R.raw.apps);
                                                                                                                                Writer writer1 = new StringWriter();
                                                                                                                                char[] buffer1 = new char[1024];

                                                                                                                                try {
                                                                                                                                    Reader reader = new BufferedReader(new InputStreamReader(stream1, StandardCharsets.UTF_8));
                                                                                                                                    int n;
                                                                                                                                    while ((n = reader.read(buffer1)) != -1) {
                                                                                                                                        writer1.write(buffer1, 0, n);
                                                                                                                                    }
                                                                                                                                } catch (Exception e) {
                                                                                                                                    e.printStackTrace();
                                                                                                                                } finally {
                                                                                                                                    try {
                                                                                                                                        stream1.close();
                                                                                                                                    } catch (IOException e) {
                                                                                                                                        e.printStackTrace();
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                json1 = writer1.toString();
                                                                                                                                try {
                                                                                                                                    JSONObject jsonobj = new JSONObject(json1);
                                                                                                                                    // Each record needs string values for identifier,
                                                                                                                                    // title, iconPath and size, and a number for type.
                                                                                                                                    // As in the first pass, the first record that throws
                                                                                                                                    // ends parsing and keeps the items added before it.
                                                                                                                                    JSONArray albumArray = jsonobj.getJSONArray("latest_data");
                                                                                                                                    for (int i2 = 0; albumArray.length() > i2; i2++) {
                                                                                                                                        LatestAppItem post = new LatestAppItem();
                                                                                                                                        JSONObject rec = albumArray.getJSONObject(i2);
                                                                                                                                        // title is stored as name, iconPath as icon and type
                                                                                                                                        // as dataType; identifier and size keep their key
                                                                                                                                        // names.
                                                                                                                                        post.identifier = rec.getString("identifier");
                                                                                                                                        post.name = rec.getString("title");
                                                                                                                                        post.icon = rec.getString("iconPath");
                                                                                                                                        post.size = rec.getString("size");
                                                                                                                                        post.dataType = rec.getInt("type");
                                                                                                                                        pi.add(post);
                                                                                                                                    }
                                                                                                                                } catch (JSONException e) {
                                                                                                                                    e.printStackTrace();
                                                                                                                                }

                                                                                                                                // The field and the adapter below receive the same
                                                                                                                                // pi list.
                                                                                                                                this.latestApps = pi;
                                                                                                                                // A DashboardHandler built with this activity goes
                                                                                                                                // to the adapter here, and another one becomes the
                                                                                                                                // success listener in checkForUpdate.
                                                                                                                                DashboardAdapter latestAppsAdapter = new DashboardAdapter(ctx, pi, new DashboardHandler(this));
                                                                                                                                binding.content.latestApps.setAdapter(latestAppsAdapter);

                                                                                                                                // From here to the end of the block, ctx is this
                                                                                                                                // local application context and not the field.
                                                                                                                                Context ctx = getApplicationContext();

                                                                                                                                {
                                                                                                                                    UpdateComponent component;
                                                                                                                                    // The component is built only once and kept in a
                                                                                                                                    // static field, under a lock on
                                                                                                                                    // UpdateManagerFactory.class so that concurrent
                                                                                                                                    // callers cannot build two. Every later onCreate
                                                                                                                                    // reuses it.
                                                                                                                                    synchronized (UpdateManagerFactory.class) {
                                                                                                                                        if (UpdateManagerFactory.component == null) {
                                                                                                                                            ServiceClientBuilder clientBuilder = new ServiceClientBuilder();
                                                                                                                                            Context appContext = ctx.getApplicationContext();
                                                                                                                                            // getApplicationContext can return null, and the
                                                                                                                                            // given context is used in that case.
                                                                                                                                            if (appContext == null) {
                                                                                                                                                appContext = ctx;
                                                                                                                                            }

                                                                                                                                            // The builder's contextModule wraps the chosen
                                                                                                                                            // context before build() produces the component.
                                                                                                                                            clientBuilder.contextModule = new AppContextHolder(appContext);
                                                                                                                                            UpdateManagerFactory.component = clientBuilder.build();
                                                                                                                                        }

                                                                                                                                        component = UpdateManagerFactory.component;
                                                                                                                                    }

                                                                                                                                    // managerProvider yields the controller, which is
                                                                                                                                    // cast to AppUpdateController. The new listener is
                                                                                                                                    // registered before the first update check starts.
                                                                                                                                    this.updateManager = (AppUpdateController) component.managerProvider.get();
                                                                                                                                    this.updateCallback = new InstallStateListener(this);
                                                                                                                                    this.updateManager.registerListener(this.updateCallback);
                                                                                                                                }

                                                                                                                                // This must come after the block above, because
                                                                                                                                // checkForUpdate reads updateManager without a null
                                                                                                                                // check.
                                                                                                                                checkForUpdate();

                                                                                                                                // This is the only normal exit from onCreate; every
                                                                                                                                // failed lookup instead falls through to the
                                                                                                                                // exception at the end.
                                                                                                                                return;
                                                                                                                            }

                                                                                                                            // Reached when the rate link view is not found. The
                                                                                                                            // else branches from here outward each name the view
                                                                                                                            // whose lookup returned null, from the innermost
                                                                                                                            // check back to the first.
                                                                                                                            i = R.id.rateusDialog_appUrl;
                                                                                                                        } else {
                                                                                                                            // Here admob_bannerView refers to the rate-us
                                                                                                                            // layout's banner, which has the same id as the
                                                                                                                            // main-screen banner check further down.
                                                                                                                            i = R.id.admob_bannerView;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Set when the lookup of item_subtitle in the
                                                                                                                        // more-stickers layout returns null.
                                                                                                                        i = R.id.item_subtitle;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.movedAppsDialog_moreAppsBlockTitleThree;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.movedAppsDialog_moreAppsBlockTitleTwo;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.movedAppsDialog_moreAppsBlockTitleOne;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.movedAppsDialog_mhFourthDescription;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.movedAppsDialog_mhFourthTitle;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.movedAppsDialog_mhThreeDescription;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.movedAppsDialog_mhThreeTitle;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.movedAppsDialog_mhTwoDescription;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.movedAppsDialog_mhTwoTitle;
                                                                                }
                                                                            } else {
                                                                                i = R.id.movedAppsDialog_mhOneDescription;
                                                                            }
                                                                        } else {
                                                                            i = R.id.movedAppsDialog_mhOneTitle;
                                                                        }
                                                                    } else {
                                                                        i = R.id.moreStickers_appDialogTitle;
                                                                    }
                                                                } else {
                                                                    i = R.id.movedAppsDialog_headPremiumSticker;
                                                                }
                                                            } else {
                                                                i = R.id.movedAppsDialog_InAppConfirmBtn;
                                                            }
                                                        } else {
                                                            i = R.id.movedAppsDialog_moreAppsBlockTwoContainer;
                                                        }
                                                    } else {
                                                        i = R.id.movedAppsDialog_moreAppsBlockOneContainer;
                                                    }
                                                } else {
                                                    // Set when the more-stickers layout has no close
                                                    // button; by this point the main content view is
                                                    // already set and the banner load has been started.
                                                    i = R.id.movedAppsDialog_closeBtn;
                                                }
                                            } else {
                                                i = R.id.side_appDialog;
                                            }
                                        } else {
                                            i = R.id.mainscreenToolbar;
                                        }
                                    } else {
                                        i = R.id.latestApps;
                                    }
                                } else {
                                    i = R.id.stickerList;
                                }
                            } else {
                                i = R.id.moreStickerList;
                            }
                        } else {
                            i = R.id.mh_moreApps;
                        }
                    } else {
                        i = R.id.premiumSticker;
                    }
                } else {
                    i = R.id.admob_bannerView;
                }
            }
        } else {
            i = R.id.appDialog_closeBtn;
        }

        // getResourceName turns the stored id into its full resource name. For example, if the
        // toolbar lookup fails, i holds R.id.mainscreenToolbar and the message names that
        // resource.
        String missingId = view.getResources().getResourceName(i);
        // When a lookup in one of the dialog layouts fails, setContentView, the banner load and
        // possibly the premium dialog have already run before this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // loadTask is null only when onCreate stopped before creating it. cancel(true) is skipped
        // when the task is already cancelled.
        if ((null != loadTask) && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    /**
     * Requests update info for the app's package and adds a DashboardHandler as the success
     * listener; a failed task gets no listener here.
     */
    public final void checkForUpdate() {
        AppUpdateController controller = updateManager;
        // The package name comes from the controller's own context.
        String packageName = controller.context.getPackageName();
        AppUpdateService service = controller.service;
        PlayCoreTaskRunner runner = service.runner;
        Task task;
        // With no runner, no request is sent. The error is logged under the tag "PlayCore" when
        // ERROR is loggable, and the task fails at once with ErrorCodeException(-9), so the
        // success listener never runs.
        if (runner == null) {
            Object[] args = {-9};
            PlayCoreLogger logger = AppUpdateService.logger;
            // The isLoggable check means the message is formatted only when ERROR logging is on
            // for that tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args));
            }
            task = Tasks.forException(new ErrorCodeException(-9));
        } else {
            Object[] args = {packageName};
            AppUpdateService.logger.info("requestUpdateInfo(%s)", args);
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The inner UpdateInfoTask holds the service and the package name, and the outer one
            // wraps it together with the runner. Both share source, and the outer one is posted to
            // the runner's handler, so the request runs on that handler's thread and the returned
            // task completes once source is set.
            UpdateInfoTask request = new UpdateInfoTask(service, source, source, packageName, 0);
            UpdateInfoTask runnable = new UpdateInfoTask(runner, source, source, request, 2);
            runner.getHandler().post(runnable);
            task = source.getTask();
        }
        // Attached after both branches, so it goes on whichever task was produced. A listener
        // added to a task that has already succeeded is still called.
        task.addOnSuccessListener(new DashboardHandler(this));
    }

    // Custom Snackbar to notify user about downloaded app
    public final void showUpdateSnackbar() {
        // main holds the parent chosen for the snackbar. The walk starts at the root of the
        // window's view tree.
        ViewGroup main = null;
        View view = findViewById(android.R.id.content).getRootView();

        // A CoordinatorLayout is chosen at once, and so is a FrameLayout with the content id. Any
        // other FrameLayout is kept as a fallback while the walk moves on to its parent, stopping
        // when the parent is not a View. For example, a root FrameLayout without the content id
        // whose parent is not a View ends up as main.
        do {
            if (view instanceof CoordinatorLayout) {
                main = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    main = (ViewGroup) view;
                    break;
                } else {
                    main = (ViewGroup) view;
                }
            }

            if (view != null) {
                ViewParent parent = view.getParent();
                view = (parent instanceof View) ? (View) parent : null;
            }
        } while (view != null);

        // If the walk met no CoordinatorLayout and no FrameLayout, this throws
        // IllegalArgumentException.
        if (main == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            Context snackbarContext = main.getContext();
            LayoutInflater inflater = LayoutInflater.from(snackbarContext);
            // Entries 0 and 1 of SNACKBAR_ATTRS are read as resource ids, with -1 when unset. The
            // custom_snackbar layout is used only if both are set, otherwise
            // design_layout_snackbar_include. The TypedArray is recycled as soon as both values
            // are read.
            TypedArray ta = snackbarContext.obtainStyledAttributes(CustomSnackbar.SNACKBAR_ATTRS);
            int snackbarLayoutResId = ta.getResourceId(0, -1);
            int messageTextViewId = ta.getResourceId(1, -1);
            ta.recycle();
            boolean hasCustomLayout = (snackbarLayoutResId != -1) && (messageTextViewId != -1);
            // main is passed as the parent for layout parameters but is not attached to. The
            // inflated view must be a SnackbarContentLayout for the cast to succeed, and the
            // snackbar receives it twice.
            final SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(hasCustomLayout ? R.layout.custom_snackbar : R.layout.design_layout_snackbar_include, main, false);

            CustomSnackbar snackbar = new CustomSnackbar(snackbarContext, main, content, content);
            // The snackbar's view must have a SnackbarContentLayout as its first child, or this
            // cast throws. The message text is fixed.
            SnackbarContentLayout subCont = ((SnackbarContentLayout) snackbar.view.getChildAt(0));
            subCont.getMessageView().setText("New app is ready!");

            // -2 keeps the snackbar shown until it is dismissed
            snackbar.duration = -2;

            // The Install action's SnackbarActionListener gets the snackbar, 0 and this
            // DashboardDialogClickListener with index 1. hasAction records whether an action is
            // shown, and the duration logic below reads it.
            DashboardDialogClickListener btnCLick = new DashboardDialogClickListener(this, 1);
            Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty("Install")) {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("Install");
                actionView.setOnClickListener(new SnackbarActionListener(snackbar, 0, btnCLick));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            }

            // The action colour is applied once the action is set up, on the action view fetched
            // again from the same content layout.
            int actionTextColor = getResources().getColor(R.color.snackbar_action);

            SnackbarContentLayout contentLayout = ((SnackbarContentLayout) snackbar.view.getChildAt(0));
            actionView = contentLayout.getActionView();
            actionView.setTextColor(actionTextColor);

            // The same shared manager instance queues every snackbar that goes through it.
            SnackbarManager manager = SnackbarManager.getInstance();
            int duration = snackbar.duration;

            // The adjustment applies only when the duration is not -2. On Android Q and later, the
            // accessibility manager's recommended timeout replaces it, counting content controls
            // only when there is an action. On older versions, an action together with touch
            // exploration changes it to -2. With -2 set above, the value passes through unchanged.
            if (duration != -2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    duration = snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0) | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                } else if (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()) {
                    duration = -2;
                }
            }

            SnackbarCallback callback = snackbar.managerCallback;
            Object object = manager.lock;

            // The queue is changed only while manager.lock is held, the same lock that other
            // callers of this manager take.
            synchronized (object) {
                // If this snackbar is already current, only its duration changes: messages tagged
                // with its record are removed and the timeout is scheduled again with the new
                // value.
                if (manager.isCurrent(callback)) {
                    SnackbarTimeout currentSnackbar = manager.currentSnackbar;
                    currentSnackbar.duration = duration;

                    manager.handler.removeCallbacksAndMessages(currentSnackbar);
                    manager.scheduleTimeout(manager.currentSnackbar);
                } else {
                    // Otherwise it becomes the next snackbar. A next record whose weakly held
                    // callback is this snackbar's callback just gets the new duration, and in any
                    // other case a new SnackbarTimeout replaces the next record.
                    if ((manager.nextSnackbar != null) && (callback != null) && manager.nextSnackbar.callback.get() == callback) {
                        manager.nextSnackbar.duration = duration;
                    } else {
                        manager.nextSnackbar = new SnackbarTimeout(duration, callback);
                    }

                    SnackbarTimeout currentSnackbar = manager.currentSnackbar;

                    // If there is a current snackbar and cancelSnackbar with 4 returns true, the
                    // next record stays queued and nothing more happens here. Otherwise the
                    // current slot is cleared and showNext displays the next record.
                    if (currentSnackbar != null && manager.cancelSnackbar(currentSnackbar, 4)) {
                    } else {
                        manager.currentSnackbar = null;
                        manager.showNext();
                    }
                }
            }

            return;
        }
    }

}
