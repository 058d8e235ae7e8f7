// Stand-in for Play Core's update component: provides the update manager.
package injection;

import playcore.UpdateComponentProvider;

public final class UpdateComponent {
    public final UpdateComponentProvider managerProvider;

    public UpdateComponent(UpdateComponentProvider managerProvider) {
        this.managerProvider = managerProvider;
    }
}
