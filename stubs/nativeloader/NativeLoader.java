// Stand-in for Fresco's NativeLoader: remembers that it was initialized.
package nativeloader;

import loaders.LoadDelegate;

public final class NativeLoader {
    private static LoadDelegate delegate;

    public static boolean isInitialized() {
        return delegate != null;
    }

    public static void init(LoadDelegate loadDelegate) {
        delegate = loadDelegate;
    }
}
