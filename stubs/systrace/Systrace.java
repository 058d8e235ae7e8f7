// Stand-in for Fresco's systrace helper: tracing is never on.
package systrace;

public final class Systrace {
    public static boolean isTracing() {
        return false;
    }
}
