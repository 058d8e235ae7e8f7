// Stand-in for the Ads SDK's LoadAdError: the reason an ad failed to load.
package admodel;

public class LoadFailure extends AdFailure {
    public LoadFailure(String message) {
        super(message);
    }
}
