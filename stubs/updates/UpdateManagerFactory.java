// Stand-in for Play Core's AppUpdateManagerFactory: holds the process's one update component.
package updates;

import injection.UpdateComponent;

public final class UpdateManagerFactory {
    public static UpdateComponent component;
}
