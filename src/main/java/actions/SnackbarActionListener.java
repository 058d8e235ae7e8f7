/*
 * Routes one click to the action that kind picks. The owner and arg are cast at click time to the
 * types that kind expects, so a mismatched pair fails with a ClassCastException only when tapped.
 * Row kinds read the holder's adapter position at the moment of the click rather than at bind
 * time. That position can be RecyclerView.NO_POSITION while the adapter is updating.
 */
package actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.ui.DashboardAdapter;
import app.sticker.ui.ItemAdapter;
import app.sticker.ui.StickerDetailAdapter;

import com.syvano.islamicstickers.Activities.StickerDetailActivity;

import models.MoreAppItem;

import snackbar.CustomSnackbar;

import stickers.StickerPack;

/**
 * Click listener shared by the snackbar action and the list rows; kind says which:
 * 0 snackbar action (arg: its listener), 1 latest-app row (arg: holder), 2 more-app icon (arg: item),
 * 3 sticker (arg: holder), 4 pack row (arg: pack).
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public SnackbarActionListener(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // The wrapped action runs first and the snackbar is dismissed after it. If the action
            // throws, the dismiss is skipped.
            case 0 -> {
                ((View.OnClickListener) arg).onClick(v);
                ((CustomSnackbar) owner).dismiss();
            }
            case 1 -> ((DashboardAdapter) owner).listener.onItemClick(((RecyclerView.ViewHolder) arg).getAdapterPosition());
            // Hands the item's appUrl to whatever app handles a view intent for that URI.
            case 2 -> ((ItemAdapter) owner).context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(((MoreAppItem) arg).appUrl)));
            case 3 -> ((StickerDetailAdapter) owner).listener.onItemClick(((RecyclerView.ViewHolder) arg).getAdapterPosition());
            // Any kind not matched above, including 4, opens the pack's detail screen. The extras
            // carry the pack's identifier, name, subtitle and tray icon path, and the subtitle
            // travels under the key packSize.
            default -> {
                StickerPack pack = (StickerPack) arg;
                ItemAdapter adapter = (ItemAdapter) owner;
                adapter.context.startActivity(new Intent(adapter.context, StickerDetailActivity.class)
                        .putExtra("dataType", 1)
                        .putExtra("identifier", pack.identifier)
                        .putExtra("packName", pack.name)
                        .putExtra("packSize", pack.subtitle)
                        .putExtra("packIcon", pack.iconImage));
            }
        }
    }
}
