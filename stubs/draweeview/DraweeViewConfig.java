// Stand-in for Fresco's SimpleDraweeView set-up: its mode flag.
package draweeview;

public final class DraweeViewConfig {
    public static int mode;
}
