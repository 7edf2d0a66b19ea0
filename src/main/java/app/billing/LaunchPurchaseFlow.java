/*
 * Starts a purchase for one SKU. Only when billingClient.F() holds and manager.state is 4 does it
 * look up the cached SkuDetails and build flowParams plus an extras Bundle. It then gets a buy
 * response from a Callable run through billingClient.I with a 5000 ms limit, and on success starts
 * ProxyBillingActivity with the returned BUY_INTENT. A failed guard, or a result code other than 0
 * or 7, is reported through manager.callbacks.onDisconnect, which hands the notice to the
 * manager's task queue.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import app.core2.Log2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Function0 that captures the manager and SKU; invoke returns Unit.INSTANCE whenever it
 * completes.
 */
public final class LaunchPurchaseFlow extends Lambda<Object> implements Function0<Object> {
    public final BillingManager manager;
    public final String sku;

    public LaunchPurchaseFlow(BillingManager manager, String sku) {
        super(0);
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public final Object invoke() {
        BillingManager manager = this.manager;
        // F() and state 4 must both hold; otherwise the only effect is an onDisconnect notice
        // through manager.callbacks.
        if (manager.billingClient.F() && manager.state == 4) {
            String sku = this.sku;
            SkuDetails details = manager.skuDetailsMap.get(sku);
            boolean found = details != null;
            Log2.checkDebug("product not found " + sku, found);
            // A SKU missing from skuDetailsMap is reported through Log2.checkDebug and ends the
            // call with no purchase and no disconnect notice.
            if (found) {
                ArrayList<SkuDetails> skuList = new ArrayList<>();
                skuList.add(details);
                boolean hasSkus = !skuList.isEmpty();
                if (!hasSkus) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (skuList.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                // Checks across SKUs: all types and all package names must match, except when the
                // first or the compared SKU has type play_pass_subs. The list built above holds a
                // single entry, so this block is skipped here.
                if (skuList.size() > 1) {
                    SkuDetails firstDetails = skuList.get(0);
                    String firstType = firstDetails.a();
                    int count = skuList.size();
                    for (int i = 0; i < count; i++) {
                        SkuDetails other = skuList.get(i);
                        if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                && !firstType.equals(other.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = firstDetails.b.optString("packageName");
                    for (int i = 0; i < count; i++) {
                        SkuDetails other = skuList.get(i);
                        if (!firstType.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                && !firstPackage.equals(other.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                z1.d_2 flowParams = new z1.d_2();
                // True only when the first SKU carries a non-empty packageName; the support check
                // below counts it as an extra param.
                flowParams.a = hasSkus && !skuList.get(0).b.optString("packageName").isEmpty();
                flowParams.b = null;
                flowParams.c = null;
                boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldPurchase && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                z1.d_2.b_2 updateParams = new z1.d_2.b_2();
                updateParams.a = null;
                updateParams.b = 0;
                flowParams.d = updateParams;
                flowParams.f = new ArrayList<>(skuList);
                flowParams.g = false;
                flowParams.e = zzu.zzl();

                z1.b_2 billingClient = manager.billingClient;
                // The result is posted to this handler at the end, unless the flow started or the
                // thread was interrupted.
                Handler handler = billingClient.d;
                z1.e_2 result = null;
                // a successfully started flow is not reported back through the handler
                boolean postResult = true;
                // The checks below run in order, and the first match decides result: a subs SKU
                // without billingClient.i, extra params without billingClient.k, several SKUs
                // without billingClient.p, or product params without billingClient.q.
                if (!billingClient.F()) {
                    result = z1.t_2.i;
                } else {
                    ArrayList<SkuDetails> flowSkus = new ArrayList<>();
                    flowSkus.addAll(flowParams.f);
                    List productParams = flowParams.e;
                    SkuDetails firstSku = (SkuDetails) zzz.zza(flowSkus, null);
                    z1.d_2.a_2 firstProduct = (z1.d_2.a_2) zzz.zza(productParams, null);
                    if (firstSku == null) {
                        throw new NullPointerException();
                    }
                    JSONObject firstSkuJson = firstSku.b;
                    String productId = firstSkuJson.optString("productId");
                    String skuType = firstSku.a();
                    if (skuType.equals("subs") && !billingClient.i) {
                        zzb.zzo("BillingClient", "Current client doesn't support subscriptions.");
                        result = z1.t_2.k;
                    } else if ((flowParams.b != null || flowParams.c != null || flowParams.d.b != 0
                            || flowParams.a || flowParams.g) && !billingClient.k) {
                        zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.");
                        result = z1.t_2.f;
                    } else if (flowSkus.size() > 1 && !billingClient.p) {
                        zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = z1.t_2.l;
                    } else if (!productParams.isEmpty() && !billingClient.q) {
                        zzb.zzo("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                        result = z1.t_2.n;
                    } else {
                        Activity activity = manager.activity;
                        Callable buyIntentCall = null;
                        // With billingClient.k set, a full extras Bundle is built and passed to
                        // z1.j_2; otherwise only productId and skuType go to z1.k_2.
                        if (billingClient.k) {
                            Bundle extras = zzb.zzf(flowParams, billingClient.l, billingClient.r, billingClient.s,
                                    billingClient.c);
                            if (!flowSkus.isEmpty()) {
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                ArrayList<String> offerIds = new ArrayList<>();
                                ArrayList<Integer> offerTypes = new ArrayList<>();
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                boolean hasOfferIdToken = false;
                                boolean hasOfferId = false;
                                boolean hasOfferType = false;
                                boolean hasSerializedDocId = false;
                                // Every SKU adds one entry to offerIdTokens, offerIds, offerTypes
                                // and serializedDocIds (empty or 0 when missing), so these lists
                                // stay index-aligned with flowSkus. skuDetailsTokens collects only
                                // non-empty tokens. Each flag records whether any entry is
                                // non-empty; for example, two SKUs where only the second has
                                // offer_id "x" give SKU_OFFER_ID_LIST ["", "x"].
                                for (SkuDetails skuDetails : flowSkus) {
                                    JSONObject skuJson = skuDetails.b;
                                    if (!skuJson.optString("skuDetailsToken").isEmpty()) {
                                        skuDetailsTokens.add(skuJson.optString("skuDetailsToken"));
                                    }
                                    String offerIdToken = skuJson.optString("offerIdToken");
                                    // Falls back to the offer_id_token key when offerIdToken is
                                    // empty.
                                    if (offerIdToken.isEmpty()) {
                                        offerIdToken = skuJson.optString("offer_id_token");
                                    }
                                    String offerId = skuJson.optString("offer_id");
                                    int offerType = skuJson.optInt("offer_type");
                                    String serializedDocId = skuJson.optString("serializedDocid");
                                    offerIdTokens.add(offerIdToken);
                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                    offerIds.add(offerId);
                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                    offerTypes.add(Integer.valueOf(offerType));
                                    hasOfferType |= offerType != 0;
                                    hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                    serializedDocIds.add(serializedDocId);
                                }
                                // Each list goes into extras only when it has content, so a SKU
                                // set without any offer data adds none of these keys.
                                if (!skuDetailsTokens.isEmpty()) {
                                    extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (hasOfferIdToken) {
                                    extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                                if (hasOfferId) {
                                    extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (hasOfferType) {
                                    extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasSerializedDocId) {
                                    extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                // The first SKU's productId is passed separately to the buy call,
                                // so only indices 1 and up are listed here; three SKUs give two
                                // entries in each list.
                                if (flowSkus.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(flowSkus.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(flowSkus.size() - 1);
                                    for (int i = 1; i < flowSkus.size(); i++) {
                                        additionalSkus.add(flowSkus.get(i).b.optString("productId"));
                                        additionalSkuTypes.add(flowSkus.get(i).a());
                                    }
                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            } else {
                                ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                if (productParams.size() > 0) {
                                    throw new NullPointerException();
                                }
                                extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    extras.putStringArrayList("additionalSkus", additionalSkus);
                                    extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            // An offer id token list, present whenever some SKU had a token, sets
                            // result to z1.t_2.m and skips the buy call unless billingClient.n is
                            // set.
                            if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                                result = z1.t_2.m;
                            } else {
                                boolean hasSkuPackage;
                                // hasSkuPackage feeds the apiVersion choice below.
                                if (!TextUtils.isEmpty(firstSkuJson.optString("packageName"))) {
                                    extras.putString("skuPackageName", firstSkuJson.optString("packageName"));
                                    hasSkuPackage = true;
                                } else {
                                    if (firstProduct != null) {
                                        throw new NullPointerException();
                                    }
                                    hasSkuPackage = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extras.putString("accountName", null);
                                }
                                // When the Activity's intent has a PROXY_PACKAGE extra, that
                                // package and its versionName from PackageManager are added; a
                                // package that isn't installed is recorded as "package not found".
                                Intent launchIntent = activity.getIntent();
                                if (launchIntent == null) {
                                    zzb.zzo("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(launchIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = launchIntent.getStringExtra("PROXY_PACKAGE");
                                    extras.putString("proxyPackage", proxyPackage);
                                    try {
                                        extras.putString("proxyPackageVersion",
                                                billingClient.f.getPackageManager()
                                                        .getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        extras.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The first match wins: 17 needs q and product params, 15 needs o
                                // and a SKU package name, 9 needs l, and otherwise 6. For example,
                                // q false, o true and a packageName on the first SKU give 15.
                                int apiVersion = billingClient.q && !productParams.isEmpty() ? 17
                                        : billingClient.o && hasSkuPackage ? 15 : billingClient.l ? 9 : 6;
                                buyIntentCall = new z1.j_2(billingClient, apiVersion, productId, skuType, flowParams,
                                        extras);
                            }
                        } else {
                            buyIntentCall = new z1.k_2(billingClient, productId, skuType);
                        }
                        if (buyIntentCall != null) {
                            // billingClient.I receives the callable, a 5000 ms value and the
                            // handler; the get below also waits at most 5000 ms, so a slow
                            // response ends in the timeout branch.
                            Future future = billingClient.I(buyIntentCall, 5000L, null, handler);
                            try {
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int buyResponseCode = zzb.zzb(response, "BillingClient");
                                String debugMessage = zzb.zzk(response, "BillingClient");
                                // A non-zero code becomes a new result that carries the code and
                                // the Bundle's debug message. Zero starts ProxyBillingActivity
                                // with the BUY_INTENT PendingIntent.
                                if (buyResponseCode != 0) {
                                    zzb.zzo("BillingClient",
                                            "Unable to buy item, Error response code: " + buyResponseCode);
                                    result = new z1.e_2();
                                    result.a = buyResponseCode;
                                    result.b = debugMessage;
                                } else {
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                    result = z1.t_2.h;
                                    postResult = false;
                                }
                            } catch (TimeoutException | CancellationException e) {
                                zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                result = z1.t_2.j;
                            } catch (Exception e) {
                                zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                result = z1.t_2.i;
                            }
                        }
                    }
                }
                // Thread.interrupted() also clears the interrupt flag, so an interrupted thread
                // skips the post and carries on with the flag reset.
                if (postResult && !Thread.interrupted()) {
                    handler.post(new z1.n_2(0, billingClient, result));
                }
                // Every branch after the SKU lookup assigns result, so this check holds whenever
                // that lookup succeeded.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBill\u2026low(activity, flowParams)");
                int responseCode = result.a;
                // Codes 0 and 7 are not treated as failures. Any other code, such as 3, is logged
                // with describeResult and then sent as an onDisconnect notice.
                if (responseCode != 7 && responseCode != 0) {
                    Log2.logDebugMessage(" purchase " + sku + " failed " + BillingManager.describeResult(result));
                    manager.callbacks.onDisconnect(manager);
                }
            }
        } else {
            manager.callbacks.onDisconnect(manager);
        }
        return Unit.INSTANCE;
    }
}
