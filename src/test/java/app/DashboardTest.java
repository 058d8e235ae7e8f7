/*
 * Robolectric tests for the dashboard screen: its two lists, the intents their rows start, the
 * more-apps and premium dialogs, the rate-us sheet on back, and the handling of a malformed
 * apps.json record. AsyncTask work runs inline on the calling thread, so the lists are filled once
 * setup and one main-looper idle finish. Sticker data is made available by copying the project's
 * data folder into the external cache.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import bindings.DashboardContentBinding;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvano.islamicstickers.Activities.DashboardActivity;
import com.syvano.islamicstickers.Activities.StickerDetailActivity;
import com.syvano.islamicstickers.Admob.AppControllerZ;
import com.syvano.islamicstickers.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import detail.StickerDetailTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // Every AsyncTask executes directly inside execute, so no background thread or polling is
        // needed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void unpackData() throws Exception {
        // Files.copy throws if a target file already exists, so each test calls this at most once.
        StickerDetailTest.copy(new File("data"), new File(app.getExternalCacheDir(), "data"));
    }

    DashboardActivity open() {
        // setup drives the activity to resumed; the idle then runs the posted work, such as
        // showing dialogs and filling lists.
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    static Intent tap(DashboardActivity d, ViewGroup list, int row) {
        list.getChildAt(row).performClick();
        // Returns the intent the click started, or null if none was started.
        return shadowOf(d).getNextStartedActivity();
    }

    static String detailExtras(Intent i) {
        assertEquals(StickerDetailActivity.class.getName(), i.getComponent().getClassName());
        // Flattens the detail extras into one string so a mismatch shows every field; an absent
        // int extra reads as 0 and an absent string as "null".
        return i.getIntExtra("dataType", 0) + " " + i.getStringExtra("identifier") + " " + i.getStringExtra("packName")
                + " " + i.getStringExtra("packSize") + " " + i.getStringExtra("packIcon");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsShowRowsAndTapsOpenPacksAndApps() throws Exception {
        unpackData();
        DashboardActivity d = open();
        DashboardContentBinding content = d.binding.content;
        assertEquals(2, content.stickerList.getChildCount());
        assertEquals(3, content.latestApps.getChildCount());

        // Row 1 of the sticker list opens pack2 as data type 1.
        assertEquals("1 pack2 Eid Wishes 3 Stickers pack2.png", detailExtras(tap(d, content.stickerList, 1)));
        int taps = AppControllerZ.counter;
        // A latest-apps row opens the detail as data type 2 and raises AppControllerZ.counter by
        // one.
        assertEquals("2 premium1 Premium Calligraphy Premium premium1.png", detailExtras(tap(d, content.latestApps, 2)));
        assertEquals(taps + 1, AppControllerZ.counter);

        content.moreAppsIcon.performClick();
        assertTrue(d.moreAppsDialog.isShowing());
        ViewGroup apps = d.moreAppsDialog.findViewById(R.id.movedAppsDialog_hScrollView);
        Set<Integer> colours = new HashSet<>();
        // Reads the top-left pixel of each app icon; three distinct colours show that each tile
        // got its own image.
        for (int n = 0; n < apps.getChildCount(); n++)
            colours.add(((BitmapDrawable) ((ImageView) apps.getChildAt(n).findViewById(R.id.item_image)).getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(3, colours.size());
        // The first app tile opens a web page through ACTION_VIEW.
        Intent site = tap(d, apps, 0);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertTrue(site.getDataString().startsWith("https://"));
        d.moreAppsDialog.findViewById(R.id.movedAppsDialog_closeBtn).performClick();
        assertFalse(d.moreAppsDialog.isShowing());
    }

    @Test
    public void premiumDialogAndRateUs() {
        DashboardActivity d = open();
        // A non-purchaser gets the premium dialog on arrival.
        assertTrue(d.dialog.isShowing());
        d.dialog.findViewById(R.id.movedAppsDialog_InAppConfirmBtn).performClick();
        // Without a store connection, the confirm button only shows a toast.
        assertEquals("Packages under Process", ShadowToast.getTextOfLatestToast());
        d.dialog.findViewById(R.id.movedAppsDialog_closeBtn).performClick();
        assertFalse(d.dialog.isShowing());
        d.binding.content.premiumIcon.performClick();
        assertTrue(d.dialog.isShowing());

        // Back does not close the screen; it opens the rate-us sheet, whose link points at the
        // store page of the app's own package.
        d.onBackPressed();
        assertTrue(d.bottomSheetDialog.isShowing());
        d.bottomSheetDialog.findViewById(R.id.rateusDialog_appUrl).performClick();
        assertEquals("market://details?id=" + d.getPackageName(), shadowOf(d).getNextStartedActivity().getDataString());
    }

    /** apps.json with a latest_data record lacking "type" between two good ones. */
    @Implements(Resources.class)
    public static class UntypedRecordApps extends ShadowResources {
        @RealObject Resources real;

        @Implementation
        protected InputStream openRawResource(int id) {
            // Any other raw resource is read normally; the TypedValue is a scratch value the real
            // call fills.
            if (id != R.raw.apps) return real.openRawResource(id, new TypedValue());
            String rec = "{\"identifier\":\"pack1\",\"title\":\"T\",\"iconPath\":\"pack1.png\",\"size\":\"3\"";
            // Builds three records from one prefix: the first and third end with "type":1, the
            // middle one ends without "type".
            return new ByteArrayInputStream(("{\"latest_data\":[" + rec + ",\"type\":1}," + rec + "}," + rec + ",\"type\":1}]}").getBytes());
        }
    }

    @Test
    @Config(shadows = UntypedRecordApps.class)
    public void noDataAndAnUntypedRecordKeepWhatWasRead() {
        // No data is copied in this test, so the sticker list stays empty.
        DashboardActivity d = open();
        assertEquals(0, d.binding.content.stickerList.getChildCount());
        // Reading stops at the untyped record, so only the first is kept and the valid third
        // record is not listed.
        assertEquals(1, d.latestApps.size());
        assertEquals(1, d.binding.content.latestApps.getChildCount());
    }
}
