// Stand-in for Glide's target: told when a resource is ready and when it is cleared.
package targets;

import android.graphics.drawable.Drawable;

public abstract class ResourceTarget {
    public abstract void onReady(Object resource);

    public abstract void onCleared(Drawable placeholder);
}
