/*
 * Builds a modal dialog offering two ways past a barrier: a star button that opens the
 * StarsPurchaseAction explanation, and a coin button that spends 50 coins through a
 * SpendCoinsButton wired to a CounterUpdateTask. createPurchaseButton gives both the same label,
 * icon and price layout, and getMode makes the panel modal.
 */
package app.game.screen;

import app.hud.CoinUtils;
import app.hud.SpendCoinsButton;
import app.level.UnlockBarriers;
import app.screens.AbstractGame;
import app.screens.DialogWindow;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

/** Unlockables window providing buttons for unlock_area actions */
public final class UnlockBarrierPanel extends DialogWindow implements Panel {

  public interface UnlockListener {
  }

  public UnlockBarrierPanel(final MatchGame game, final int levelCount, UnlockOffer.Listener listener) {
    super(game.scene.getUiContext(), true);
    final BaseLevelScreen scene = game.scene;
    final AbstractGame uiContext = scene.getUiContext();

    g4.i title = uiContext.createIcon(game.getString(R.string.unlock_barrier_title));
    title.p0();
    title.m0(0.8f);

    g4.i orLabel = uiContext.createImage(game.getString(R.string.or));

    // The same price feeds the spend logic and the text shown on the button.
    final int unlockPrice = 50;
    final String buttonImage = "unlock_area";
    SpendCoinsButton unlockButton = CoinUtils.createSpendButton(game, this, unlockPrice, buttonImage, new CounterUpdateTask(this, listener), 0);

    String countText = String.valueOf(unlockPrice);
    // The SpendCoinsButton itself is passed as the visible button's listener.
    final g4.b_2 spendButton = createPurchaseButton(game.getString(R.string.skip), "coins", countText, unlockButton);

    final UnlockBarriers board = game.actionStore;
    // The required count comes from cumulativeMoves for this level count; it is both shown on the
    // star button and handed to the explanation dialog.
    final int totalProgress = UnlockBarriers.cumulativeMoves(levelCount);
    final int starCount = totalProgress;
    final StarsPurchaseAction purchaseListener = new StarsPurchaseAction(game, board, levelCount, starCount, uiContext);

    String title2 = game.getString(R.string.collect);
    game.levelSelector.getClass();
    String countText2 = String.valueOf(starCount);
    final g4.b_2 starsButton = createPurchaseButton(title2, "star", countText2, purchaseListener);

    final g4.z_2 buttonRow = this.buttonRow;
    final g4.c_2 titleCell = buttonRow.y0(title);

    titleCell.r = g4.c_2.N;
    titleCell.o = g4.c_2.L;
    // Cells are added in the order title, image, star button, or label, coin button, each
    // separated by a K0 call.
    buttonRow.K0();
    buttonRow.y0(new g4.f_2(game.getRegion("locked-monsters"))).p(657.8f).f(278.3f).j(-22).k(-22).i(60).l(10);
    buttonRow.K0();
    // Uses the same 470 and 120 sizes as the coin button so the two match.
    buttonRow.y0(starsButton).p(470f).f(120f);
    buttonRow.K0();
    buttonRow.y0(orLabel).i(10);
    buttonRow.K0();
    buttonRow
        .y0(spendButton).p(470f).f(120f).i(10);
  }

  /**
   * Nests a horizontal table of label, icon and price inside an outer table, wraps it in a button
   * with the default style and attaches the given listener.
   */
  public final g4.b_2 createPurchaseButton(String label, String icon, String price, h4.d_2 listener) {
    final g4.z_2 content = new g4.z_2();
    AbstractGame ctx = context;
    final g4.i buttonText = new g4.i(label, ctx.imageStyle);
    final g4.f_2 image = new g4.f_2(ctx.getDrawable(icon));
    final g4.i costText = new g4.i(price, ctx.imageStyle);

    final g4.z_2 horizontalContent = new g4.z_2();
    g4.c_2 textCell = horizontalContent.y0(buttonText);
    // align left
    textCell.a(8);
    textCell.j(-30);
    textCell.o = g4.c_2.L;
    textCell.r = g4.c_2.N;

    horizontalContent.y0(image).p(90f).f(90).j(20).k(20).i(15);
    // align right
    horizontalContent.y0(costText).a(16).k(0);

    g4.c_2 widgetCell = content.y0(horizontalContent);
    widgetCell.e();

    g4.b_2 spendButton = new g4.b_2(content, ctx.defaultButtonStyle());
    spendButton.z(listener);
    return spendButton;
  }

  @Override
  public PanelMode getMode() {
    return PanelMode.MODAL;
  }
}
