// Stand-in for the Ads SDK's ad load callback: told on the main looper how a load ended.
package loading;

import admodel.LoadFailure;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadFailure error);
}
