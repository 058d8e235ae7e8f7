/*
 * Runs the app's main screen and drives Google Play Billing by hand through a PlayBillingClient.
 * connectBilling builds a fresh client around a new PurchaseListener. It then reports the client's
 * ready, connecting or closed state to a SetupListener, or binds to the Play Store billing
 * service; when no bind can start, it resets the state and reports BILLING_UNAVAILABLE.
 * launchBillingFlow turns the first SkuDetails into PurchaseFlowParams, checks the client's
 * capability flags, packs a buy-intent Bundle, waits up to 5000 ms for the response, and starts
 * ProxyBillingActivity with the returned BUY_INTENT. Failures after the listener check log through
 * the client's logger and call notifyResult. launchBillingFlow dereferences billingClient, which
 * only connectBilling assigns here, so connectBilling must run first.
 */
package com.syvano.islamicstickers;

import purchases.PurchaseListener;

import prefs.PrefsStore;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.datastore.preferences.protobuf.h0_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvano.islamicstickers.Admob.AppControllerZ;

import billing.BillingLogger;
import billing.BillingLogs;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.BillingServiceConnection;
import billing.BuyIntentTask;
import billing.LaunchFlowTask;
import billing.PlayBillingClient;
import billing.PurchaseFlowParams;

import compat.BaseCompatActivity;
import compat.CompatContextListener;
import compat.CompatStateProvider;
import compat.DefaultBillingLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import listeners.SetupListener;

import params.UpdateParams;

import tasks.ToastTask;

/**
 * The public fields carry state between the two billing methods: connectBilling creates
 * purchaseListener and billingClient, and launchBillingFlow reads billingClient and its
 * listenerHolder.
 */
public class MainActivity extends BaseCompatActivity {
    /**
     * Serves as the zero index into SKU lists, the zero flags passed to getPackageInfo and the "no
     * package name" value of n3, so changing it would shift all three uses at once.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced on every connectBilling call, and handed to the new PlayBillingClient as its
     * purchase-updates listener.
     */
    public PurchaseListener purchaseListener;
    public Dialog dialog;
    /**
     * Each connectBilling call overwrites this with a new client, and launchBillingFlow works on
     * whichever instance is current.
     */
    public PlayBillingClient billingClient;

