/*
 * Drives in-app purchasing of one premium product through a billing client that the constructor
 * creates and connects straight away. A failed connection is passed directly to a(BillingResult);
 * on a zero code that method reads owned purchases and either loads product details for the
 * upgrade screen or runs the purchases through processPurchases. processPurchases verifies
 * signatures, sets the premium flag and acknowledges purchases as needed. Purchase outcomes go to
 * a(BillingResult, List), which turns each response code into an alert whose OK button is handled
 * by PurchaseSuccessListener.
 */
package app.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import app.core.storage.AppPreferences;

import com.alrarex.cfalevel1.R;

import d.a.a.a.AcknowledgePurchaseParams;
import d.a.a.a.B;
import d.a.a.a.BillingBroadcastManager;
import d.a.a.a.BillingClient;
import d.a.a.a.BillingClientImpl;
import d.a.a.a.BillingResult;
import d.a.a.a.D;
import d.a.a.a.Purchase;
import d.a.a.a.h;
import d.a.a.a.i;
import d.a.a.a.l;
import d.a.a.a.m;
import d.a.a.a.s;
import d.a.a.a.x;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class PurchaseHelper implements D , x {
    /**
     * Holds the premium and purchases-checked flags written below; PurchaseSuccessListener reads
     * the premium flag through this same object.
     */
    public AppPreferences prefs;
    public final Activity activity;
    public BillingClient billingClient;
    public final String tag;
    /**
     * The exact value "Upgrade" makes a successful setup fetch product details instead of
     * processing owned purchases.
     */
    public String fromActivity;
    public final String skuId;

    /**
     * Returns false only when the client's b() is already true on entry. Every other path returns
     * true, including a failed bind, so the result does not say whether a connection was made.
     */
    public final boolean connectToBillingService() {
        Log.d(this.tag, "connectToPlayBillingService");
        if (this.billingClient == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (this.billingClient.b()) {
            return false;
        } else {
            BillingClient currentClient = this.billingClient;
            if (currentClient == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BillingClientImpl client = (BillingClientImpl) currentClient;
            BillingResult result;

            if (client.b()) {
                d.a.a.b.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = B.l;
            } else {
                // Field a serves as the connection state. The values 1 and 3 are refused with the
                // logged reasons; any other value starts a new attempt and sets a to 1 first, so a
                // second call made during that attempt takes the 1 branch.
                if (client.a == 1) {
                    d.a.a.b.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                    result = B.d_4;
                } else if (client.a == 3) {
                    d.a.a.b.a_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    result = B.m;
                } else {
                    client.a = 1;
                    BillingBroadcastManager broadcastManager = client.d_4;
                    BillingBroadcastManager.a_2 receiver = broadcastManager.b;
                    Context context = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The receiver flag limits registration to once per manager, so a retry after
                    // a failed bind does not register the same receiver again.
                    if (!receiver.b) {
                        // the manager hands out its own receiver for registration
                        context.registerReceiver(BillingBroadcastManager.a(broadcastManager), filter);
                        receiver.b = true;
                    }

                    d.a.a.b.a_2.a("BillingClient", "Starting in-app billing setup.");
                    // Each attempt creates a fresh connection object tied to this helper; this is
                    // the object passed to bindService below.
                    client.i = client.new a_2(this, null);
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);
                    ResolveInfo resolveInfo;
                    if (services != null && !services.isEmpty()) {
                        // Only the first matching service is tried. It must belong to the package
                        // named in the intent and have a class name; otherwise setup falls through
                        // to the failure path.
                        resolveInfo = services.get(0);
                        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = resolveInfo.serviceInfo.name;
                            String warning;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName componentName = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(serviceIntent);
                                bindIntent.setComponent(componentName);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. When the bind succeeds, the
                                // method returns without calling a(result).
                                if (client.e.bindService(bindIntent, client.i, 1)) {
                                    d.a.a.b.a_2.a("BillingClient", "Service was bonded successfully.");
                                    return true;
                                }

                                warning = "Connection to Billing service is blocked.";
                            } else {
                                warning = "The device doesn't have valid Play Store.";
                            }

                            d.a.a.b.a_2.b("BillingClient", warning);
                        }
                    }

                    // Resetting the state to 0 lets the next call start a new attempt instead of
                    // being refused as already connecting.
                    client.a = 0;
                    d.a.a.b.a_2.a("BillingClient", "Billing service unavailable on device.");
                    result = B.c;
                }
            }
            // Any result chosen above, refusals included, goes synchronously into a(BillingResult)
            // on this thread. There a zero code continues setup and any other code is only logged.
            a(result);
            return true;
        }
    }

    @Override
    public void a(BillingResult billingResult) {
        if (billingResult == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (billingResult.a != 0) {
            Log.d(this.tag, billingResult.b);
        } else {
            Log.d(this.tag, "onBillingSetupFinished successfully");
            Set<Purchase> newBatch = new HashSet<>();
            BillingClient currentClient = this.billingClient;
            if (currentClient == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                BillingClientImpl client = (BillingClientImpl) currentClient;
                Purchase.a_2 result;
                if (!client.b()) {
                    result = new Purchase.a_2(B.m, (List) null);
                } else if (TextUtils.isEmpty("inapp")) {
                    d.a.a.b.a_2.b("BillingClient", "Please provide a valid SKU type.");
                    result = new Purchase.a_2(B.f, (List) null);
                } else {
                    // The query is awaited for up to 5000 ms, so this call can block the current
                    // thread for that long.
                    Future future = client.a(new s(client, "inapp"), 5000L, null);

                    try {
                        result = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException | CancellationException timeoutException) {
                        result = new Purchase.a_2(B.n, (List) null);
                    } catch (Exception exception) {
                        result = new Purchase.a_2(B.i, (List) null);
                    }
                }

                Intrinsics.checkExpressionValueIsNotNull(result, "playStoreBillingClient!!\u2026lingClient.SkuType.INAPP)");
                List<Purchase> purchases = result.a();
                if (purchases != null) {
                    newBatch.addAll(purchases);
                }

                String logTag = this.tag;
                StringBuilder message = d.a.b.a.a_2.a("queryPurchasesAsync SUBS results: ");
                List<Purchase> resultList = result.a();
                Log.d(logTag, message.append(resultList != null ? Integer.valueOf(resultList.size()) : null).toString());
                // The comparison is exact and case-sensitive. The upgrade branch does not process
                // the purchases collected above.
                if (this.fromActivity.equals("Upgrade")) {
                    ArrayList<String> skus = new ArrayList<>();
                    skus.add(skuId);
                    ArrayList<String> skuList = new ArrayList<>(skus);
                    BillingClient upgradeClient = this.billingClient;
                    if (upgradeClient == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        SkuDetailsListener listener = new SkuDetailsListener(this);
                        client = (BillingClientImpl) upgradeClient;
                        BillingResult skuResult;
                        if (!client.b()) {
                            skuResult = B.m;
                        } else if (TextUtils.isEmpty("inapp")) {
                            d.a.a.b.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            skuResult = B.f;
                        } else {
                            // A non-null future ends the method and leaves the listener to the
                            // submitted task. When the future is null, the client's c() result is
                            // handed to the listener with no details.
                            if ((Future) client.a(new h(client, "inapp", skuList, listener), 30000L, new i(client, listener)) != null) return;

                            skuResult = client.c();
                        }
                        listener.a(skuResult, (List) null);
                    }
                } else {
                    this.processPurchases(newBatch);
                    AppPreferences preferences = this.prefs;
                    // The checked flag is written only on this branch, using apply(), which saves
                    // in the background.
                    preferences.sharedPreferences.edit().putBoolean(preferences.purchasesCheckedKey, true).apply();
                }
            }
        }
    }

    /**
     * Maps a purchase response code to an alert text. After every case, including unknown codes
     * that are only logged, the client's a() is called. A null result throws before the switch.
     */
    public void a(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            Intrinsics.checkParameterIsNotNull(billingResult, "billingResult");
            throw null;
        }

        switch (billingResult.a) {
            case -3:
                showAlert("Serivce Timeout");
                break;
            case -2:
                showAlert("Feature not supported");
                break;
            case -1:
                // This case reconnects instead of alerting. Because connectToBillingService can
                // call a(BillingResult) synchronously, setup handling may run before the client
                // call at the end.
                connectToBillingService();
                break;
            case 0:
                // The success alert is shown even when purchases is null; only a non-null list is
                // processed.
                if (purchases != null) {
                    Set purchaseSet;
                    switch (purchases.size()) {
                        case 0:
                            purchaseSet = kotlin.collections.SetsKt.emptySet();
                            break;
                        case 1:
                            purchaseSet = kotlin.collections.SetsKt.setOf(purchases.get(0));
                            break;
                        default:
                            int count = purchases.size();
                            // Capacity lets the set hold count items without resizing at the
                            // default 0.75 load factor. For example, 6 purchases give 6 + 6 / 3 =
                            // 8, and 8 * 0.75 = 6. Counts of 2^30 and above use Integer.MAX_VALUE.
                            // The set keeps list order and drops duplicates.
                            purchaseSet = new LinkedHashSet(count < 3 ? count + 1 : (count < 1073741824 ? count + count / 3 : Integer.MAX_VALUE));
                            kotlin.collections.CollectionsKt.toCollection(purchases, purchaseSet);
                    }

                    processPurchases(purchaseSet);
                }
                // PurchaseSuccessListener compares its message with this exact text and with the
                // already-owned text below, so rewording either one stops the move to the next
                // screen.
                showAlert("Congrats! Get ready to pass your exam!");
                break;
            case 1:
                showAlert("User pressed back or canceled a dialog");
                break;
            case 2:
                showAlert("Sorry, you need an internet connection to proceed. Make sure you have cell service or a wifi connection, and give it another go!");
                break;
            case 3:
                showAlert("Billing API version is not supported for the type requested");
                break;
            case 4:
                showAlert("Requested product is not available for purchase");
                break;
            case 5:
                showAlert("DEVELOPER_ERROR");
                break;
            case 6:
                showAlert("Whoops. Something went wrong. Please try again.");
                break;
            case 7:
                // Owned purchases are re-read and processed first, so a verified premium purchase
                // sets the flag before this alert appears.
                processOwnedPurchases();
                showAlert("Failure to purchase since item is already owned");
                Log.d(this.tag, billingResult.b);
                break;
            case 8:
                showAlert("Failure to consume since item is not owned");
                break;
            default:
                Log.i(this.tag, billingResult.b);
        }

        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        client.a();
        Log.d(this.tag, "startDataSourceConnections");
    }

    /**
     * Does nothing when there is no client or b() is false. Otherwise it reads owned in-app
     * purchases with the same 5000 ms blocking wait used during setup, and logs any failure
     * instead of throwing.
     */
    private void processOwnedPurchases() {
        BillingClientImpl client = (BillingClientImpl) this.billingClient;
        if (client == null || !client.b()) {
            return;
        }
        try {
            Future future = client.a(new s(client, "inapp"), 5000L, null);
            if (future == null) {
                return;
            }
            Purchase.a_2 result = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
            List<Purchase> owned = result != null ? result.a() : null;
            if (owned != null) {
                processPurchases(new HashSet<>(owned));
            }
        } catch (Exception exception) {
            Log.d(this.tag, "queryPurchases failed: " + exception);
        }
    }

    /**
     * Visits each purchase once. Non-pending purchases are signature-checked and acknowledged when
     * needed; pending ones are only logged.
     */
    public final void processPurchases(Set<? extends Purchase> newBatch) {
        Log.d(this.tag, "processPurchases called");
        Set validPurchases = new HashSet(newBatch.size());
        Log.d(this.tag, "processPurchases newBatch content " + newBatch);

        for (Purchase purchase : newBatch) {
            // purchaseState 4 marks a pending purchase
            int state;
            // A missing purchaseState defaults to 1, so such a purchase counts as not pending.
            if (purchase.c.optInt("purchaseState", 1) == 4) {
                state = 2;
            } else {
                state = 1;
            }

            if (state == 1) {
                String publicKey = Security.getPublicKey();
                String originalJson = purchase.a;
                Intrinsics.checkExpressionValueIsNotNull((Object) originalJson, "purchase.originalJson");
                String signature = purchase.b;
                Intrinsics.checkExpressionValueIsNotNull((Object) signature, "purchase.signature");
                // Checks the original JSON and its signature against the key from Security. A
                // failed check adds nothing and leaves the premium flag as it was.
                if (Security.verifyPurchase(publicKey, originalJson, signature)) {
                    validPurchases.add(purchase);
                    // Only a verified purchase of skuId sets the premium flag, and nothing here
                    // ever sets it back to false.
                    if (purchase.c.optString("productId").equals(this.skuId)) {
                        AppPreferences preferences = this.prefs;
                        preferences.sharedPreferences.edit().putBoolean(preferences.premiumKey, true).apply();
                    }

                }

                // A missing acknowledged field defaults to true, so only purchases explicitly
                // marked false are acknowledged.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    JSONObject json = purchase.c;
                    // Reads "token" and falls back to "purchaseToken". When both are absent the
                    // token is the empty string, which the isEmpty check below catches.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    AcknowledgePurchaseParams params = new AcknowledgePurchaseParams(null);
                    params.a = null;
                    params.b = token;
                    Intrinsics.checkExpressionValueIsNotNull(params, "AcknowledgePurchaseParam\u2026                 .build()");
                    BillingClient currentClient = this.billingClient;
                    if (currentClient == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    AcknowledgeListener listener = AcknowledgeListener.INSTANCE;
                    BillingClientImpl client = (BillingClientImpl) currentClient;
                    BillingResult ackResult;
                    if (!client.b()) {
                        ackResult = B.m;
                    } else if (TextUtils.isEmpty(token)) {
                        d.a.a.b.a_2.b("BillingClient", "Please provide a valid purchase token.");
                        ackResult = B.h;
                    } else if (!client.m) {
                        ackResult = B.b;
                    } else {
                        // A non-null future means the request was submitted together with the
                        // listener, so the loop moves on to the next purchase. When it is null,
                        // the client's c() result goes to the listener directly.
                        if ((Future) client.a(new l(client, params, listener), 30000L, new m(client, listener)) != null) {
                            continue;
                        }

                        ackResult = client.c();
                    }

                    listener.a(ackResult);
                }
            } else {
                // Only pending purchases reach this branch, so the recomputed state is always 2.
                // The product id is logged, and nothing is verified, acknowledged or stored.
                if (purchase.c.optInt("purchaseState", 1) == 4) {
                    state = 2;
                } else {
                    state = 1;
                }

                if (state == 2) {
                    String productId = purchase.c.optString("productId");
                    Log.d(this.tag, "Received a pending purchase of SKU: " + productId);
                }
            }
        }
        Log.d(this.tag, "processPurchases non-consumables content");
    }

    /**
     * Shows a dialog on the helper's activity. The message is also given to
     * PurchaseSuccessListener so the OK handler can tell which outcome it is closing.
     */
    public final void showAlert(String message) {
        if (message == null) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            throw null;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage((CharSequence) message);
            builder.setPositiveButton(R.string.ok, new PurchaseSuccessListener(this, message));
            Log.d("in app", "Showing alert dialog: " + message);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Fields and preferences are assigned before connectToBillingService. A failed connection
     * calls a(BillingResult) synchronously, and that method reads fromActivity, skuId and prefs.
     */
    public PurchaseHelper(Activity context, String fromActivity) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (fromActivity == null) {
            Intrinsics.checkParameterIsNotNull(fromActivity, "fromActivity");
            throw null;
        } else {
            this.activity = context;
            this.skuId = "cfalevel1_premium";
            this.tag = "PurchaseHelper";
            this.prefs = new AppPreferences(this.activity);
            this.fromActivity = fromActivity;
            Log.d(this.tag, "startDataSourceConnections");
            Activity currentActivity = this.activity;
            if (currentActivity == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            } else {
                this.billingClient = (BillingClient) (new BillingClientImpl(currentActivity, 0, 0, true, (D) this));
                this.connectToBillingService();
            }
        }
    }
}
