// Stand-in for Play Core's cached provider of the update manager: builds the controller once.
package playcore;

import contexts.AppContextHolder;

import updates.AppUpdateController;
import updates.AppUpdateService;

public final class UpdateComponentProvider {
    public final AppContextHolder contextModule;
    public AppUpdateController controller;

    public UpdateComponentProvider(AppContextHolder contextModule) {
        this.contextModule = contextModule;
    }

    public synchronized Object get() {
        if (controller == null) {
            controller = new AppUpdateController(contextModule.context, new AppUpdateService(contextModule.context));
        }
        return controller;
    }
}
