/*
 * Shows the sticker images of one folder. For each StickerFile it loads
 * cache/data/<folderName>/<fileName> with Glide into an item_sticker row held by
 * StickerImageHolder. It then routes the row's click to a SnackbarActionListener with code 3 and
 * the holder. folderName is fixed at construction, so every item is looked up in the same folder.
 * The listener field keeps the StickerDetailHandler.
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

import callbacks.ItemCallback;

import com.bumptech.glide.Glide;
import com.syvano.islamicstickers.Activities.StickerDetailActivity;
import com.syvano.islamicstickers.R;

import handlers.StickerDetailHandler;

import imagebinding.ImageItemBinding;

import java.util.ArrayList;
import java.util.List;

import stickers.StickerFile;

import views.ViewFinder;

public final class StickerDetailAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final String folderName;
    public final List items;
    public final ItemCallback listener;

    public StickerDetailAdapter(StickerDetailActivity stickerDetailActivity, ArrayList arrayList, String folderName, StickerDetailHandler handler) {
        this.context = stickerDetailActivity;
        this.items = arrayList;
        this.folderName = folderName;
        this.listener = handler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // The position serves as the id, so it names a slot rather than a sticker.
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // One view type per position means a holder is reused only at the position it was created
        // for.
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerImageHolder stickerImageHolder = (StickerImageHolder) viewHolder;
        StickerFile stickerFile = (StickerFile) this.items.get(i);
        // A null entry is skipped, leaving any earlier image and click listener on the holder.
        if (stickerFile != null) {
            // For cache "/c", folder "pack1" and file "s1.png" this gives "/c/data/pack1/s1.png".
            String stickerPath = this.context.getExternalCacheDir() + "/data/" + this.folderName + "/" + stickerFile.fileName;
            System.out.println("ppppppppppppppppp003:-=" + stickerPath);
            Glide.with(this.context).asBitmap().load(stickerPath).into(stickerImageHolder.binding.imageView);
            // Each bind creates a fresh listener that replaces the holder's previous one.
            stickerImageHolder.itemView.setOnClickListener(new SnackbarActionListener(this, 3, stickerImageHolder));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false);
        ImageView imageView = (ImageView) ViewFinder.find(R.id.item_image, inflate);
        if (imageView != null) {
            // The third argument 1 is passed through to ImageItemBinding; ItemAdapter passes 0 for
            // its image rows.
            ImageItemBinding imageBinding = new ImageItemBinding((ConstraintLayout) inflate, imageView, 1);
            StickerImageHolder stickerImageHolder = new StickerImageHolder(inflate);
            stickerImageHolder.binding = imageBinding;
            return stickerImageHolder;
        }
        // Thrown when item_sticker has no view with id item_image; the message carries that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.item_image)));
    }
}
