/*
 * Starts a purchase when a store row is clicked. It sets r0 on the clicked actor and builds a
 * purchase-flow launch for the product's SKU on the app's billing manager. It posts that launch to
 * the billing activity's UI thread through an ActionRunnable and then dismisses the store dialog.
 */
package app.store;

import app.billing.ActionRunnable;
import app.billing.BillingManager;
import app.billing.LaunchPurchaseFlow;
import app.billing.ProductDetails;
import app.billing.SkuDetailsAdapter;

import com.zalnonex.match.MatchGame;

public final class BuyListener extends h4.d_2 {

    public final StoreScreen screen;
    public final MatchGame app;
    public final ProductDetails product;

    public BuyListener(StoreScreen screen, MatchGame app, SkuDetailsAdapter product) {
        this.screen = screen;
        this.app = app;
        this.product = product;
    }

    @Override
    public final void b(h4.d_2.a_2 event, e4.b_2 actor) {
        ((g4.b_2) actor).r0 = true;
        MatchGame app = this.app;
        BillingManager iapClient = app.iapClient;
        String productId = product.getSku();
        LaunchPurchaseFlow launchPurchaseFlow = new LaunchPurchaseFlow(iapClient, productId);
        ActionRunnable actionRunnable = new ActionRunnable(0, iapClient, launchPurchaseFlow);
        iapClient.activity.runOnUiThread(actionRunnable);
        // The store dialog is dismissed right after posting, without waiting for the purchase
        // result.
        app.screen.dismissDialog(screen);
    }
}
