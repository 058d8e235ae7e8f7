/*
 * Lists LatestAppItem entries in a RecyclerView. onCreateViewHolder inflates item_latest_app,
 * finds the image and both text views, and wraps them in an AppItemBinding on a
 * DashboardItemHolder. onBindViewHolder sets the name and size, then loads the icon with Glide
 * from the external cache's data folder. It then attaches a click listener built from this adapter
 * and the holder. The listener field keeps the DashboardHandler given at construction.
 */
package app.sticker.ui;

import actions.SnackbarActionListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DashboardHandler;

import callbacks.ItemCallback;

import com.bumptech.glide.Glide;
import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.R;

import itembinding.AppItemBinding;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

import models.LatestAppItem;

import views.ViewFinder;

public final class DashboardAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ItemCallback listener;
    public final List items;

    public DashboardAdapter(DashboardActivity dashboardActivity, ArrayList arrayList, DashboardHandler dashboardHandler) {
        this.context = dashboardActivity;
        this.items = arrayList;
        this.listener = dashboardHandler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DashboardItemHolder dashboardItemHolder = (DashboardItemHolder) viewHolder;
        LatestAppItem latestAppItem = (LatestAppItem) this.items.get(i);
        // A null entry leaves the holder showing whatever it was last bound with, click listener
        // included.
        if (latestAppItem != null) {
            dashboardItemHolder.binding.textView.setText(latestAppItem.name);
            dashboardItemHolder.binding.subtextView.setText(latestAppItem.size);
            // For a cache directory "/c" and icon "a.png" this gives "/c/data/a.png". If
            // getExternalCacheDir() returns null, the concatenation yields "null/data/a.png".
            String iconPath = this.context.getExternalCacheDir() + "/data/" + latestAppItem.icon;
            try {
                // An exception thrown by the Glide call is caught and printed, so binding still
                // continues to set the click listener.
                Glide.with(this.context).asBitmap().load(iconPath).into(dashboardItemHolder.binding.iconView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new listener is created on each bind and replaces the one from the holder's
            // previous binding.
            dashboardItemHolder.itemView.setOnClickListener(new SnackbarActionListener(this, 1, dashboardItemHolder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_latest_app, viewGroup, false);
        // i2 tracks the id being looked up, so the exception below names the first missing view.
        // For example, if item_image is found but latest_title is not, i2 is R.id.latest_title
        // when it throws.
        int i2 = R.id.item_image;
        ImageView imageView = (ImageView) ViewFinder.find(R.id.item_image, inflate);
        if (imageView != null) {
            i2 = R.id.latest_title;
            AutofitTextView autofitTextView = (AutofitTextView) ViewFinder.find(R.id.latest_title, inflate);
            if (autofitTextView != null) {
                i2 = R.id.item_subtitle;
                AutofitTextView autofitTextView2 = (AutofitTextView) ViewFinder.find(R.id.item_subtitle, inflate);
                if (autofitTextView2 != null) {
                    // The layout's root view must be a ConstraintLayout, or this cast throws.
                    AppItemBinding itemBinding = new AppItemBinding((ConstraintLayout) inflate, imageView, autofitTextView, autofitTextView2);
                    DashboardItemHolder dashboardItemHolder = new DashboardItemHolder(inflate);
                    dashboardItemHolder.binding = itemBinding;
                    return dashboardItemHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
