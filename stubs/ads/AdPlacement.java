// Stand-in for the Ads SDK's AdSize: a banner size in dp.
package ads;

public final class AdPlacement {
    /** The standard 320x50 banner. */
    public static final AdPlacement DEFAULT_SIZE = new AdPlacement(320, 50);
    /** The size an adaptive banner gets when the screen cannot be measured. */
    public static final AdPlacement FALLBACK_SIZE = new AdPlacement(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public AdPlacement(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
