/*
 * Drives BillingManager through Play Billing flows under Robolectric: connecting and listing the
 * coin packs, a purchase flow that comes back cancelled, purchases whose signature fails the
 * check, and consuming a verified purchase so its coins are credited. It also covers retrying a
 * consume after the connection is lost. Each test builds a fresh manager from an RSA pair it
 * generates, so sign produces signatures that the manager's check accepts. Every listener callback
 * is appended to heard, and the asserts compare that log, so the order of callbacks is what gets
 * checked. settle follows each step because the client works on its own executor and hands results
 * back through the main looper.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.store.BundleIds;
import kotlin.jvm.functions.Function0;

/**
 * The coin-pack purchase flow of BillingManager over the Play Billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
    /**
     * A bundle3 purchase with token tok-3. The tests sign exactly this text, so any change to it,
     * like the bundle5 swap below, makes verification fail.
     */
    private static final String JSON =
            "{\"orderId\":\"GPA.1\",\"productId\":\"bundle3\",\"purchaseToken\":\"tok-3\",\"purchaseState\":0,\"quantity\":1}";

    private final List<String> heard = new ArrayList<>();
    private final List<PurchaseInfo> updates = new ArrayList<>();
    /**
     * Logs each callback by name. onProductQuery also logs the sku and the description parsed as
     * an int, which is where the coin count appears, e.g. "coins bundle3 700". Integer.valueOf
     * throws on a non-numeric description and fails the test.
     */
    private final BillingCallback listener = new BillingCallback() {
        @Override public void onReady(BillingManager service) { heard.add("ready"); }
        @Override public void onDisconnect(BillingManager service) { heard.add("disconnect"); }
        @Override public void onPurchaseRestore(BillingManager service, PurchaseInfo purchase) { heard.add("restore"); }
        @Override public void onPurchaseUpdate(BillingManager service, PurchaseInfo purchase) {
            heard.add("update");
            updates.add(purchase);
        }
        @Override public void onProductQuery(BillingManager service, PurchaseInfo purchase, ProductDetails details) {
            heard.add("coins " + details.getSku() + " " + Integer.valueOf(details.getDescription()));
        }
    };
    private Application app;
    private Activity activity;
    private KeyPair keys;
    private BillingManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A key pair of the test's own: the manager takes its public key as data.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        // The public key is X.509-encoded and then Base64-encoded, the string form the manager
        // takes as its key.
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        Handler main = new Handler(Looper.getMainLooper());
        // Work the manager passes to this last argument is posted to the main looper, so it runs
        // only when the looper is idled, as settle does. The shipped-key test passes Runnable::run
        // instead.
        manager = new BillingManager(activity, BundleIds.bundleIds, listener, publicKey, main::post);
    }

    /**
     * Signs the UTF-8 bytes with SHA1withRSA and Base64-encodes the result. This is the form of
     * the signature list in the broadcast and of the Purchase signature.
     */
    private String sign(String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    /** Lets the client's thread finish and the main looper run what it posted. */
    private void settle() throws Exception {
        // Each round waits for an empty task on the client's executor, then runs what the main
        // looper holds. Four rounds allow work that hops between the two several times. The null
        // check covers an executor that has not been made yet.
        for (int n = 0; n < 4; n++) {
            if (manager.billingClient.executorService != null) {
                manager.billingClient.executorService.submit(() -> { }).get();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Binds the billing service with the code's SetupListener, as ConnectRunnable (kind 0) does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void connect(Function0 onConnected) throws Exception {
        z1.b_2 client = manager.billingClient;
        // Registered for the same action that storeReports broadcasts. Without this registration
        // the purchase broadcast would not reach client.e.b.
        app.registerReceiver(client.e.b, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
        client.b = 1;
        client.h = new z1.s_2(client, new SetupListener(manager, onConnected, (Function0) new PurchaseRefreshAction(manager)));
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Binds with the ServiceConnection set on client.h just above. settle then lets what the
        // bind triggers, including onConnected, run before the caller asserts.
        app.bindService(bind, client.h, Context.BIND_AUTO_CREATE);
        settle();
    }

    /** The store reports a purchase, as its broadcast does. */
    private void storeReports(String json, String signature) throws Exception {
        // Addressed to the app's own package with RESPONSE_CODE 0. The purchase list and the
        // signature list each hold one entry, in matching order.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(app.getPackageName());
        update.putExtra("RESPONSE_CODE", 0);
        update.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(json)));
        update.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Arrays.asList(signature)));
        app.sendBroadcast(update);
        settle();
    }

    /**
     * Builds a fresh retry for token tok-3 each call. The cast requires the PurchaseInfo to be the
     * PurchaseWrapper the listener received.
     */
    private RetryPurchaseAction consume(PurchaseInfo purchase) {
        z1.f_2 params = new z1.f_2();
        params.a = "tok-3";
        return new RetryPurchaseAction(manager, params, ((PurchaseWrapper) purchase).purchase);
    }

    @Test
    public void connectListsCoinPacksWithPrices() throws Exception {
        connect(new QuerySkuDetailsAction(manager));

        // After connecting with the pack query, the test expects state 4. The log stays empty
        // because neither step reports to the listener.
        assertEquals(4, manager.state);
        assertEquals(BundleIds.bundleIds.size(), manager.skuDetailsMap.size());
        // Prices come from the sku details stored per pack id: bundle1 is the lowest at $0.99 and
        // bundle5 the highest at $19.99.
        assertEquals("$0.99", new SkuDetailsAdapter(manager.skuDetailsMap.get("bundle1")).getPrice());
        assertEquals("$19.99", new SkuDetailsAdapter(manager.skuDetailsMap.get("bundle5")).getPrice());
        assertEquals("[]", heard.toString());
    }

    @Test
    public void buyingAPackIsAnsweredCancelledAndCreditsNothing() throws Exception {
        connect(new QuerySkuDetailsAction(manager));

        // The flow's intent is read off the host activity. ProxyBillingActivity is then created
        // from it, so its answer comes back through the client.
        new LaunchPurchaseFlow(manager, "bundle2").invoke();
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertNotNull(flow);
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, flow).create();
        settle();

        // USER_CANCELED (1) reaches PurchaseUpdateListener, which reports onReady; no purchase, no coins.
        assertEquals("[ready]", heard.toString());
    }

    @Test
    public void purchaseWithBadSignatureIsSkipped() throws Exception {
        // The signature covers the bundle3 text but the purchase carries bundle5, so the check
        // fails and no callback fires.
        String signature = sign(JSON);
        manager.handlePurchase(new Purchase(JSON.replace("bundle3", "bundle5"), signature));
        settle();

        assertEquals("[]", heard.toString());
    }

    @Test
    public void purchaseIsSkippedUnderTheAppsOwnKeySetting() throws Exception {
        // The shipped iab_id is no RSA key: verification fails with IOException, counted as invalid.
        BillingManager shipped = new BillingManager(activity, BundleIds.bundleIds, listener,
                app.getString(com.zalnonex.match.R.string.iab_id), Runnable::run);
        // With Runnable::run, any callback would already have fired by the assert, so the empty
        // log is not down to timing.
        shipped.handlePurchase(new Purchase(JSON, sign(JSON)));

        assertEquals("[]", heard.toString());
    }

    @Test
    public void buyingBeforeThePacksAreListedReportsDisconnect() throws Exception {
        // Without connect the packs were never listed, so no activity is started and the listener
        // hears only disconnect.
        new LaunchPurchaseFlow(manager, "bundle2").invoke();
        settle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("[disconnect]", heard.toString());
    }

    @Test
    public void verifiedPurchaseIsConsumedAndCreditedWithItsCoins() throws Exception {
        connect(new QuerySkuDetailsAction(manager));
        storeReports(JSON, sign(JSON));
        // The broadcast alone yields just the update; coins are credited only after the consume.
        assertEquals("[update]", heard.toString());

        // What DisplayTracker.onPurchaseUpdate queues for the update: consume its token.
        consume(updates.get(0)).invoke();
        settle();

        // The 700 is bundle3's description, parsed as an int by the listener.
        assertEquals("[update, coins bundle3 700]", heard.toString());
    }

    @Test
    public void lostConnectionReportsThenRetriesTheConsume() throws Exception {
        connect(new QuerySkuDetailsAction(manager));
        storeReports(JSON, sign(JSON));
        // Drops the connection through the client's ServiceConnection. Afterwards the test expects
        // state 3 and a disconnect in the log.
        manager.billingClient.h.onServiceDisconnected(null);
        settle();
        assertEquals(3, manager.state);

        // Disconnected, the consume answers SERVICE_DISCONNECTED and the purchase goes to restore.
        consume(updates.get(0)).invoke();
        settle();
        // ActionRunnable hands the consume to ConnectRunnable, which runs it once connected again.
        connect(consume(updates.get(0)));

        // Order of the log: the update from the broadcast, disconnect from the lost connection,
        // restore from the failed consume, then the coins once the retried consume runs after
        // reconnecting.
        assertEquals("[update, disconnect, restore, coins bundle3 700]", heard.toString());
    }
}
