// Stand-in for Fresco's ImagePipelineConfig.
package imagepipeline;

import android.content.Context;

public final class ImageConfig {
    public ImageConfig(Context context) {
    }
}
