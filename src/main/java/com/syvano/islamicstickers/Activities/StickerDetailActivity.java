/*
 * Shows one sticker pack from the values in its launching intent and lets the user add it to
 * WhatsApp. onCreate builds the view binding and loads a banner and, on some visits, a loading ad.
 * It then reads installed pack identifiers from the "installedStk" preferences to set the add
 * button's state, loads the pack image with Glide from the external cache "data" folder, and
 * starts a DataLoadTask. When a result for request code 200 comes back, onActivityResult records
 * the pack as installed and disables the button. adShown carries state from onCreate to
 * onActivityResult so both don't show an ad on the same visit. showAdDialog presents the premium
 * offer, and onDestroy cancels the load task.
 */
package com.syvano.islamicstickers.Activities;

import tasks.DataLoadTask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import bindings.StickerDetailBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.syvano.islamicstickers.Admob.AppControllerZ;
import com.syvano.islamicstickers.MainActivity;
import com.syvano.islamicstickers.R;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.listeners.BuyButtonListener;
import app.listeners.StickerDetailClickListener;

public class StickerDetailActivity extends MainActivity {
    public StickerDetailBinding binding;
    public String packIdentifier;
    public String packName;


    public DataLoadTask loadTask;

    public String packSize;
    public String packIcon;
    /**
     * Filled in onCreate from connectBilling.
     */
    public ArrayList loadedStickers;

    public ArrayList stickerList;


    public int clickCount;
    /**
     * Identifiers of packs already added, read from and written back to the "stk" string set.
     */
    public ArrayList installedIds;
    public SharedPreferences installedPrefs;
    /**
     * Comes from the "dataType" intent extra, defaulting to 1. The value 2 switches to the flat
     * image path and the preview-with-badge layout.
     */
    public int dataType;
    /**
     * Set true when onCreate has just shown a loading ad, so that onActivityResult does not show a
     * second one.
     */
    public boolean adShown = false;


    public static final int INITIAL_VALUE = 0x00000000;


