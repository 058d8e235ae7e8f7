// Stand-in for Play Core's AppUpdateOptions: only the default options are used.
package updates;

public final class UpdateOptions {
    /**
     * Takes no update type, unlike Play Core's defaultOptions(int).
     */
    public static UpdateOptions defaultOptions() {
        return new UpdateOptions();
    }
}
