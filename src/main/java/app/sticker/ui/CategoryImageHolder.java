package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.e0_2;

import imagebinding.ImageItemBinding;

/**
 * Image holder. ItemAdapter sets its binding right after creating it.
 */
public final class CategoryImageHolder extends e0_2 {
    public ImageItemBinding binding;

    public CategoryImageHolder(View view) {
        super(view);
    }
}
