/*
 * Shows the coin store as a dialog whose rows depend on the billing client's state. The
 * constructor builds the title, fills the rows and queues a StoreTask on the billing manager's
 * pending tasks. That task calls refreshItems, and animateIn takes it off again. Each refresh lays
 * out the title and then either one status message or, when billing is ready, an optional free
 * rewarded-video row followed by one buy row per product whose details are loaded.
 */
package app.store;

import com.android.billingclient.api.SkuDetails;

import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

import app.billing.BillingManager;
import app.billing.SkuDetailsAdapter;

import app.game.screen.Panel;
import app.game.screen.RewardedVideos;

import app.screens.AbstractGame;
import app.screens.DialogWindow;

import app.common.RandomChooser;

import g4.b_2;
import g4.c_2;
import g4.f0_2;
import g4.f_2;
import g4.i;
import g4.z_2;

public final class StoreScreen extends DialogWindow implements Panel {

    public final MatchGame app;
    public final i addCoinsTitle;
    public final StoreTask inventoryListener = new StoreTask(this, 0);

    public StoreScreen(MatchGame app) {
        super(app.scene.getUiContext(), true);
        this.app = app;
        this.addCoinsTitle = this.context.createIcon(app.getString(R.string.add_coins));
        this.addCoinsTitle.l0(2, 1);
        refreshItems();
        BillingManager iapClient = app.iapClient;
        StoreTask storeTask = this.inventoryListener;
        // The single inventoryListener instance is both added here and removed in animateIn, so
        // the removal finds the same object.
        iapClient.pendingTasks.add(storeTask);
    }

    @Override
    public final void animateIn(float startProgress, float endProgress) {
        super.animateIn(startProgress, endProgress);
        BillingManager iapClient = this.app.iapClient;
        StoreTask storeTask = this.inventoryListener;
        iapClient.pendingTasks.remove(storeTask);
    }

    public final void showMessage(z_2 parent, int resId) {
        AbstractGame abstractGame = this.context;
        i createHeader = abstractGame.createImage(abstractGame.getString(resId));
        createHeader.p0();
        parent.y0(createHeader).o = c_2.L;
    }

    /**
     * Builds a button whose row holds the first text, a coin image and the second text, with the
     * listener attached; callers pass the amount first and the price second.
     */
    public final b_2 buildItem(h4.d_2 listener, String other, String name) {
        AbstractGame abstractGame = this.context;
        i createHeader = new i(other, abstractGame.labelStyle);
        i createHeader2 = new i(name, abstractGame.labelStyle);
        f_2 productView = new f_2(this.app.getRegion("coins"));
        z_2 parent = new z_2();
        parent.J0(-15.0f);
        parent.Y = f0_2.g_2.b(-15.0f);
        parent.J = true;
        c_2 amountCell = parent.y0(createHeader);
        Integer num = amountCell.q;
        // A missing value falls back to c_2.P; otherwise bit 8 is set and bit 16 cleared, so 16
        // becomes 8 and 7 becomes 15.
        amountCell.q = num == null ? c_2.P : Integer.valueOf((num.intValue() | 8) & -17);
        c_2 imageCell = parent.y0(productView);
        imageCell.r = c_2.N;
        imageCell.p(84.0f);
        imageCell.f(86.4f);
        imageCell.j(40.0f);
        imageCell.k(40.0f);
        imageCell.q = c_2.O;
        parent.y0(createHeader2).m();
        b_2 button = new b_2(parent, this.context.defaultButtonStyle());
        button.z(listener);
        return button;
    }

    /**
     * Runs from the constructor and from StoreTask, so it lays out the row again from the current
     * billing state each time.
     */
    public final void refreshItems() {
        z_2 table = this.buttonRow;
        table.n0();
        table.G.o = c_2.L;
        table.J0(32.0f);
        c_2 titleCell = table.y0(this.addCoinsTitle);
        titleCell.p(512.0f);
        titleCell.i(15.0f);
        table.K0();
        MatchGame matchGame = this.app;
        // The first three state indexes each end the refresh with one message, and index 3 lists
        // the offers; any other index adds nothing after the title.
        switch (RandomChooser.ordinal(matchGame.iapClient.state)) {
            case 0:
                showMessage(table, R.string.billing_store_not_available);
                return;
            case 1:
                showMessage(table, R.string.loading);
                return;
            case 2:
                showMessage(table, R.string.billing_error_store);
                return;
            case 3:
                // The free video row is added only when a rewarded video is available, and it
                // always comes before the paid offers.
                if (RewardedVideos.isAvailable(matchGame)) {
                    b_2 buildItem = buildItem(new WatchVideoListener(this), matchGame.getString(R.string.watch_video), matchGame.getString(R.string.price_free));
                    matchGame.scene.buildPanel(table, buildItem, true);
                    table.K0();
                }
                BillingManager iapClient = matchGame.iapClient;
                // Offers appear in productIds order; a product with no entry in skuDetailsMap gets
                // no row.
                for (String str : iapClient.productIds) {
                    SkuDetails skuDetails = iapClient.skuDetailsMap.get(str);
                    SkuDetailsAdapter skuDetailsAdapter = skuDetails != null ? new SkuDetailsAdapter(skuDetails) : null;
                    if (skuDetailsAdapter == null) {
                        continue;
                    }
                    String price = skuDetailsAdapter.getPrice();
                    // The coin amount is the first word of the title, without a trailing "(...)" part
                    int valueOf = Integer.valueOf(skuDetailsAdapter.getTitle().replaceAll("\\([^)]+\\)$", "").split(" ")[0]);
                    // Separate a leading currency sign from the amount with a space
                    int indexOfFirst = -1;
                    for (int index = 0; index < price.length(); index++) {
                        if (Character.isDigit(price.charAt(index))) {
                            indexOfFirst = index;
                            break;
                        }
                    }
                    // With "$0.99" the first digit is at index 1 after '$', giving "$ 0.99"; a
                    // price that starts with a digit, is already spaced, or has no digit at all
                    // (index -1) stays as it is.
                    if (indexOfFirst > 0) {
                        if (price.charAt(indexOfFirst - 1) != ' ') {
                            price = price.substring(0, indexOfFirst) + ' ' + price.substring(indexOfFirst);
                        }
                    }
                    // The label shows the parsed number, so leading zeros and any other title
                    // words are dropped.
                    b_2 buildItem2 = buildItem(new BuyListener(this, matchGame, skuDetailsAdapter), Integer.toString(valueOf), price);
                    matchGame.scene.buildPanel(table, buildItem2, true);
                    table.K0();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final Panel.PanelMode getMode() {
        return Panel.PanelMode.BARE;
    }
}
