package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import detailbinding.ActivityBinding;

/**
 * Pack row holder. ItemAdapter assigns its binding immediately after construction.
 */
public final class ItemDetailHolder extends RecyclerView.ViewHolder {
    public ActivityBinding binding;

    public ItemDetailHolder(View view) {
        super(view);
    }
}
