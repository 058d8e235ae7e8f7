// Stand-in for Material's ShapeableDelegate (path kind): the clip path a view's outline follows.
package shape;

import android.graphics.Path;

public class PathOutlineDelegate {
    public final Path clipPath = new Path();
}
