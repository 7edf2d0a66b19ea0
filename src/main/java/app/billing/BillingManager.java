/*
 * Holds what a purchase needs: the product ids, the public key for checking purchase signatures, a
 * billingClient built with a PurchaseUpdateListener, and a SkuDetails cache by SKU that
 * LaunchPurchaseFlow reads. Events for the app's BillingCallback go through ServiceActions, which
 * wraps each one in a task and passes it to taskQueue via enqueue. handlePurchase checks a
 * purchase's signature before reporting it. state is an int shared with SetupListener and
 * LaunchPurchaseFlow: it is 2 after construction, set to 3 when setup fails, and must be 4 before
 * a purchase can start.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core2.Callback;
import app.core2.Log2;
import app.security.SignatureVerifier;
import app.task.TaskRunner;
import kotlin.jvm.functions.Function0;

public final class BillingManager {
    public final Activity activity;
    public final List<String> productIds;
    public final String publicKey;
    public final Callback<Runnable> taskQueue;
    public int state;
    public final String tag;
    /**
     * Keyed by SKU string; LaunchPurchaseFlow reads it, and a missing SKU ends that purchase
     * attempt without a disconnect notice.
     */
    public final HashMap<String, SkuDetails> skuDetailsMap;
    public final ArrayList<Runnable> pendingTasks;
    public final ArrayList<Runnable> deferredTasks;
    /**
     * Wraps the caller's listener so that each callback becomes a task handed to taskQueue instead
     * of a direct call.
     */
    public final ServiceActions callbacks;
    public final z1.b_2 billingClient;

    public BillingManager(Activity activity, List<String> productIds, BillingCallback listener, String publicKey, Callback<Runnable> taskQueue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productIds, "productIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        this.activity = activity;
        this.productIds = productIds;
        this.publicKey = publicKey;
        this.taskQueue = taskQueue;
        // The condition passed is false for a key that is empty or only whitespace, as
        // StringsKt.isBlank defines it.
        Log2.checkFatal("no public key provided", !kotlin.text.StringsKt.isBlank(publicKey));
        this.state = 2;
        this.tag = BillingManager.class.getSimpleName();
        this.skuDetailsMap = new HashMap<>();
        this.pendingTasks = new ArrayList<>();
        this.deferredTasks = new ArrayList<>();
        this.callbacks = new ServiceActions(listener, this);
        // The null Context check comes after callbacks and the update listener are built but
        // before billingClient is assigned, so a failing Activity throws IllegalArgumentException
        // with no client created.
        Context applicationContext = activity.getApplicationContext();
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new z1.b_2(true, applicationContext, purchaseUpdateListener);
    }

    /**
     * Static helper used by every ServiceActions callback: it wraps the Kotlin action in a
     * TaskRunner (built with argument 2) and hands it to the manager's taskQueue, so when the
     * action runs depends on that queue.
     */
    public static final void enqueue(BillingManager billingManager, Function0 action) {
        TaskRunner task = new TaskRunner(action, 2);
        billingManager.taskQueue.accept(task);
    }

    /**
     * Joins a and b with one space and trims the ends; for example, an a of 7 with an empty b
     * gives "7", while a null b shows up as the text "null".
     */
    public static String describeResult(z1.e_2 billingResult) {
        return kotlin.text.StringsKt.trim(billingResult.a + " " + billingResult.b).toString();
    }

    /**
     * Maps the "purchaseState" entry of purchase.c (default 1 when absent) to 1 for anything but 4
     * and to 2 for 4. It then checks the signature over originalJson with publicKey. A bad
     * signature, or an IOException during the check, drops the purchase with only a debug log.
     */
    public final void handlePurchase(Purchase purchase) {
        // purchaseState 4 marks a pending purchase
        int purchaseState;
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            purchaseState = 1;
        } else {
            purchaseState = 2;
        }
        String originalJson = purchase.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
        String signature = purchase.b;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signature, "purchase.signature");
        boolean valid;
        try {
            valid = SignatureVerifier.verifyPurchase(publicKey, originalJson, signature);
        } catch (IOException e) {
            Log2.logDebugMessage("Got an exception trying to validate a purchase: " + e);
            valid = false;
        }
        if (!valid) {
            Log2.logDebugMessage("Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            return;
        }
        purchase.toString();
        if (purchaseState != 1) {
            if (purchaseState == 2) {
                Log2.logDebugMessage("pending purchase " + purchase.a());
            }
        } else {
            // Makes one onPurchaseUpdate call per element of purchase.a(), each with a new
            // PurchaseWrapper around the same purchase; an empty list reports nothing.
            int size = purchase.a().size();
            for (int i = 0; i < size; i++) {
                PurchaseWrapper purchaseWrapper = new PurchaseWrapper(purchase);
                callbacks.onPurchaseUpdate(this, purchaseWrapper);
            }
        }
    }

    /**
     * Hands every runnable to taskQueue in list order and leaves the list as it is, so a second
     * call passes the same tasks again.
     */
    public final void runAll(ArrayList<Runnable> tasks) {
        for (Runnable runnable : tasks) {
            taskQueue.accept(runnable);
        }
    }
}
