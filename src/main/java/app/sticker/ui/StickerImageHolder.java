/*
 * Holder for StickerDetailAdapter's sticker rows; binding is set right after construction, before
 * onBindViewHolder reads it.
 */
package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import imagebinding.ImageItemBinding;

public final class StickerImageHolder extends RecyclerView.ViewHolder {
    public ImageItemBinding binding;

    public StickerImageHolder(View view) {
        super(view);
    }
}
