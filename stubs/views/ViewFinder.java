// Stand-in for AndroidX's ViewBindings lookup: finds a view by id under a root view.
package views;

import android.view.View;

public final class ViewFinder {
    public static View find(int id, View root) {
        // Can return root itself, unlike ViewBindings.findChildViewById, which searches only its
        // children.
        return root.findViewById(id);
    }
}
