// Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier.
package drawee;

import android.content.Context;

public final class DraweeControllerSupplier {
    /**
     * The context is ignored here.
     */
    public DraweeControllerSupplier(Context context) {
    }
}
