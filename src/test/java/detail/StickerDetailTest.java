/*
 * Robolectric tests for the sticker detail screen and the WhatsApp whitelist check. They cover the
 * pack's texts, icon and sticker images read from the unpacked data, the add-to-WhatsApp intent
 * and how whitelist state routes it, the added mark kept across restarts, and a premium item's
 * layout and lock. Whitelist is a content provider registered under WhatsApp's whitelist
 * authorities that answers from its static ids set. Before each test, unpackData clears that set
 * and copies the data folder; copy is also used by DashboardTest.
 */
package detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import bindings.StickerDetailBinding;
import com.syvano.islamicstickers.Activities.StickerDetailActivity;
import com.syvano.islamicstickers.R;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import whatsapp.WhitelistCheck;

@RunWith(RobolectricTestRunner.class)
public class StickerDetailTest {
    /** A WhatsApp whitelist provider: "result" is 1 for the ids in `ids` asked with the app's authority. */
    public static class Whitelist extends ContentProvider {
        /**
         * Static, so a test can change the answer after a provider is created; it is shared by
         * every registered provider.
         */
        static final Set<String> ids = new HashSet<>();
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"result"});
            // Every query returns exactly one row: 1 only when the path, this app's authority and
            // a listed identifier all match, otherwise 0.
            c.addRow(new Object[]{"is_whitelisted".equals(u.getLastPathSegment())
                    && WhitelistCheck.STICKER_AUTHORITY.equals(u.getQueryParameter("authority"))
                    && ids.contains(u.getQueryParameter("identifier")) ? 1 : 0});
            return c;
        }
        /**
         * Returning true marks the provider as loaded; the write methods are never called by the
         * check.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void unpackData() throws Exception {
        Whitelist.ids.clear();
        copy(new File("data"), new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "data"));
    }

    public static void copy(File from, File to) throws Exception {
        // Recursive copy: a directory is created and then walked, and a file is copied with
        // Files.copy, which throws if the target already exists.
        if (from.isDirectory()) {
            to.mkdirs();
            for (String n : from.list()) copy(new File(from, n), new File(to, n));
        } else Files.copy(from.toPath(), to.toPath());
    }

    static StickerDetailActivity open(int type, String id, String icon) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StickerDetailActivity.class)
                .putExtra("dataType", type).putExtra("identifier", id).putExtra("packName", "Eid Wishes")
                .putExtra("packSize", "3 Stickers").putExtra("packIcon", icon);
        StickerDetailActivity a = Robolectric.buildActivity(StickerDetailActivity.class, i).setup().get();
        // loadTask runs off the main thread, so this loop idles and sleeps for up to 500 rounds of
        // 10 ms until it finishes.
        for (int n = 0; n < 500 && a.loadTask.getStatus() != AsyncTask.Status.FINISHED; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle delivers the finished task's result to the views.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void installApp(String pkg) {
        // A PackageInfo with only the name set is enough for getPackageInfo to succeed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The file the image view's bitmap was decoded from, under <cache>/data. */
    static String shown(View v) {
        // Cuts the cache directory prefix off the decode path: a bitmap from
        // <cache>/data/pack2/pack2.png gives "/data/pack2/pack2.png".
        String p = shadowOf(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap()).getCreatedFromPath();
        return p.substring(RuntimeEnvironment.getApplication().getExternalCacheDir().getPath().length());
    }

    @Test
    public void showsPackTextsIconAndStickers() throws Exception {
        StickerDetailBinding b = open(1, "pack2", "pack2.png").binding;
        assertEquals("Eid Wishes", b.headerText.getText().toString());
        assertEquals("3 Stickers", b.subText.getText().toString());
        assertEquals(View.VISIBLE, b.iconCard.getVisibility());
        assertEquals("/data/pack2/pack2.png", shown(b.iconImage));
        // All three stickers are laid out, numbered from sticker_1.
        assertEquals(3, b.recyclerView.getChildCount());
        for (int n = 0; n < 3; n++)
            assertEquals("/data/pack2/sticker_" + (n + 1) + ".png", shown(b.recyclerView.getChildAt(n).findViewById(R.id.item_image)));

        // The toolbar's back arrow is on screen and a tap on it finishes the screen.
        android.widget.Toolbar bar = b.toolbar;
        View back = null;
        // The navigation button is taken as the toolbar's ImageButton child; isShown and a
        // positive width show it is laid out, not just present.
        for (int n = 0; n < bar.getChildCount(); n++)
            if (bar.getChildAt(n) instanceof android.widget.ImageButton) back = bar.getChildAt(n);
        assertTrue(back.isShown() && back.getWidth() > 0);
        back.performClick();
        assertTrue(((Activity) b.toolbar.getContext()).isFinishing());
    }

    @Test
    public void addStartsTheIntentOfTheCodesBranches() throws Exception {
        installApp("com.whatsapp");
        StickerDetailActivity a = open(1, "pack1", "pack1.png");
        a.binding.actionButton.performClick();
        // With only com.whatsapp installed and no whitelist provider, the click starts a chooser
        // wrapping the enable intent, with request code 200.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent add = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("pack1", add.getStringExtra("sticker_pack_id"));

        // Whitelisted in the business app only: straight to com.whatsapp; in both: nothing.
        Robolectric.buildContentProvider(Whitelist.class).create("com.whatsapp.w4b.provider.sticker_whitelist_check");
        Whitelist.ids.add("pack1");
        a.binding.actionButton.performClick();
        started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.whatsapp", started.intent.getPackage());
        // Both providers now read the shared ids, so pack1 is whitelisted in both and the click
        // starts nothing.
        Robolectric.buildContentProvider(Whitelist.class).create("com.whatsapp.provider.sticker_whitelist_check");
        a.binding.actionButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void addedResultMarksThePackAcrossRestarts() throws Exception {
        installApp("com.whatsapp");
        StickerDetailActivity a = open(1, "pack1", "pack1.png");
        a.binding.actionButton.performClick();
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // A cancelled result leaves the button enabled; only RESULT_OK marks the pack as added.
        shadowOf(a).receiveResult(started, Activity.RESULT_CANCELED, new Intent());
        assertTrue(a.binding.actionButton.isEnabled());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent());
        assertEquals("Already Added", a.binding.actionButton.getText().toString());
        assertFalse(a.binding.actionButton.isEnabled());

        // A new screen for the same pack reads the stored mark.
        StickerDetailActivity again = open(1, "pack1", "pack1.png");
        assertEquals("Already Added", again.binding.actionButton.getText().toString());
        assertFalse(again.binding.actionButton.isEnabled());
    }

    @Test
    public void premiumItemShowsTextsAboveItsImageAndTheOfferAndLockToNonPurchasersOnly() throws Exception {
        StickerDetailActivity a = open(2, "premium1", "premium1.png");
        // Data type 2 for a non-purchaser shows the lock animation, and the preview comes from the
        // data root, not a pack folder.
        assertEquals(View.VISIBLE, a.binding.badgeAnimation.getVisibility());
        assertEquals("/data/premium1.png", shown(a.binding.previewImage));
        // With the icon card hidden, the name and size still stand above the big image.
        assertTrue(top(a.binding.subText) >= top(a.binding.headerText) + a.binding.headerText.getHeight());
        assertTrue(top(a.binding.previewImage) >= top(a.binding.subText) + a.binding.subText.getHeight());
        assertTrue(a.binding.previewImage.getHeight() > 0);
        // On a locked item, the action button opens the purchase offer instead of adding the pack.
        a.binding.actionButton.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNotNull(offer.findViewById(R.id.movedAppsDialog_InAppConfirmBtn));
        offer.findViewById(R.id.movedAppsDialog_closeBtn).performClick();
        assertFalse(offer.isShowing());

        // A purchaser (flag read at start-up) sees no lock.
        RuntimeEnvironment.getApplication().getSharedPreferences("is_in_app_purchased", 0).edit()
                .putBoolean("is_in_app_purchased", true).commit();
        // onCreate reads the stored purchase flag again.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(View.GONE, open(2, "premium1", "premium1.png").binding.badgeAnimation.getVisibility());
    }

    static int top(View v) {
        int[] at = new int[2];
        // getLocationInWindow fills x then y, and only y is returned.
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void whitelistRules() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // Nothing is installed at first, so the lookup fails.
        assertFalse(WhitelistCheck.isPackageInstalled(c.getPackageManager(), "com.whatsapp"));
        installApp("com.whatsapp");
        assertTrue(WhitelistCheck.isPackageInstalled(c.getPackageManager(), "com.whatsapp"));
        assertFalse(WhitelistCheck.isWhitelisted(c, "pack1", "com.whatsapp")); // no provider
        Robolectric.buildContentProvider(Whitelist.class).create("com.whatsapp.provider.sticker_whitelist_check");
        // The provider answers but its ids set is empty, so the single row holds 0.
        assertFalse(WhitelistCheck.isWhitelisted(c, "pack1", "com.whatsapp"));
        Whitelist.ids.add("pack1");
        assertTrue(WhitelistCheck.isWhitelisted(c, "pack1", "com.whatsapp"));
        // Only listed identifiers count, so pack2 is not whitelisted.
        assertFalse(WhitelistCheck.isWhitelisted(c, "pack2", "com.whatsapp"));
    }
}
