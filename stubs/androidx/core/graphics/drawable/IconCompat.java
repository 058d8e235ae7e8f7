// Stand-in for AndroidX's IconCompat: an icon of the given type; a bitmap icon holds its bitmap in b.
package androidx.core.graphics.drawable;

public class IconCompat {

    public Object b;

    public IconCompat(int type) {
    }
}