    public final StickerDetailActivity self = this;
    public final StickerDetailActivity context = this;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 200 is the request code this class handles. A result code of 0 equals
        // Activity.RESULT_CANCELED, and any other code is treated as the pack having been added.
        if (requestCode == 200) {

            if (resultCode == 0) {
                // A cancelled result may carry a "validation_error" extra, which is only logged.
                if (data == null) return;
                String validationError = data.getStringExtra("validation_error");
                if (validationError != null)
                    Log.e("AddStickerPackActivity", "Validation failed:" + validationError);

            } else {


                if (installedPrefs != null) {
                    SharedPreferences.Editor editor = installedPrefs.edit();

                    // The contains check keeps each identifier in the list once. The whole list is
                    // then written as a new HashSet, replacing the stored set.
                    if (installedIds != null && !installedIds.contains(String.valueOf(packIdentifier))) {
                        installedIds.add(String.valueOf(packIdentifier));


                        editor.putStringSet("stk", new HashSet<>(installedIds));

                        editor.apply();

                    }

                }

                // The button is disabled even when installedPrefs is null and nothing was
                // recorded.
                binding.actionButton.setText("Already Added");
                binding.actionButton.setEnabled(false);


                // A loading ad is shown only to non-purchasers whose onCreate did not already show
                // one.
                if (!AppControllerZ.isInAppPurchased) {
                    if (!adShown)
                        AppControllerZ.showLoadingAd(self);
                }

            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated without a parent, so the lookups below search the detached tree.
        View view = getLayoutInflater().inflate(R.layout.activity_sticker_detail, null, false);

        // Look up every required view in turn; the first missing one is reported below
        int missingId = R.id.admob_bannerView;
        FrameLayout adContainer = (FrameLayout) ViewFinder.find(R.id.admob_bannerView, view);
        if (adContainer != null) {
            missingId = R.id.add_to_whatsapp_button;
            MaterialButton actionButton = (MaterialButton) ViewFinder.find(R.id.add_to_whatsapp_button, view);
            if (actionButton != null) {
                missingId = R.id.premiumSticker;
                LottieAnimationView topAnimation = (LottieAnimationView) ViewFinder.find(R.id.premiumSticker, view);
                if (topAnimation != null) {
                    missingId = R.id.icon_card;
                    CardView iconCard = (CardView) ViewFinder.find(R.id.icon_card, view);
                    if (iconCard != null) {
                        missingId = R.id.movedAppsDialog_moreAppsBlockOneContainer;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.find(R.id.movedAppsDialog_moreAppsBlockOneContainer, view);
                        if (contentLayout != null) {
                            missingId = R.id.image_card;
                            CardView imageCard = (CardView) ViewFinder.find(R.id.image_card, view);
                            if (imageCard != null) {
                                missingId = R.id.item_image;
                                ImageView iconImage = (ImageView) ViewFinder.find(R.id.item_image, view);
                                if (iconImage != null) {
                                    missingId = R.id.preview_image;
                                    ImageView previewImage = (ImageView) ViewFinder.find(R.id.preview_image, view);
                                    if (previewImage != null) {
                                        missingId = R.id.lock_anim;
                                        LottieAnimationView badgeAnimation = (LottieAnimationView) ViewFinder.find(R.id.lock_anim, view);
                                        if (badgeAnimation != null) {
                                            missingId = R.id.sticker_recycler;
                                            RecyclerView stickerRecycler = (RecyclerView) ViewFinder.find(R.id.sticker_recycler, view);
                                            if (stickerRecycler != null) {
                                                missingId = R.id.mainscreenToolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.find(R.id.mainscreenToolbar, view);
                                                if (toolbar != null) {
                                                    missingId = R.id.item_title;
                                                    TextView headerText = (TextView) ViewFinder.find(R.id.item_title, view);
                                                    if (headerText != null) {
                                                        missingId = R.id.item_subtitle;
                                                        TextView subText = (TextView) ViewFinder.find(R.id.item_subtitle, view);
                                                        if (subText != null) {
                                                            // The cast assumes the layout root is a
                                                            // ConstraintLayout.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                            binding = new StickerDetailBinding(rootLayout, adContainer, actionButton,
                                                                    topAnimation, iconCard, contentLayout, imageCard,
                                                                    iconImage, previewImage, badgeAnimation,
                                                                    stickerRecycler, toolbar, headerText, subText);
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
        // missingId holds the id of the first lookup that returned null, and the exception names
        // it by its full resource name.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);

        AppControllerZ.loadAdaptiveBanner(self, binding.adContainer);

        // Shows a loading ad when AppControllerZ.counter is a positive multiple of 3. Example: 3
        // or 6 shows one, while 0 or 4 does not.
        if (AppControllerZ.counter > 0 && AppControllerZ.counter % 3 == 0) AppControllerZ.showLoadingAd(this);

        // The pack's details come from intent extras, and any string extra may be null; later
        // steps guard packName, packSize and packIcon.
        packIdentifier = getIntent().getStringExtra("identifier");
        packName = getIntent().getStringExtra("packName");
        packSize = getIntent().getStringExtra("packSize");
        packIcon = getIntent().getStringExtra("packIcon");
        dataType = getIntent().getIntExtra("dataType", 1);

        loadedStickers = connectBilling();

        installedPrefs = getSharedPreferences("installedStk", Context.MODE_PRIVATE);


        SharedPreferences countPrefs = context.getSharedPreferences("count2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = countPrefs.edit();
        // The stored click count defaults to 0 and is only read here, not incremented.
        clickCount = countPrefs.getInt("pr2", 0);


        installedIds = new ArrayList();
        // getStringSet returns null when "stk" was never written. Copying the set into a new
        // ArrayList keeps later additions off the set that SharedPreferences returned.
        Set<String> stringSet = installedPrefs.getStringSet("stk", null);

        if (stringSet != null)
            installedIds = new ArrayList(stringSet);


        System.out.println("bbbbbbbbop001-=" + installedIds.toString()+" "+ dataType+" "+packIdentifier+" : "+packName);


        if (!AppControllerZ.isInAppPurchased) {
            // For non-purchasers, a count that is a positive multiple of 3 shows an ad and marks
            // adShown. Example: 3 shows an ad, while 4 or 0 sets adShown false.
            if (clickCount > 0 && clickCount % 3 == 0) {
                adShown = true;
                AppControllerZ.showLoadingAd(self);
            } else
                adShown = false;
        }

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new StickerDetailClickListener(this, 0));

        stickerList = new ArrayList();


        // String.valueOf turns a missing identifier into the text "null", and that text is what
        // gets compared.
        if (installedIds != null && installedIds.contains(String.valueOf(packIdentifier))) {
            binding.actionButton.setText("Already Added");
            binding.actionButton.setEnabled(false);
        } else {
            binding.actionButton.setText("Add to Whatsapp");
            binding.actionButton.setEnabled(true);
        }

        if (packName != null)
            binding.headerText.setText(packName);

        if (packSize != null)
            binding.subText.setText(packSize);

        String imgUri = null;


        // Any type but 2 looks for the icon in a subfolder named after the pack. Example:
        // identifier "7" and icon "tray.png" give ".../data/7/tray.png" in the icon card. Type 2
        // reads ".../data/tray.png" into the preview image instead.
        if (dataType != 2) {

            imgUri = getExternalCacheDir() + "/" + "data" + "/" + packIdentifier + "/" + packIcon;

            binding.iconCard.setVisibility(View.VISIBLE);
            binding.previewImage.setVisibility(View.GONE);
            binding.badgeAnimation.setVisibility(View.GONE);


            if (packIcon != null)
                Glide.with(context)
                    .asBitmap()
                    .load(imgUri)
                    .into(binding.iconImage);
        } else {

            imgUri = getExternalCacheDir() + "/" + "data" + "/" + packIcon;

            binding.iconCard.setVisibility(View.GONE);
            binding.previewImage.setVisibility(View.VISIBLE);

            // The lock badge appears only to non-purchasers, and only in the type 2 layout.
            if (!AppControllerZ.isInAppPurchased)
                binding.badgeAnimation.setVisibility(View.VISIBLE);


            if (packIcon != null)
                Glide.with(context)
                        .asBitmap()
                        .load(imgUri)
                        .into(binding.previewImage);
        }


        // imgUri is assigned in both branches, so it is set when logged even if packIcon was null.
        Log.d("imgUri_001", imgUri);


        // The load task is created with this activity, the value 1 and the pack's data type, and
        // it is kept so onDestroy can cancel it.
        loadTask = new DataLoadTask(StickerDetailActivity.this,1,dataType);
        loadTask.execute();


        // The three StickerDetailClickListener instances share one class and are told apart by the
        // codes 0 (toolbar navigation), 1 (add button), 2 (top animation) and 3 (dialog close).
        binding.actionButton.setOnClickListener(new StickerDetailClickListener(this, 1));
        binding.topAnimation.setOnClickListener(new StickerDetailClickListener(this, 2));

    }


    /**
     * The premium offer: the premium dialog, whose buy button launches the billing flow with
     * skuList and whose close button dismisses it.
     */
    public final void showAdDialog(Activity activity, ArrayList skuList) {
        View view = getLayoutInflater().inflate(R.layout.dialog_more_stickers_screen, null, false);
        // The translucent fullscreen theme lets the dialog cover the whole screen.
        // setCancelable(true) lets the back key dismiss it as well as the close button.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The buy button's BuyButtonListener receives this activity, the calling activity, the SKU
        // list and the value 1.
        ViewFinder.find(R.id.movedAppsDialog_InAppConfirmBtn, view).setOnClickListener(new BuyButtonListener(this, activity, skuList, 1));
        ViewFinder.find(R.id.movedAppsDialog_closeBtn, view).setOnClickListener(new StickerDetailClickListener(this, 3));
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only a task that exists and is not already cancelled is cancelled, with true passed as
        // the argument.
        if (loadTask != null && !loadTask.isCancelled())
            loadTask.cancel(true);

    }

}
