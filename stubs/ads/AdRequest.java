// Stand-in for the Ads SDK's AdRequest.
package ads;

public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
