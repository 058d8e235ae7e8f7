/*
 * Handles clicks on the sticker detail screen by mode. The add path puts packs whose dataType is 2
 * behind an in-app purchase. Then, if WhatsApp or WhatsApp Business is installed, it asks
 * WhitelistCheck which app already lists the pack. It sends an ENABLE_STICKER_PACK intent with
 * request code 200 to the app that does not list it, or a chooser when neither does. A failure to
 * start the activity, or any other exception, ends in a toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.syvano.islamicstickers.Activities.StickerDetailActivity;
import com.syvano.islamicstickers.Admob.AppControllerZ;

import whatsapp.WhitelistCheck;

/**
 * Mode 0 goes back, mode 1 adds the pack to WhatsApp or shows the ad dialog, mode 3 closes the ad
 * dialog, and any other mode shows the ad dialog.
 */
public final class StickerDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final StickerDetailActivity activity;

    public StickerDetailClickListener(StickerDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            /*Back/Back arrow Pressed*/ case 0 -> {
            {
                activity.onBackPressed();
            }
            }

            // Purchased users can add any pack; others can add every pack except dataType 2, which
            // opens the ad dialog instead.
            case 1 -> {
                {
                /*Add the Pack to WhatsApp*/
                    if (AppControllerZ.isInAppPurchased || activity.dataType != 2) {
                        /*Self check sticker exist then add*/
                       
                        StickerDetailActivity context = activity.self;
                        // stickerExist starts true and becomes false only when both whitelist
                        // checks pass, and only in that case is no intent sent.
                        boolean stickerExist = true;

                        String signable = WhitelistCheck.STICKER_AUTHORITY;
                        String noWhat = "com.whatsapp";
                        String biz = "com.whatsapp.w4b";

                        String packName = activity.packName;
                        String packId = activity.packIdentifier;

                        try {
                            // The add is attempted when either app is installed; if neither is,
                            // only the two install results are logged.
                            if (WhitelistCheck.isPackageInstalled(activity.getPackageManager(), noWhat) || WhitelistCheck.isPackageInstalled(activity.getPackageManager(), biz)) {

                                boolean addSticker = true;
                                boolean addSticker2 = true;

                                // addSticker tracks the consumer package and addSticker2 the
                                // business package; each is true when isWhitelisted returns true
                                // for that package.
                                if (!WhitelistCheck.isWhitelisted(context, packId, noWhat)) {
                                    addSticker = false;
                                }
                                if (!WhitelistCheck.isWhitelisted(context, packId, biz)) {
                                    addSticker2 = false;
                                }

                                if (addSticker && addSticker2) {
                                    stickerExist = false;
                                }

                                /*if sticker doesn't exist*/
                                if (stickerExist) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                                    intent.putExtra("sticker_pack_id", packId);
                                    intent.putExtra("sticker_pack_authority", signable);
                                    intent.putExtra("sticker_pack_name", packName);
                                    // Worked cases: if neither package is whitelisted, a chooser
                                    // is sent. If only the business package is, addSticker is
                                    // false and the intent targets com.whatsapp. If only the
                                    // consumer package is, the last branch targets
                                    // com.whatsapp.w4b.
                                    if (!addSticker && !addSticker2) {
                                        try {
                                            // The chooser lets the user pick the app; 200 is the
                                            // request code used for every target.
                                            context.startActivityForResult(Intent.createChooser(intent, "Add Stickers"), 200);

                                        } catch (ActivityNotFoundException ex) {
                                            activity.showToast("Failed! Some Error Occurred.");

                                            // Returning ends onClick after the toast; the outer
                                            // catch is not reached because this exception is
                                            // already handled.
                                            return;
                                        }

                                    } else if (!addSticker) {
                                        //add in whatsapp

                                        intent.setPackage(noWhat);
                                        try {
                                            context.startActivityForResult(intent, 200);

                                        } catch (ActivityNotFoundException e) {
                                            activity.showToast("Failed! Some Error Occurred");

                                            return;

                                        }

                                    } else {
                                        //add in whatsapp business
                                        intent.setPackage(biz);

                                        try {
                                            context.startActivityForResult(intent, 200);
                                        } catch (ActivityNotFoundException e) {
                                            activity.showToast("Failed! Some Error Occurred");

                                            return;
                                        }

                                    }


                                } else {
                                    // Both packages already whitelist the pack, so nothing is sent
                                    // and only this log line records it.
                                    Log.e("AddStickerPackActivity", "False");

                                }


                            } else {
                                Log.d("AddStickerPackActivity",
                                        WhitelistCheck.isPackageInstalled(activity.getPackageManager(), noWhat)
                                                + " : " + WhitelistCheck.isPackageInstalled(activity.getPackageManager(), biz));
                            }


                        } catch (Exception e) {
                            // This catch covers the rest of the add path, such as the install and
                            // whitelist checks, and puts the exception text in the toast.
                            Log.e("AddStickerPackActivity", "error adding sticker pack to WhatsApp", e);
                            activity.showToast("error adding sticker pack to WhatsApp " + e.toString());
                        }


                    } else {
                        /*Show ad dialog if user is not purchased and pack data type is 2*/
                        activity.showAdDialog(activity.self, activity.loadedStickers);
                    }
                }
            }
            // The premium dialog's close button (showAdDialog).
            case 3 -> activity.dialog.dismiss();
            // Mode 2 and any unlisted mode land here and show the ad dialog with no purchase or
            // dataType check.
            default -> {
            /*Show ad dialog*/
                activity.showAdDialog(activity.self, activity.loadedStickers);
            }
        }

    }
}
