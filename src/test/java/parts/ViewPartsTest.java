/*
 * Checks three view helpers with real drawing: the target that puts a delivered bitmap into an
 * ImageView, the custom image view's rounded, bordered drawing, and MainActivity's recursive
 * delete. solid returns a bitmap filled with one colour. It serves both as image content and as
 * the canvas, so any pixel a draw leaves untouched keeps the fill colour.
 */
package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.listeners.ImageViewTarget;

import com.syvano.islamicstickers.CustomViews.CustomImageView;
import com.syvano.islamicstickers.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewPartsTest {
    final Context context = RuntimeEnvironment.getApplication();

    static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void imageViewTargetShowsTheDeliveredBitmap() {
        ImageView view = new ImageView(context);
        Bitmap bitmap = solid(4, 4, Color.GREEN);
        new ImageViewTarget(view).onReady(bitmap);
        // onReady shows the bitmap, and onCleared with null keeps it rather than clearing the
        // view.
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
        new ImageViewTarget(view).onCleared(null);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void customImageViewDrawsARoundedBorderedSquareOnlyOnceLaidOut() {
        // Before layout the view has no size, so drawing leaves the blue canvas untouched.
        CustomImageView view = new CustomImageView(context, null);
        view.setImageBitmap(solid(400, 300, Color.RED));
        Bitmap canvasBitmap = solid(100, 150, Color.BLUE);
        view.draw(new Canvas(canvasBitmap));
        assertEquals(Color.BLUE, canvasBitmap.getPixel(50, 50));

        // Laid out at 100×150 with a border of 4, the image is drawn as a 100×100 square at the
        // top. Its centre is red and (50, 1) lies in the white border. The corner (0, 0) stays
        // blue because the square is rounded, and (50, 120) stays blue because it is below the
        // square.
        view.layout(0, 0, 100, 150);
        view.setBorderWidth(4);
        view.draw(new Canvas(canvasBitmap));
        assertEquals(Color.RED, canvasBitmap.getPixel(50, 50));
        assertEquals(Color.WHITE, canvasBitmap.getPixel(50, 1));
        assertEquals(Color.BLUE, canvasBitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, canvasBitmap.getPixel(50, 120));

        // A view with no image draws nothing even when laid out; setBitmap alone is enough for the
        // next draw to fill it.
        CustomImageView empty = new CustomImageView(context, null);
        empty.layout(0, 0, 100, 100);
        Bitmap untouched = solid(100, 100, Color.BLUE);
        empty.draw(new Canvas(untouched));
        assertEquals(Color.BLUE, untouched.getPixel(50, 50));
        empty.setBitmap(solid(10, 10, Color.YELLOW));
        empty.draw(new Canvas(untouched));
        assertEquals(Color.YELLOW, untouched.getPixel(50, 50));
    }

    @Test
    public void deleteAllRemovesATreeAndSaysWhetherAllWent() throws Exception {
        File root = Files.createTempDirectory("tree").toFile();
        // The tree holds a nested folder with a file, an empty folder and a top-level file. All of
        // it goes and deleteAll returns true; a second call on the missing root returns false.
        new File(root, "pack/inner").mkdirs();
        new File(root, "empty").mkdirs();
        Files.writeString(new File(root, "pack/inner/sticker.png").toPath(), "x");
        Files.writeString(new File(root, "tray.png").toPath(), "x");
        assertTrue(MainActivity.deleteAll(root));
        assertFalse(root.exists());
        assertFalse(MainActivity.deleteAll(root));
    }
}
