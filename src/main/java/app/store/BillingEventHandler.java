/*
 * Turns billing callbacks into player-facing results. A disconnect or a failed restore each shows
 * an error dialog and changes nothing else. A completed product query reads the coin amount from
 * the product description and reports it to analytics. Then, while holding the progress manager's
 * lock, it sets a flag in the progress state, adds the coins and saves, and afterwards records the
 * purchase and shows a confirmation dialog with the amount.
 */
package app.store;

import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

import app.analytics.Analytics;

import app.billing.BillingManager;
import app.billing.ProductDetails;
import app.billing.PurchaseInfo;

import app.screens.AbstractGame;
import app.screens.MessageDialog;

import ads.AdCallbacks;
import ads.GameConfig;
import ads.tracking.DisplayTracker;

import app.level.LevelTracker;
import app.save.GameProgressManager;
import app.telemetry.GameState;

public final class BillingEventHandler extends DisplayTracker {

    public final MatchGame app;
    public final AbstractGame dialogContext;

    public BillingEventHandler(MatchGame app) {
        this.app = app;
        // The UI context is read once here, so every dialog this handler shows later uses the
        // context the scene had at construction time.
        this.dialogContext = app.scene.getUiContext();
    }

    @Override
    public final void onDisconnect(BillingManager billingManager) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this.dialogContext);
        builder.setMiddleImage(R.string.billing_error_title);
        builder.setTopImage(R.string.billing_store_not_ready_message);
        builder.show();
    }

    @Override
    public final void onPurchaseRestore(BillingManager billingManager, PurchaseInfo purchaseInfo) {
        // Only an error dialog is shown on this path; no coins or progress are touched.
        MessageDialog.Builder builder = new MessageDialog.Builder(this.dialogContext);
        builder.setMiddleImage(R.string.billing_error_title);
        builder.setTopImage(R.string.billing_consume_error_message);
        builder.show();
    }

    @Override
    public final void onProductQuery(BillingManager billingManager, PurchaseInfo purchaseInfo, ProductDetails productDetails) {
        // The description must be a plain decimal integer, and it becomes the coin amount: "500"
        // gives 500, while text such as "500 coins" throws NumberFormatException before anything
        // is credited.
        int intValue = Integer.valueOf(productDetails.getDescription()).intValue();
        ((AdCallbacks) this.app.screen.analytics).reportError(intValue, "iab");
        String price = productDetails.getPrice();
        // The analytics event carries the product's price string as its label and the coin amount
        // as its value.
        Analytics.sendEvent("iab", "purchase", price, intValue);
        GameProgressManager gameProgressManager = this.app.services;
        // Locking the progress manager keeps the flag change, the coin credit and the save
        // together against other code synchronized on the same object.
        synchronized (gameProgressManager) {
            y1.m0_2.c(intValue > 0, "addCoinsBought amount must be positive: %s", intValue);
            u7.l_2.a_2 builder = gameProgressManager.progressProtoBuilder;
            builder.m();
            GameState gameState = (GameState) builder.b;
            // Bit value 16 is set in bitField alongside enabled, leaving the other bits unchanged.
            gameState.bitField |= 16;
            gameState.enabled = true;
            gameProgressManager.addCoins(intValue);
            // Saving after addCoins means the stored progress already includes the bought coins.
            gameProgressManager.saveProgress();
        }
        LevelTracker levelTracker = this.app.popups;
        // The purchase is recorded with the coin amount under the buy-coins event label from
        // resources.
        levelTracker.recordCount(intValue, levelTracker.context.getString(R.string.event_buy_coins));
        GameConfig.getInstance();
        MessageDialog.Builder builder2 = new MessageDialog.Builder(this.dialogContext);
        builder2.setMiddleImage(R.string.title_coins_added);
        // The confirmation text is formatted with the same amount that was credited.
        builder2.bottomImageName = this.app.formatString(R.string.message_coins_bought, intValue);
        builder2.show();
    }

    // The tracker side of the shared base is unused here: each of its members does nothing.
    public final boolean isReady() { return false; }
    public final android.view.View getView(int index) { return null; }
    public final void load(String source) { }
    public final ads.tracking.TrackerView attach(android.webkit.WebView webView) { return null; }
    public final void write(byte[] data, int offset, int length) { }
    public final Object request(ads.tracking.DisplayRequest request) { return null; }
    public final void clear() { }
    public final void initialize(ads.tracking.TrackerFlags flags, android.app.Application application) { }
    public final boolean[] toBits(String contents) { return new boolean[0]; }
    public final ads.tracking.DisplayListener createBinding(android.view.View view, java.util.Map options) { return null; }
    public final void scrollTo(int x, int y) { }
    public final void pause() { }
    public final void stop() { }
    public final void release() { }
    public final com.google.zxing.common.BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height) { return null; }
    public final com.google.zxing.common.BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height, java.util.Map<com.google.zxing.EncodeHintType, ?> hints) { return null; }
}
