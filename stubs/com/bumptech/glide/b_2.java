// Stand-in for Glide's request manager and builder: decodes a file path with BitmapFactory into an ImageView at once.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.listeners.ImageViewTarget;

public final class b_2 {
    public String path;

    public static b_2 d(Context context) {
        return new b_2();
    }

    /** Asks for a bitmap. */
    public b_2 i() {
        return this;
    }

    public b_2 x(String path) {
        this.path = path;
        return this;
    }

    public void w(ImageView view) {
        new ImageViewTarget(view).onReady(BitmapFactory.decodeFile(path));
    }

    public b_2 load(String path) {
        return x(path);
    }

    public void into(ImageView view) {
        w(view);
    }
}
