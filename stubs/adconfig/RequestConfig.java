// Stand-in for the Ads SDK's internal request settings.
package adconfig;

public final class RequestConfig {
    public int httpTimeoutMillis;
}
