/*
 * Drives the whole game under Robolectric into the store and follows the coin balance. A buy that
 * the billing flow answers as cancelled leaves the balance unchanged. So does a purchase broadcast
 * that the app's own check refuses. Calling the handler that credits a checked purchase adds the
 * pack's 700 coins and shows a message. Watching the rewarded video adds 10 coins, and no video is
 * ready again until more frames have run. clearStatics after each test resets state the tests
 * would otherwise share.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.billing.BillingManager;
import app.billing.PurchaseWrapper;
import app.billing.SkuDetailsAdapter;
import app.save.GameProgressManager;
import app.screens.MessageDialog;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.RunningGame;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
public class StoreJobTest {
    /**
     * Purchase data for product bundle3 with quantity 1; it is broadcast as store data and later
     * wrapped as the Purchase that gets credited.
     */
    private static final String PURCHASE =
            "{\"orderId\":\"GPA.1\",\"productId\":\"bundle3\",\"purchaseToken\":\"tok-3\",\"purchaseState\":0,\"quantity\":1}";

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    /** Home's Start, then the coins in the HUD open the store. */
    private static RunningGame openStore() {
        RunningGame game = RunningGame.start();
        // A tap at fixed coordinates on the 384dp by 640dp screen set by the qualifiers; this is
        // Home's Start.
        game.tap(384, 524);
        game.tap(game.game().currentBoard.shopButton);
        // On failure the message names whatever screen is on top instead.
        assertTrue(String.valueOf(game.top()), game.top() instanceof StoreScreen);
        return game;
    }

    @Test
    public void storeListsThePacksABuyComesBackCancelledAndOnlyTheCheckedCreditAddsCoins() throws Exception {
        RunningGame game = openStore();
        GameProgressManager progress = game.game().services;
        // Baseline balance; every later coin check is relative to it.
        int coins = progress.getAvailableCoins();
        assertTrue(game.labels().toString(), game.labels().containsAll(java.util.Arrays.asList("700", "$ 4.99", "3500", "$ 19.99")));

        // Buy: the billing flow opens and the store answers that the player cancelled.
        game.tap("700");
        // Tapping the 700 pack starts the billing proxy activity; the test checks that and then
        // creates it from the same intent so the flow can run and answer.
        Intent flow = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, flow).create();
        // Frames let the answer reach the game before the balance is read.
        game.frames(500);
        assertEquals(coins, progress.getAvailableCoins());

        // The store reports a purchase: the app's own check refuses it under the placeholder key.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(game.activity.getPackageName());
        update.putExtra("RESPONSE_CODE", 0);
        update.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(PURCHASE)));
        // One signature per data entry, matching the single purchase.
        update.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singletonList("c2lnbmF0dXJl")));
        game.activity.sendBroadcast(update);
        game.frames(500);
        assertEquals(coins, progress.getAvailableCoins());

        // The crediting that follows a checked, consumed purchase, from its own entry point.
        BillingManager billing = game.game().iapClient;
        // Calls onProductQuery directly with the purchase and bundle3's details, so the crediting
        // runs without going through the store's check or consume.
        new BillingEventHandler(game.game()).onProductQuery(billing, new PurchaseWrapper(new Purchase(PURCHASE, "")),
                new SkuDetailsAdapter(billing.skuDetailsMap.get("bundle3")));
        game.frames(500);
        // bundle3 is the 700-coin pack: the balance rises from coins to coins + 700.
        assertEquals(coins + 700, progress.getAvailableCoins());
        assertTrue(game.top() instanceof MessageDialog);
        assertTrue(game.labels().toString(), game.labels().contains("You bought 700 coins."));
    }

    @Test
    public void watchingTheVideoCreditsItsReward() {
        RunningGame game = openStore();
        GameProgressManager progress = game.game().services;
        int coins = progress.getAvailableCoins();

        game.tap("Watch video");
        game.frames(1000);
        // The video's reward is 10 coins over the baseline.
        assertEquals(coins + 10, progress.getAvailableCoins());
        // The watched video is spent: none is ready again until the next one has loaded.
        assertFalse(game.activity.rewardedVideoProvider.isReady(game.activity));
        // 6000 frames give the next video time to load and report ready.
        game.frames(6000);
        assertTrue(game.activity.rewardedVideoProvider.isReady(game.activity));
    }
}
