// Stand-in for Fresco's entry point: only its "already initialized" flag.
package fresco;

public final class Fresco {
    public static boolean initialized;
}