    /**
     * Both registrations happen in the constructor, so they are in place before the framework
     * calls onCreate and restores saved state for the appcompat key.
     */
    public MainActivity() {
        savedStateController.savedStateRegistry.registerSavedStateProvider("androidx:appcompat", new CompatStateProvider(this));
        addOnContextAvailableListener(new CompatContextListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        String APPNAME = AppControllerZ.appName;
        // purchaseStore is assigned only here, so any code that reads it before onCreate runs sees
        // null.
        purchaseStore = new PrefsStore(getApplicationContext(),"is_in_app_purchased");
    }

        /**
         * Deletes a file or a whole directory tree depth-first, and returns true only if every
         * delete succeeded. For example, a directory holding file a and subdirectory s with file b
         * deletes a, then recurses to delete b and s, and finally deletes the root. A path that
         * does not exist returns false without logging.
         */
        public static boolean deleteAll(File fileParam) {
            if (!fileParam.exists()) return false;

            boolean allDeleted = true;
            if (fileParam.isDirectory()) {
                File[] children = fileParam.listFiles();
                // listFiles returns null on an I/O error, and that case is handled like an empty
                // directory: the directory delete is tried directly, which fails if it still has
                // contents.
                if (children != null && children.length > 0) {
                    for (File child : children) {
                        // The recursive call empties and removes a nested directory.
                        if (child.isDirectory())
                            allDeleted &= deleteAll(child);
                        else if (!child.delete()) {
                            // A failed child only clears the flag; the loop keeps going, so the
                            // remaining siblings are still attempted before the parent delete.
                            allDeleted = false;
                            Log.w("deleteAll", "Failed to delete " + child);
                        }
                    }
                    // The emptied directory itself goes last.
                    return fileParam.delete() && allDeleted;
                } else {
                    if (!fileParam.delete()) {
                        Log.w("deleteAll", "Failed to delete " + fileParam);
                        return false;
                    }
                    return true;
                }
            }
            if (!fileParam.delete()) {
                Log.w("deleteAll", "Failed to delete " + fileParam);
                return false;
            }
            return true;
        }


    /**
     * The returned list is the same one handed to SetupListener, and this method never adds to it.
     * Any content comes from that listener. When the bind succeeds, the method returns before the
     * service has connected, so the list may still be empty at that point.
     */
    public final ArrayList connectBilling() {
        final ArrayList results = new ArrayList();

        // A new listener is made on each call and must be non-null, or the check below throws
        // IllegalArgumentException before any client is built.
        purchaseListener = new PurchaseListener(this);
        Context context = getApplicationContext();
        PurchaseListener skuDetailsResponseListener = purchaseListener;
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (skuDetailsResponseListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // Because a new client is built on every call, the ready, connecting and closed checks
        // below look at this fresh instance, not at any client left from an earlier call.
        this.billingClient = new PlayBillingClient(context, skuDetailsResponseListener);

        SetupListener listener = new SetupListener(this,2,results);
        PlayBillingClient bc = billingClient;
         // Four outcomes follow. A ready client reports ALREADY_CONNECTED, state 1 reports
         // CLIENT_CONNECTING, state 3 reports SERVICE_DISCONNECTED, and any other state starts a
         // new bind.
         if (bc.isReady()) {
            r_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            ((DefaultBillingLogger) bc.logger).logSuccess(BillingLogs.success(6));
            listener.onResult(BillingOutcomes.ALREADY_CONNECTED);
        } else {
            int billingClientSetupOutput = bc.connectionState;
            // State 1 is the value set just before a bind starts, so seeing it means an attempt is
            // already under way; the listener gets CLIENT_CONNECTING and no second bind is made.
            if (billingClientSetupOutput == 1) {
                r_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                BillingLogger criticalServiceErrorOutput = bc.logger;
                BillingOutcome criticalServiceErrorOutput2 = BillingOutcomes.CLIENT_CONNECTING;
                M0_2 logEntry = BillingLogs.failure(37, 6, criticalServiceErrorOutput2);
                DefaultBillingLogger defaultLogger = (DefaultBillingLogger) criticalServiceErrorOutput;

                defaultLogger.logFailure(logEntry);
                listener.onResult(criticalServiceErrorOutput2);
            } else {
                int state = bc.connectionState;
                // A client in state 3 cannot be restarted, so the listener gets
                // SERVICE_DISCONNECTED and the caller must build another client.
                if (state == 3) {
                    r_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    BillingLogger criticalServiceErrorOutput3 = bc.logger;
                    BillingOutcome criticalServiceErrorOutput4 = BillingOutcomes.SERVICE_DISCONNECTED;
                    M0_2 closedEntry = BillingLogs.failure(38, 6, criticalServiceErrorOutput4);
                    DefaultBillingLogger closedLogger = (DefaultBillingLogger) criticalServiceErrorOutput3;
                    closedLogger.logFailure(closedEntry);
                    listener.onResult(criticalServiceErrorOutput4);
                } else {
                    // The client is marked as connecting before the bind, so another call on this
                    // same client during the bind takes the state-1 branch instead of binding
                    // twice.
                    bc.connectionState = 1;
                    // failure reason reported when no usable service is found
                    billingClientSetupOutput = 1;
                    r_2.d("BillingClient", "Starting in-app billing setup.");
                    // The connection object receives the same SetupListener, so a successful bind
                    // reports its result later through that object rather than from this method.
                    bc.serviceConnection = new BillingServiceConnection(bc, listener);

                    // The bind intent is limited to the com.android.vending package, so
                    // queryIntentServices only returns billing services from that package.
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> resolveInfo = bc.context.getPackageManager().queryIntentServices(intent, 0);
                    if (resolveInfo != null && !resolveInfo.isEmpty()) {
                        // Only the first resolved service is used. If its serviceInfo is null, no
                        // branch changes billingClientSetupOutput, and the failure below is logged
                        // with the initial value 1.
                        ServiceInfo serviceInfo = resolveInfo.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            // The resolved component must belong to com.android.vending and name a
                            // class; otherwise the failure code becomes 40 and no bind is tried.
                            if (!"com.android.vending".equals(packageName) || className == null) {
                                r_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                billingClientSetupOutput = 40;
                            } else {
                                ComponentName component = new ComponentName(packageName, className);

                                // The copy keeps the action and package, pins the exact component
                                // found above, and adds the client's library version as an extra
                                // for the service.
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(component);
                                intent2.putExtra("playBillingLibraryVersion", bc.libraryVersion);
                                if (bc.context.bindService(intent2, bc.serviceConnection, 1)) {
                                    r_2.d("BillingClient", "Service was bonded successfully.");
                                    // Success returns at once; connectionState stays 1 until the
                                    // service connection updates it.
                                    return results;
                                } else {
                                    r_2.e("BillingClient", "Connection to Billing service is blocked.");
                                    billingClientSetupOutput = 39;
                                }
                            }
                        }
                    } else {
                        // An empty or null query result means no billing service is installed,
                        // which is reported with code 41.
                        billingClientSetupOutput = 41;
                    }
                    // Every failed bind path ends here. It resets the state to 0 so a later
                    // attempt can start, and reports BILLING_UNAVAILABLE with the specific code:
                    // 41 for no service, 40 for a wrong package or missing class, 39 for a refused
                    // bind, and 1 for a null serviceInfo.
                    bc.connectionState = 0;
                    r_2.d("BillingClient", "Billing service unavailable on device.");
                    BillingLogger logger = bc.logger;
                    BillingOutcome unavailable = BillingOutcomes.BILLING_UNAVAILABLE;
                    M0_2 billingResult3 = BillingLogs.failure(billingClientSetupOutput, 6, unavailable);
                    DefaultBillingLogger unavailableLogger = (DefaultBillingLogger) logger;
                    unavailableLogger.logFailure(billingResult3);
                    listener.onResult(unavailable);
                }
            }
        }
        return results;
    }


    /**
     * Assigned in onCreate; before that it is null.
     */
    public PrefsStore purchaseStore;


    /**
     * Only the first element of skuDetailsList is bought; any further entries are ignored. A null
     * or empty list, or a null first entry, shows the "Packages under Process" toast instead of
     * starting a purchase.
     */
    public final void launchBillingFlow(final Activity activity, List skuDetailsList) {
        if (skuDetailsList != null && !skuDetailsList.isEmpty() && skuDetailsList.get(0) != null) {
            SkuDetails skuDetails = (SkuDetails) skuDetailsList.get(DEFAULT_VALUE);

            // Wrapping the one SKU in a new list gives skuDetailsParams exactly one element, so
            // the multi-SKU type and package checks below do not run for this caller.
            final ArrayList<SkuDetails> skuDetailsParams = new ArrayList<>();
            skuDetailsParams.add(skuDetails);
                if (!(!skuDetailsParams.isEmpty())) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (!(!skuDetailsParams.isEmpty())) {
                    throw null;
                }
                if (skuDetailsParams.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // For several SKUs, every SKU must share the first one's type and package name,
                // unless either side is play_pass_subs; otherwise IllegalArgumentException is
                // thrown.
                if (skuDetailsParams.size() > 1) {
                    String skuType2 = ((SkuDetails) skuDetailsParams.get(DEFAULT_VALUE)).getType();
                    int size = skuDetailsParams.size();
                    for (int i = DEFAULT_VALUE; i < size; i++) {
                        SkuDetails skuDetails1 = (SkuDetails) skuDetailsParams.get(i);
                        if (!skuType2.equals("play_pass_subs") && !skuDetails1.getType().equals("play_pass_subs") && !skuType2.equals(skuDetails1.getType())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String packageName0 = ((SkuDetails) skuDetailsParams.get(DEFAULT_VALUE)).b.optString("packageName");
                    int size2 = skuDetailsParams.size();
                    for (int i2 = DEFAULT_VALUE; i2 < size2; i2++) {
                        SkuDetails skuDetails2 = (SkuDetails) skuDetailsParams.get(i2);
                        if (!skuType2.equals("play_pass_subs") && !skuDetails2.getType().equals("play_pass_subs") && !packageName0.equals(skuDetails2.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                PurchaseFlowParams flowParams = new PurchaseFlowParams();
                // True when the first SKU's JSON has a non-empty packageName. This alone is enough
                // to make needsExtraParams true below.
                flowParams.hasPackageName = !skuDetailsParams.isEmpty() && !((SkuDetails) skuDetailsParams.get(DEFAULT_VALUE)).b.optString("packageName").isEmpty();
                flowParams.accountId = null;
                flowParams.profileId = null;
                // With both arguments null, TextUtils.isEmpty returns true, so hasOldPurchase and
                // hasExternalTransaction are both false and the exclusivity check passes.
                boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                if (hasOldPurchase && hasExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                UpdateParams updateParams = new UpdateParams();
                updateParams.oldPurchaseToken = null;
                updateParams.firstMode = 0;
                updateParams.secondMode = 0;
                updateParams.externalTransactionId = null;
                flowParams.updateParams = updateParams;
                flowParams.skuDetailsList = new ArrayList<>(skuDetailsParams);
                flowParams.offerPersonalized = false;

                com.google.android.gms.internal.play_billing.d_2 billingList = com.google.android.gms.internal.play_billing.f_2.b;
                flowParams.productDetailsList = com.google.android.gms.internal.play_billing.j_2.e;

                final PlayBillingClient bc = billingClient;
                // With no listener there is nothing to call back, so this path only logs code 12
                // and returns; the later failure paths also call notifyResult.
                if (bc.listenerHolder == null || (PurchaseListener) bc.listenerHolder.listener == null) {
                    BillingLogger logger = bc.logger;
                    M0_2 noListenerEntry = BillingLogs.failure(12, 2, BillingOutcomes.NO_LISTENER);
                    DefaultBillingLogger noListenerLogger = (DefaultBillingLogger) logger;
                    noListenerLogger.logFailure(noListenerEntry);
                return;
            }
            // A client that is not connected is reported as SERVICE_DISCONNECTED before any SKU
            // data is read, so connectBilling must have finished connecting first.
            if (!bc.isReady()) {
                BillingLogger notReadyLogger = bc.logger;
                BillingOutcome disconnected = BillingOutcomes.SERVICE_DISCONNECTED;
                M0_2 notReadyEntry = BillingLogs.failure(2, 2, disconnected);
                ((DefaultBillingLogger) notReadyLogger).logFailure(notReadyEntry);
                bc.notifyResult(disconnected);
                return;
            }
            // The copy of the SKU list is what the bundle builder and the multi-item check use;
            // its first entry supplies productId and type for the task.
            final ArrayList<SkuDetails> arrayList = new ArrayList<>();
            arrayList.addAll((ArrayList) flowParams.skuDetailsList);
            final com.google.android.gms.internal.play_billing.f_2 productDetailsList = (com.google.android.gms.internal.play_billing.f_2) flowParams.productDetailsList;
            final SkuDetails skuDetails3 = arrayList.iterator().hasNext() ? (SkuDetails) arrayList.iterator().next() : null;
            Iterator productIterator = productDetailsList.iterator();
            h0_2.C(productIterator.hasNext() ? productIterator.next() : null);
            if (skuDetails3 == null) {
                throw null;
            }
            String productId = skuDetails3.b.optString("productId");
            String type = skuDetails3.getType();
            // A subscription SKU on a client whose subscriptionsSupported flag is false is
            // rejected with code 9 before any request is sent.
            if (type.equals("subs") && !bc.subscriptionsSupported) {
                r_2.e("BillingClient", "Current client doesn't support subscriptions.");
                BillingLogger subsLogger = bc.logger;
                BillingOutcome subsUnsupported = BillingOutcomes.SUBSCRIPTIONS_NOT_SUPPORTED;
                M0_2 subsEntry = BillingLogs.failure(9, 2, subsUnsupported);
                ((DefaultBillingLogger) subsLogger).logFailure(subsEntry);
                bc.notifyResult(subsUnsupported);
                return;
            }
            // anything beyond a plain purchase needs the extra buy intent params
            boolean needsExtraParams = true;
            // If an account or profile id is set, extra params are needed regardless. Otherwise
            // they are needed when any of these holds: an external transaction id, a non-zero
            // mode, a package name, or personalized pricing. For example, a SKU whose JSON has
            // packageName set, with zero modes and no ids, still yields true, so a client without
            // extraParamsSupported rejects it with code 18.
            if (flowParams.accountId == null && flowParams.profileId == null) {
                UpdateParams update = (UpdateParams) flowParams.updateParams;
                // Variant 3 swaps which of firstMode and secondMode is read first; the check only
                // cares whether either is non-zero.
                int firstModeValue = update.variant == 3 ? update.firstMode : update.secondMode;
                int secondModeValue = update.variant == 3 ? update.secondMode : update.firstMode;
                needsExtraParams = (String) update.externalTransactionId != null || firstModeValue != 0 || secondModeValue != 0
                        || flowParams.hasPackageName || flowParams.offerPersonalized;
            }
            if (needsExtraParams && !bc.extraParamsSupported) {
                r_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                BillingLogger extraLogger = bc.logger;
                BillingOutcome extraUnsupported = BillingOutcomes.EXTRA_PARAMS_NOT_SUPPORTED;
                M0_2 extraEntry = BillingLogs.failure(18, 2, extraUnsupported);
                ((DefaultBillingLogger) extraLogger).logFailure(extraEntry);
                bc.notifyResult(extraUnsupported);
                return;
            }
            // These checks run in order and the first unsupported feature wins. More than one SKU
            // needs multiItemSupported, and a non-empty product-details list needs
            // productDetailsSupported.
            if (arrayList.size() > 1 && !bc.multiItemSupported) {
                r_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                BillingLogger multiLogger = bc.logger;
                BillingOutcome multiUnsupported = BillingOutcomes.MULTI_ITEM_NOT_SUPPORTED;
                M0_2 multiEntry = BillingLogs.failure(19, 2, multiUnsupported);
                ((DefaultBillingLogger) multiLogger).logFailure(multiEntry);
                bc.notifyResult(multiUnsupported);
                return;
            }
            if (!productDetailsList.isEmpty() && !bc.productDetailsSupported) {
                r_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                BillingLogger productLogger = bc.logger;
                BillingOutcome productUnsupported = BillingOutcomes.PRODUCT_DETAILS_NOT_SUPPORTED;
                M0_2 productEntry = BillingLogs.failure(20, 2, productUnsupported);
                ((DefaultBillingLogger) productLogger).logFailure(productEntry);
                bc.notifyResult(productUnsupported);
                return;
            }

            Future future;
            int launchBillingFlowOutput;
            // Clients with extra-params support get a LaunchFlowTask carrying the bundle built
            // below; other clients get a plain BuyIntentTask with only the product id and type.
            if (bc.extraParamsSupported) {
                final boolean pendingPurchases = bc.pendingPurchasesEnabled;
                final boolean alternativeBilling = bc.alternativeBillingEnabled;
                final String libraryVersion = bc.libraryVersion;
                final Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", libraryVersion);
                UpdateParams flowUpdate = (UpdateParams) flowParams.updateParams;
                // The mode read first depends on variant, and the other one is the fallback; only
                // a non-zero value is stored. For example, variant 3 with firstMode 2 and
                // secondMode 0 gives prorationMode 0 and fallback 2, so the bundle gets
                // prorationMode 2.
                int prorationMode = flowUpdate.variant == 3 ? flowUpdate.secondMode : flowUpdate.firstMode;
                int fallbackMode = flowUpdate.variant == 3 ? flowUpdate.firstMode : flowUpdate.secondMode;
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode);
                } else if (fallbackMode != 0) {
                    bundle.putInt("prorationMode", fallbackMode);
                }
                if (!TextUtils.isEmpty(flowParams.accountId)) {
                    bundle.putString("accountId", flowParams.accountId);
                }
                if (!TextUtils.isEmpty(flowParams.profileId)) {
                    bundle.putString("obfuscatedProfileId", flowParams.profileId);
                }
                if (flowParams.offerPersonalized) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    ArrayList<String> arrayList4 = new ArrayList<>();
                    arrayList4.add(null);
                    bundle.putStringArrayList("skusToReplace", arrayList4);
                }
                // The old purchase token is added only when non-empty; here it is null, so the key
                // is absent.
                if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.updateParams).oldPurchaseToken)) {
                    bundle.putString("oldSkuPurchaseToken", (String) ((UpdateParams) flowParams.updateParams).oldPurchaseToken);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.updateParams).externalTransactionId)) {
                    bundle.putString("originalExternalTransactionId", (String) ((UpdateParams) flowParams.updateParams).externalTransactionId);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                // The client's pending-purchase and alternative-billing flags are copied into the
                // bundle only when true, so a false flag leaves the key out rather than writing
                // false.
                if (pendingPurchases) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                if (alternativeBilling) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }
                // One entry per SKU goes into each offer list, so index i in every list matches
                // SKU i. A list is added only if at least one SKU has a non-empty or non-zero
                // value. skuDetailsTokens skips empty tokens, so its indices can drift from the
                // SKU order.
                if(!arrayList.isEmpty()) {
                    final ArrayList<String> arrayList2 = new ArrayList<>();
                    final ArrayList<String> arrayList3 = new ArrayList<>();
                    final ArrayList<String> arrayList24 = new ArrayList<>();
                    final ArrayList<Integer> arrayList25 = new ArrayList<>();
                    final ArrayList<String> arrayList26 = new ArrayList<>();
                    boolean offerIdTokenZ = false;
                    boolean skuOfIZ = false;
                    boolean offerIdList = false;
                    boolean skuOfTZ = false;
                    for (final SkuDetails details : arrayList) {
                        final JSONObject jsonObject2 = details.b;
                        if (!jsonObject2.optString("skuDetailsToken").isEmpty()) {
                            arrayList2.add(details.b.optString("skuDetailsToken"));
                        }
                        final JSONObject jsonObject3 = details.b;
                        String optString = jsonObject3.optString("offerIdToken");
                        // The offer token is read from offerIdToken first, then from
                        // offer_id_token if the first key is empty; a SKU with neither contributes
                        // an empty string.
                        if (optString.isEmpty()) {
                            optString = jsonObject3.optString("offer_id_token");
                        }
                        final String optString2 = details.b.optString("offer_id");
                        final int optInt = details.b.optInt("offer_type");
                        final String optString3 = details.b.optString("serializedDocid");
                        arrayList3.add(optString);
                        offerIdTokenZ = (offerIdTokenZ | !TextUtils.isEmpty(optString));
                        arrayList24.add(optString2);
                        offerIdList = (offerIdList | !TextUtils.isEmpty(optString2));
                        arrayList25.add(Integer.valueOf(optInt));
                        skuOfIZ = (skuOfIZ | (optInt != 0));
                        skuOfTZ = (skuOfTZ | !TextUtils.isEmpty(optString3));
                        arrayList26.add(optString3);
                    }
                    if (!arrayList2.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", arrayList2);
                    }
                    if (offerIdTokenZ) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList3);
                    }
                    if (offerIdList) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", arrayList24);
                    }
                    if (skuOfIZ) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", arrayList25);
                    }
                    if (skuOfTZ) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList26);
                    }
                    // The first SKU is the main item, and the rest go into parallel additionalSkus
                    // and additionalSkuTypes lists. For example, three SKUs give two entries in
                    // each list.
                    if (arrayList.size() > 1) {
                        final ArrayList<String> list6 = new ArrayList<>(arrayList.size() - 1);
                        final ArrayList<String> list7 = new ArrayList<>(arrayList.size() - 1);
                        for (int n2 = 1; n2 < arrayList.size(); ++n2) {
                            list6.add(arrayList.get(n2).b.optString("productId"));
                            list7.add(arrayList.get(n2).getType());
                        }
                        bundle.putStringArrayList("additionalSkus", list6);
                        bundle.putStringArrayList("additionalSkuTypes", list7);
                    }
                }
                else {
                    final ArrayList<String> arrayList4 = new ArrayList<>(productDetailsList.size() - 1);
                    final ArrayList<String> arrayList5 = new ArrayList<>(productDetailsList.size() - 1);
                    final ArrayList<String> arrayList6 = new ArrayList<>();
                    final ArrayList<String> arrayList7 = new ArrayList<>();
                    final ArrayList<String> arrayList8 = new ArrayList<>();
                    if (productDetailsList.size() > 0) {
                        h0_2.C(productDetailsList.get(0));
                        throw null;
                    }
                    // In this branch the offer-token list is put even when empty, so the
                    // offerTokenSupported check below applies to every request that reaches it.
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList7);
                    if (!arrayList6.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", arrayList6);
                    }
                    if (!arrayList8.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList8);
                    }
                    if (!arrayList4.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", arrayList4);
                        bundle.putStringArrayList("additionalSkuTypes", arrayList5);
                    }
                }
                // The offer-token capability is checked only after the bundle is built, since only
                // then is it known whether SKU_OFFER_ID_TOKEN_LIST was added.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
                    if (!bc.offerTokenSupported) {
                        BillingLogger offerLogger = bc.logger;
                        BillingOutcome offerUnsupported = BillingOutcomes.OFFER_TOKEN_NOT_SUPPORTED;
                        M0_2 offerEntry = BillingLogs.failure(21, 2, offerUnsupported);
                        ((DefaultBillingLogger) offerLogger).logFailure(offerEntry);
                        bc.notifyResult(offerUnsupported);
                        return;
                    }
                }
                Intent intent;
                int n3;
                // n3 records whether the first SKU carries a package name; it decides below
                // whether the package-name value 15 can be chosen.
                if (!TextUtils.isEmpty(skuDetails3.b.optString("packageName"))) {
                    bundle.putString("skuPackageName", skuDetails3.b.optString("packageName"));
                    n3 = 1;
                }
                else {
                    n3 = DEFAULT_VALUE;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                // The calling activity's own intent is read to forward a PROXY_PACKAGE extra. A
                // null intent is logged and the bundle is sent without proxy data.
                intent = activity.getIntent();
                if (intent == null) {
                    r_2.e("BillingClient", "Activity's intent is null.");
                }
                else {

                    if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        final String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", stringExtra);
                        try {
                            // The proxy package's versionName is looked up; an uninstalled package
                            // records "package not found" instead of aborting the purchase.
                            bundle.putString("proxyPackageVersion", bc.context.getPackageManager().getPackageInfo(stringExtra, DEFAULT_VALUE).versionName);
                        }
                        catch (PackageManager.NameNotFoundException ex) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                }

                // The first matching condition picks the value passed to LaunchFlowTask: 17 when
                // product details are supported and present, 15 when package names are supported
                // and the SKU has one, 9 when pending purchases are on, and 6 otherwise.
                if (bc.productDetailsSupported && !productDetailsList.isEmpty()) {
                    launchBillingFlowOutput = 17;
                }
                else if (bc.packageNameSupported && n3 != 0) {
                    launchBillingFlowOutput = 15;
                }
                else if (bc.pendingPurchasesEnabled) {
                    launchBillingFlowOutput = 9;
                }
                else {
                    launchBillingFlowOutput = 6;
                }
                LaunchFlowTask launchTask = new LaunchFlowTask(bc,launchBillingFlowOutput,productId, type,flowParams,bundle);
                future = bc.executeAsync(launchTask, 5000L, null, bc.uiHandler);
                // After the task is submitted, the variable is reused as the failure code for a
                // null response bundle: 78 on this path and 80 on the BuyIntentTask path.
                launchBillingFlowOutput = 78;
            } else {
                future = bc.executeAsync(new BuyIntentTask(bc, productId, type, 0), 5000L, null, bc.uiHandler);
                launchBillingFlowOutput = 80;
            }

                try {
                    // A null future means the task could not be scheduled, which is reported as
                    // SERVICE_DISCONNECTED with code 25.
                    if (future == null) {
                        BillingLogger nullFutureLogger = bc.logger;
                        BillingOutcome nullFutureResult = BillingOutcomes.SERVICE_DISCONNECTED;
                        M0_2 nullFutureEntry = BillingLogs.failure(25, 2, nullFutureResult);
                        ((DefaultBillingLogger) nullFutureLogger).logFailure(nullFutureEntry);
                        bc.notifyResult(nullFutureResult);
                        return;
                    }
                    // Blocks the calling thread for up to 5000 ms waiting for the response Bundle.
                    // A timeout or cancellation is caught below and reported as SERVICE_TIMEOUT.
                    final Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    final int responseCode = r_2.a(bundle2, "BillingClient");
                    final String debugMessage = r_2.c(bundle2, "BillingClient");
                    // A non-zero response code becomes a BillingOutcome built from that code and
                    // the debug message. It is logged with code 23 when a bundle came back, or 78
                    // or 80 when none did.
                    if (responseCode != 0) {
                        r_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        final BillingOutcome failure = BillingOutcomes.create(responseCode, debugMessage);
                        BillingLogger failureLogger = bc.logger;
                        int n4;
                        if (bundle2 != null) {
                            n4 = 23;
                        }
                        else {
                            n4 = launchBillingFlowOutput;
                        }
                        M0_2 failureEntry = BillingLogs.failure(n4, 2, failure);
                        ((DefaultBillingLogger) failureLogger).logFailure(failureEntry);
                        bc.notifyResult(failure);
                        return;
                    }
                    // On success the purchase UI is started by ProxyBillingActivity from the
                    // BUY_INTENT PendingIntent, and this method returns without calling
                    // notifyResult itself.
                    final Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                    intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent2);
                } catch (TimeoutException | CancellationException ex) {
                    r_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
                    BillingLogger timeoutLogger = bc.logger;
                    BillingOutcome timeout = BillingOutcomes.SERVICE_TIMEOUT;
                    M0_2 timeoutEntry = BillingLogs.failure(4, 2, timeout);
                    ((DefaultBillingLogger) timeoutLogger).logFailure(timeoutEntry);
                    bc.notifyResult(timeout);
                    return;
                } catch (Exception ex) {
                    r_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
                    BillingLogger errorLogger = bc.logger;
                    BillingOutcome error = BillingOutcomes.SERVICE_DISCONNECTED;
                    M0_2 errorEntry = BillingLogs.failure(5, 2, error);
                    ((DefaultBillingLogger) errorLogger).logFailure(errorEntry);
                    bc.notifyResult(error);
                    return;
                }
                BillingOutcome ok = BillingOutcomes.OK;


        } else {
            // Reached when the caller passes no usable first SKU; the user sees a toast and no
            // billing call is made.
            showToast("Packages under Process");
        }

    }

    /**
     * The toast is shown at once, and a ToastTask with argument 6 is posted 1500 ms later. new
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one, such as the main thread.
     */
    public final void showToast(String value) {
        Toast toast = Toast.makeText(getApplicationContext(), value, Toast.LENGTH_SHORT);
        new Handler().postDelayed(new ToastTask(toast, 6), 1500);
        if (toast != null) {
            toast.show();
        }
    }
}
