// Stand-in for the holder Fresco builds its image pipeline from.
package imagepipeline;

public final class ImagePipelineInitializer {
    public ImagePipelineInitializer(ImageConfig config) {
    }
}
