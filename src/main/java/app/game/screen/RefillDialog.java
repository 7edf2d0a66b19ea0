/*
 * A dialog offering a lives refill for 35 coins, with a live countdown to the next free life. The
 * spend button from CoinUtils is wired to a TimerResetTask, which refills, runs onDone and closes
 * this dialog. While the dialog has a parent it listens to the GameProgressManager and closes
 * itself once lives are full; losing the parent removes the listener. w0 lays out the AdEventRelay
 * sprite after the dialog's own layout.
 */
package app.game.screen;

import app.hud.CoinUtils;
import app.hud.SpendCoinsButton;
import app.level.DeferredTask;
import app.save.GameProgressManager;
import app.screens.AbstractGame;
import app.screens.DialogWindow;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;
import game.levels.AdEventRelay;

public final class RefillDialog extends DialogWindow implements Panel, GameProgressManager.StatusListener {

    public final GameProgressManager timer;
    public final AdEventRelay livesController;

    public RefillDialog(MatchGame app, DeferredTask onDone) {
        super(app.scene.getUiContext(), true);
        GameView board = app.scene;
        // One value serves both as the charge passed to createSpendButton and as the price text
        // shown on the button, so the two cannot drift apart.
        final int price = 35;
        timer = app.services;
        livesController = new AdEventRelay(board.uiContext, this);
        // The sprite is attached once here. Every later w0 call only lays it out again.
        livesController.attachSprite();

        final int line1Text = R.string.after_sale_lives;
        g4.i refillLabel = context.createIcon(app.getString(R.string.refill_lives));
        refillLabel.l0(2, 1);

        g4.z_2 spend = buttonRow;
        spend.X = g4.f0_2.g_2.b(60f);
        spend.J = true;
        spend.Z = g4.f0_2.g_2.b(60f);
        spend.J = true;

        g4.c_2 cell = spend.y0(refillLabel);
        cell.p(512);
        cell.i(32);
        cell.l(150);

        spend.K0();
        // The task keeps this dialog, reads its timer and closes it after the purchase.
        TimerResetTask onPurchase = new TimerResetTask(this, onDone);
        final String target = "refill_lives";
        SpendCoinsButton spendListener = CoinUtils.createSpendButton(app, this, price,
                target, onPurchase, line1Text
        );

        AbstractGame gfx = this.context;
        g4.i refillText = new g4.i(gfx.getString(R.string.refill), gfx.labelStyle);
        e4.b_2 heart = new g4.f_2(gfx.getDrawable("heart"));
        g4.i priceText = new g4.i(Integer.toString(price), gfx.labelStyle);
        e4.b_2 coins = new g4.f_2(gfx.getDrawable("coins"));
        heart.P(-0.2f);
        coins.P(-0.2f);

        // button content: "refill", heart icon, coin icon and price
        g4.z_2 content = new g4.z_2();
        // The row holds "refill", the heart, the coins and the price in that order. The heart cell
        // gets l(-10) and k(30), and the coins and price cells both get m().
        content.J0(-40f);
        content.Y = g4.f0_2.g_2.b(-30f);
        content.J = true;
        content.y0(refillText).k(10);
        g4.c_2 heartCell = content.y0(heart);
        heartCell.l(-10);
        heartCell.k(30);
        g4.c_2 coinsCell = content.y0(coins);
        coinsCell.m();
        coinsCell.k(10);
        content.y0(priceText).m();

        g4.b_2 costPanel = new g4.b_2(content, board.uiContext.defaultButtonStyle());
        costPanel.z(spendListener);
        // r0 takes isLivesFull only at construction and is not updated afterwards. When lives
        // later become full, onStatusChanged closes the whole dialog instead.
        costPanel.r0 = timer.isLivesFull();
        g4.c_2 refillCell = board.buildPanel(spend, costPanel, true);
        refillCell.r = g4.c_2.N;
        refillCell.o = g4.c_2.L;
        spend.K0();

        o3.b_2 bodyFont = gfx.bodyFont;
        n3.a_2 labelColor = n3.a_2.e;
        g4.i.a_2 style = new g4.i.a_2(labelColor, bodyFont);
        style.c = board.skin;
        // The padded string is only the prefix. TimerLabel appends the mm:ss countdown after it on
        // every update.
        String text = "   " + gfx.getString(R.string.new_life) + "   \n";
        g4.i newLifeLabel = new TimerLabel(style, timer, text);
        newLifeLabel.l0(1, 1);
        g4.c_2 cell1 = spend.y0(newLifeLabel);
        cell1.i(50);
        cell1.l(20);
    }

    @Override
    public void a0(e4.h_2 parent) {
        super.a0(parent);
        GameProgressManager timer = this.timer;
        // A null parent means the dialog was removed, so the listener goes away with it. A
        // non-null parent registers the listener again.
        if (parent == null) {
            timer.removeListener(this);
        } else {
            timer.addListener(this);
        }
    }

    @Override
    public void onStatusChanged(GameProgressManager.SaveStatus status) {
        GameProgressManager timer = this.timer;
        // Every status change is checked, but the dialog closes only when lives are full. Other
        // changes leave it open.
        if (timer.isLivesFull()) {
            closeNow();
        }
    }

    @Override
    public PanelMode getMode() {
        // NO_BUTTONS, since the only action is the coin button built in the constructor.
        return PanelMode.NO_BUTTONS;
    }

    @Override
    public void w0() {
        super.w0();
        livesController.layoutSprite();
    }
}
