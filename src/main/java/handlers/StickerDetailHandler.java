/*
 * Reads the purchase flag and the activity's dataType on every tap. A purchase made while the
 * screen is open therefore stops the offer from the next tap onward.
 */
package handlers;

import callbacks.ItemCallback;

import com.syvano.islamicstickers.Activities.StickerDetailActivity;
import com.syvano.islamicstickers.Admob.AppControllerZ;

/**
 * Sticker taps of StickerDetailActivity: a premium pack (dataType 2) for a non-purchaser answers
 * with the premium offer, as the Add button does; any other tap needs nothing more.
 */
public final class StickerDetailHandler implements ItemCallback {
    public final StickerDetailActivity activity;

    public StickerDetailHandler(StickerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position is not used, so every sticker of a premium item gets the same answer.
        if (!AppControllerZ.isInAppPurchased && activity.dataType == 2)
            activity.showAdDialog(activity.self, activity.loadedStickers);
    }
}
