/*
 * Implemented by StickerDetailHandler and called by SnackbarActionListener with the tapped
 * holder's adapter position.
 */
package callbacks;

/**
 * A tap on the list row at a position.
 */
public interface ItemCallback {
    void onItemClick(int position);
}
