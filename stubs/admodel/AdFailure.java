// Stand-in for the Ads SDK's AdError: the reason an ad failed.
package admodel;

public class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
