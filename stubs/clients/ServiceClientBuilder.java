// Stand-in for Play Core's update component builder: builds the component from the app context.
package clients;

import contexts.AppContextHolder;

import injection.UpdateComponent;

import playcore.UpdateComponentProvider;

public final class ServiceClientBuilder {
    public AppContextHolder contextModule;

    public UpdateComponent build() {
        return new UpdateComponent(new UpdateComponentProvider(contextModule));
    }
}
