// Stand-in for AndroidX's IconCompat: an icon of the given type; a bitmap icon holds its bitmap in mObj1.
package androidx.core.graphics.drawable;

public class IconCompat {

    public Object mObj1;

    public IconCompat(int type) {
    }
}
