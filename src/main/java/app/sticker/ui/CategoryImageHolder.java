/*
 * Holder for ItemAdapter's image rows; ItemAdapter assigns binding right after construction,
 * before any bind.
 */
package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import imagebinding.ImageItemBinding;

public final class CategoryImageHolder extends RecyclerView.ViewHolder {
    public ImageItemBinding binding;

    public CategoryImageHolder(View view) {
        super(view);
    }
}
