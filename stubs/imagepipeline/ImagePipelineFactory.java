// Stand-in for Fresco's ImagePipelineFactory (the app keeps no pipeline of its own).
package imagepipeline;

public final class ImagePipelineFactory {
    /**
     * Nothing is built in this stub; Fresco creates its shared factory here.
     */
    public static void initialize(ImagePipelineInitializer initializer) {
    }
}
