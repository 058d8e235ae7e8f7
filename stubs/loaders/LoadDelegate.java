// Stand-in for Fresco's system native-library loader delegate.
package loaders;

public final class LoadDelegate {
    public LoadDelegate(int kind) {
    }
}
