package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.e0_2;

import detailbinding.ActivityBinding;

/**
 * Pack row holder. ItemAdapter assigns its binding immediately after construction.
 */
public final class ItemDetailHolder extends e0_2 {
    public ActivityBinding binding;

    public ItemDetailHolder(View view) {
        super(view);
    }
}
