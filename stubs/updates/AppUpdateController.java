// Stand-in for Play Core's app update manager: the app context, the update service and the install-state listeners.
package updates;

import android.content.Context;

import installs.InstallStateCallback;

import java.util.HashSet;
import java.util.Set;

public final class AppUpdateController {
    public final Context context;
    public final AppUpdateService service;
    public final Set<InstallStateCallback> listenerRegistry = new HashSet<>();

    public AppUpdateController(Context context, AppUpdateService service) {
        this.context = context;
        this.service = service;
    }

    public synchronized void registerListener(InstallStateCallback callback) {
        listenerRegistry.add(callback);
    }
}
