// Stand-in for Material's ShapeableDelegate (round-rect kind): the shape and mask a view's outline follows.
package shape;

import android.graphics.RectF;

public class RoundRectOutlineDelegate {
    public Object shapeModel;
    public final RectF maskBounds = new RectF();
    public float cornerRadius;
}
