// Stand-in for the Ads SDK's AdRequest.Builder.
package ads;

import adconfig.RequestConfig;

public final class AdRequestBuilder {
    public final Object config = new RequestConfig();

    public AdRequestBuilder(int kind) {
    }
}
