package app.sticker.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import itembinding.AppItemBinding;

/**
 * Row holder. Its binding is assigned right after construction in DashboardAdapter.
 */
public final class DashboardItemHolder extends RecyclerView.ViewHolder {
    public AppItemBinding binding;

    public DashboardItemHolder(View view) {
        super(view);
    }
}
