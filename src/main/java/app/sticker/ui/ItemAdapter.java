/*
 * Serves two kinds of list, chosen at construction. Kind 0 shows MoreAppItem entries as images
 * from item_more_app in CategoryImageHolder, loading each iconPath with Glide. Any other kind
 * shows StickerPack entries from item_pack in ItemDetailHolder, with a preview image, icon, name
 * and subtitle. getItemViewType, onCreateViewHolder and onBindViewHolder all switch on the same
 * kind, so each holder is created and bound by the same branch. Clicks go to a
 * SnackbarActionListener given code 2 and the app item, or code 4 and the pack.
 */
package app.sticker.ui;

import actions.SnackbarActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.R;

import detailbinding.PackItemBinding;

import imagebinding.ImageItemBinding;

import java.util.ArrayList;
import java.util.List;

import models.MoreAppItem;

import stickers.StickerPack;

import views.ViewFinder;

public final class ItemAdapter extends RecyclerView.Adapter {
    // 0: MoreAppItem images, otherwise StickerPack details
    public final int kind;
    public final Context context;
    public final List items;

    public ItemAdapter(DashboardActivity dashboardActivity, ArrayList arrayList, int i) {
        this.kind = i;
        this.context = dashboardActivity;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                // Both branches return the list size; the ArrayList cast holds because the
                // constructor only accepts an ArrayList.
                return ((ArrayList) this.items).size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        switch (this.kind) {
            case 0:
                return i;
            default:
                // Both kinds use the position as the id.
                return i;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        switch (this.kind) {
            case 0:
                // For kind 0 every position has its own view type, so holders are never shared
                // between positions. Pack lists use the single type 0, so any pack holder can be
                // rebound to any pack.
                return i;
            default:
                return 0;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                CategoryImageHolder categoryImageHolder = (CategoryImageHolder) viewHolder;
                MoreAppItem moreAppItem = (MoreAppItem) this.items.get(i);
                // A null entry is skipped, leaving the holder's earlier image and listener in
                // place.
                if (moreAppItem != null) {
                    try {
                        // An exception thrown by this Glide call is caught and printed, so the
                        // click listener is still attached.
                        Glide.with(this.context).asBitmap().load(moreAppItem.iconPath).into(categoryImageHolder.binding.imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    categoryImageHolder.itemView.setOnClickListener(new SnackbarActionListener(this, 2, moreAppItem));
                    return;
                }
                return;
            default:
                ItemDetailHolder itemDetailHolder = (ItemDetailHolder) viewHolder;
                StickerPack stickerPack = (StickerPack) ((ArrayList) this.items).get(i);
                if (stickerPack != null) {
                    // For cache "/c", identifier "p1" and previewImage "tray.png" this gives
                    // "/c/data/p1/tray.png"; the icon path below has the same shape using
                    // iconImage.
                    String previewPath = String.valueOf(this.context.getExternalCacheDir()) + "/data/" + stickerPack.identifier + "/" + stickerPack.previewImage;
                    String iconPath = this.context.getExternalCacheDir() + "/data/" + stickerPack.identifier + "/" + stickerPack.iconImage;
                    // These two loads have no try/catch, unlike kind 0, so an exception from them
                    // leaves the text and listener unset.
                    Glide.with(this.context).asBitmap().load(previewPath).into(itemDetailHolder.binding.imageView);
                    Glide.with(this.context).asBitmap().load(iconPath).into(itemDetailHolder.binding.iconView);
                    itemDetailHolder.binding.textView.setText(stickerPack.name);
                    itemDetailHolder.binding.subtextView.setText(stickerPack.subtitle);
                    // Unlike DashboardAdapter, the listener receives the StickerPack itself rather
                    // than the holder.
                    itemDetailHolder.itemView.setOnClickListener(new SnackbarActionListener(this, 4, stickerPack));
                    return;
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_more_app, viewGroup, false);
                ImageView imageView = (ImageView) ViewFinder.find(R.id.item_image, inflate);
                if (imageView != null) {
                    // The third argument 0 is passed through to ImageItemBinding;
                    // StickerDetailAdapter passes 1 for its own layout.
                    ImageItemBinding imageBinding = new ImageItemBinding((ConstraintLayout) inflate, imageView, 0);
                    CategoryImageHolder categoryImageHolder = new CategoryImageHolder(inflate);
                    categoryImageHolder.binding = imageBinding;
                    return categoryImageHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.item_image)));
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pack, viewGroup, false);
                // i2 follows the id being looked up, so the exception below names the first view
                // that was not found.
                int i2 = R.id.pack_icon;
                ImageView imageView2 = (ImageView) ViewFinder.find(R.id.pack_icon, inflate2);
                if (imageView2 != null) {
                    i2 = R.id.item_image;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(R.id.item_image, inflate2);
                    if (shapeableImageView != null) {
                        i2 = R.id.item_title;
                        TextView textView = (TextView) ViewFinder.find(R.id.item_title, inflate2);
                        if (textView != null) {
                            i2 = R.id.item_subtitle;
                            TextView textView2 = (TextView) ViewFinder.find(R.id.item_subtitle, inflate2);
                            if (textView2 != null) {
                                PackItemBinding packItemBinding = new PackItemBinding((ConstraintLayout) inflate2, imageView2, shapeableImageView, textView, textView2);
                                ItemDetailHolder itemDetailHolder = new ItemDetailHolder(inflate2);
                                itemDetailHolder.binding = packItemBinding;
                                return itemDetailHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
        }
    }
}
