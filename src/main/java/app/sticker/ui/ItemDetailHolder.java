/*
 * Holder for ItemAdapter's pack rows; binding is assigned in onCreateViewHolder and read in
 * onBindViewHolder.
 */
package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import detailbinding.PackItemBinding;

public final class ItemDetailHolder extends RecyclerView.ViewHolder {
    public PackItemBinding binding;

    public ItemDetailHolder(View view) {
        super(view);
    }
}
