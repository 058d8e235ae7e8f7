/*
 * Holds only the kind number it was built with; it stores nothing else.
 */
package adhelpers;

/** The app-wide ad helper instance that AppControllerZ keeps. */
public final class AdHandler {
    public final int kind;

    public AdHandler(int kind) {
        this.kind = kind;
    }
}
