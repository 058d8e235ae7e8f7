package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.e0_2;

import imagebinding.ImageItemBinding;

/**
 * Sticker image holder. StickerDetailAdapter sets its binding right after creating it.
 */
public final class StickerImageHolder extends e0_2 {
    public ImageItemBinding binding;

    public StickerImageHolder(View view) {
        super(view);
    }
}
