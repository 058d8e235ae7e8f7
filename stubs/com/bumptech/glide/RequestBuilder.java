// Stand-in for Glide's request manager and builder: decodes a file path, or a URI the content resolver opens
// (android.resource://, file://), with BitmapFactory into an ImageView at once.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import app.listeners.ImageViewTarget;

import java.io.IOException;
import java.io.InputStream;

public final class RequestBuilder {
    public final Context context;
    public String path;

    RequestBuilder(Context context) {
        this.context = context;
    }

    /** Asks for a bitmap. */
    public RequestBuilder asBitmap() {
        return this;
    }

    public RequestBuilder load(String path) {
        this.path = path;
        return this;
    }

    /**
     * Decodes on the calling thread at full size with no cache; Glide loads off the main thread,
     * downsamples to the view and caches.
     */
    public void into(ImageView view) {
        Bitmap bitmap = null;
        if (path == null || !path.contains("://")) {
            bitmap = BitmapFactory.decodeFile(path);
        } else {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // An image that can't be opened gives no bitmap, as a missing file does.
            }
        }
        new ImageViewTarget(view).onReady(bitmap);
    }
}
