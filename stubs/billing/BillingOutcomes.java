// Stand-in for Play Billing's internal table of results (response codes as the library documents them).
package billing;

public final class BillingOutcomes {
    public static final BillingOutcome OK = create(0, "");
    public static final BillingOutcome ALREADY_CONNECTED = create(0, "");
    public static final BillingOutcome CLIENT_CONNECTING = create(5, "Client is already in the process of connecting to billing service.");
    public static final BillingOutcome SERVICE_DISCONNECTED = create(-1, "Service connection is disconnected.");
    public static final BillingOutcome SERVICE_TIMEOUT = create(-3, "Timeout communicating with service.");
    public static final BillingOutcome BILLING_UNAVAILABLE = create(3, "Billing service unavailable on device.");
    public static final BillingOutcome NO_LISTENER = create(5, "Please provide a valid listener for purchases updates.");
    public static final BillingOutcome SUBSCRIPTIONS_NOT_SUPPORTED = create(-2, "Client does not support subscriptions.");
    public static final BillingOutcome EXTRA_PARAMS_NOT_SUPPORTED = create(-2, "Client does not support extra params.");
    public static final BillingOutcome MULTI_ITEM_NOT_SUPPORTED = create(-2, "Client does not support multi-item purchases.");
    public static final BillingOutcome PRODUCT_DETAILS_NOT_SUPPORTED = create(-2, "Client does not support ProductDetails.");
    public static final BillingOutcome OFFER_TOKEN_NOT_SUPPORTED = create(-2, "Client does not support offer tokens.");

    public static BillingOutcome create(int responseCode, String debugMessage) {
        return new BillingOutcome(responseCode, debugMessage);
    }
}
