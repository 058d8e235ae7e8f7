/*
 * Adapts a resource load target to an ImageView: a ready bitmap is set on the view, and clearing
 * leaves the view untouched.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import targets.ResourceTarget;

/*sets a loaded bitmap on an ImageView*/
public final class ImageViewTarget extends ResourceTarget {
    public final ImageView imageView;

    public ImageViewTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }


    @Override
    public void onReady(Object object) {
        // The cast assumes the loader delivers a Bitmap.
        Bitmap bitmap = (Bitmap) object;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * This method is empty, so the placeholder is ignored and the view keeps its last image.
     */
    @Override
    public void onCleared(Drawable placeholder) {
    }


}
