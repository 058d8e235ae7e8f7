/*
 * Static helpers that ask the platform about a WhatsApp app. isPackageInstalled probes the package
 * manager. isWhitelisted queries a content provider under that app's package name, passing this
 * app's provider authority and a pack identifier. Both answer false when the app or its provider
 * is absent.
 */
package whatsapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks whether a WhatsApp package is installed and whether it already holds a sticker pack.
 */
public final class WhitelistCheck {
    /** The app's sticker provider authority, sent to WhatsApp and to its whitelist check. */
    public static final String STICKER_AUTHORITY = "com.zk.stickers.whatsapp.islamic.wastickers.ramadan.StickerPack.StickerContentProvider";

    /**
     * Flags 0 asks for no extra package details; only whether the lookup succeeds matters, and
     * NameNotFoundException is the only not-installed signal.
     */
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks that app's whitelist provider; its column "result" is 1 for a whitelisted pack. No
     * provider (a null cursor) or no row means not whitelisted.
     */
    public static boolean isWhitelisted(Context context, String packId, String packageName) {
        // For packageName "com.whatsapp" this builds authority
        // "com.whatsapp.provider.sticker_whitelist_check" and path is_whitelisted, with authority
        // and identifier as query parameters.
        Uri uri = new Uri.Builder().scheme("content")
                .authority(packageName + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", STICKER_AUTHORITY)
                .appendQueryParameter("identifier", packId)
                .build();
        // ContentResolver.query returns null when no provider answers to the authority, which is
        // the not-installed or no-provider case handled next.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) return false;
        try {
            // moveToFirst is false on an empty cursor, so the column is read only when a row
            // exists; a row without a "result" column makes getColumnIndexOrThrow throw
            // IllegalArgumentException.
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } finally {
            // The cursor is closed on both the return and any exception from the column lookup.
            cursor.close();
        }
    }
}
