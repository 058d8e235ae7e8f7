package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.e0_2;

import itembinding.AppItemBinding;

/**
 * Row holder. Its binding is assigned right after construction in DashboardAdapter.
 */
public final class DashboardItemHolder extends e0_2 {
    public AppItemBinding binding;

    public DashboardItemHolder(View view) {
        super(view);
    }
}
