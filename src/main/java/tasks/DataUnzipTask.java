/*
 * Unpacks a zip archive from the app's assets into a folder, then hands control back to the splash
 * screen. run is meant for a background executor. It streams each entry of the archive into
 * targetDir through one shared buffer. Only after the whole archive, or a failure, has been
 * handled does it post SplashLoadRunnable with mode 2 to the handler, so the splash's next step
 * runs on the handler's thread with the files already on disk. run never reads the mode field.
 */
package tasks;

import android.content.res.AssetManager;
import android.os.Handler;
import android.util.Log;

import com.syvano.islamicstickers.Activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.listeners.SplashLoadRunnable;

/**
 * Mode 2 (the only one used): unpacks the bundled data asset into the target folder on the
 * executor's thread, then posts SplashLoadRunnable mode 2 (the loaded state) to the handler.
 */
public final class DataUnzipTask implements Runnable {
    public final SplashActivity activity;
    public final AssetManager assetManager;
    public final String assetName;
    public final String targetDir;
    public final Handler handler;
    public final int mode;

    public DataUnzipTask(SplashActivity activity, AssetManager assetManager, String assetName, String targetDir, Handler handler, int mode) {
        this.activity = activity;
        this.assetManager = assetManager;
        this.assetName = assetName;
        this.targetDir = targetDir;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void run() {
        // One 8 KB buffer is reused for every entry; a 20000-byte entry is written in three chunks
        // of 8192, 8192 and 3616 bytes.
        byte[] buffer = new byte[8192];
        // try-with-resources closes the zip stream, and the asset stream it wraps, whether the
        // loop ends normally or throws.
        try (ZipInputStream zip = new ZipInputStream(assetManager.open(assetName))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entry names may hold slashes, so an entry "pack2/sticker_3.png" lands at
                // targetDir/pack2/sticker_3.png.
                File out = new File(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made here because an archive need not list a directory entry
                // before the files inside it.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the archive, so this
                    // loop copies exactly one entry before getNextEntry moves on.
                    while ((n = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // A failed unpack is only logged; the screen still moves on, and the dashboard then
            // lists what was unpacked.
            Log.e("LoadingAllData", "Unzip failed", e);
        }
        // Posted outside the try block, so the splash advances even after an IOException.
        handler.post(new SplashLoadRunnable(activity, 2));
    }
}
