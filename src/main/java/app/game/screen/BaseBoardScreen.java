/*
 * Builds the dialog shown when a level runs out of moves. It has an out_of_moves title, a board
 * built by the subclass, a button that spends 35 coins for "+3 moves", and a red give-up button.
 * The constructor registers the dialog with the game's progress manager, and a0 unregisters it
 * once the stage becomes null. Subclasses supply buildLayout and createBoard, and both are called
 * from this constructor in the middle of laying out the rows.
 */
package app.game.screen;

import app.hud.CoinUtils;
import app.hud.SpendCoinsButton;
import app.level.LevelFailListener;
import app.level.LevelState;
import app.save.GameProgressManager;
import app.screens.DialogWindow;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;
import game.levels.SadMonstersLevel;

public abstract class BaseBoardScreen extends DialogWindow implements GameProgressManager.StatusListener, Panel {
    public final GameView gameView;
    public final GameProgressManager progress;
    public final Listener listener;

    public BaseBoardScreen(MatchGame game, LevelState state, Listener listener) {
        super(game.scene.getUiContext(), false);
        gameView = game.scene;
        progress = game.services;
        // The only removal of this listener is in a0, when the stage is null, so this registration
        // and that branch must stay paired.
        progress.addListener(this);
        this.listener = listener;

        buttonRow.G.o = g4.c_2.L;

        g4.i outOfMoves = gameView.getUiContext().createIcon(game.getString(R.string.out_of_moves));
        outOfMoves.p0();
        outOfMoves.l0(2, 1);
        buttonRow.y0(outOfMoves).p(512).l(25).j(20).k(20);
        buttonRow.K0();

        // buildLayout and createBoard run inside the superclass constructor, before any subclass
        // field initializers or subclass constructor body, so implementations must not rely on
        // subclass state.
        buildLayout();

        // The board receives state.points plus state.pointsCorrection; for example, 1200 points
        // with a correction of -50 passes 1150.
        buttonRow.y0(createBoard(state.points + state.pointsCorrection)).p(360).i(SadMonstersLevel.DEFAULT_PARAMS.boardPadding);
        buttonRow.K0();

        // The spend button charges 35 coins under the key more_moves and then runs an
        // AddIntroRunnable; the label below also shows 35, so the two numbers must change
        // together.
        SpendCoinsButton coinsButton = CoinUtils.createSpendButton(game, this, 35, "more_moves", new AddIntroRunnable((SadMonstersLevel) this, listener), 0);

        g4.i moves = new g4.i("+3 moves", context.labelStyle);
        g4.i coins = new g4.i(" 35", context.labelStyle);
        g4.f_2 coin = new g4.f_2(context.getDrawable("coins"));
        coin.l0(i4.b0_2.fit);

        g4.z_2 t0 = new g4.z_2();
        t0.J0(-20);
        t0.Y = g4.f0_2.g_2.b(-30);
        t0.J = true;
        t0.y0(moves).k(50).a(8);
        t0.y0(coin).o(SadMonstersLevel.DEFAULT_PARAMS.coinPadding).a(16);
        t0.y0(coins).a(16);

        g4.b_2 extraMoves = new g4.b_2(t0, context.defaultButtonStyle());
        extraMoves.z(coinsButton);

        g4.a0_2 giveUp = new g4.a0_2(game.getString(R.string.give_up), gameView.uiContext.loadButtonStyle("btn-red"));
        // Both this listener and the coin runnable cast this screen to SadMonstersLevel, so every
        // concrete subclass has to be one or construction throws ClassCastException.
        giveUp.z(new ResumeListener((SadMonstersLevel) this));


        gameView.buildPanel(buttonRow, extraMoves, true);
        buttonRow.K0();
        gameView.buildPanel(buttonRow, giveUp, true).l(60).e = g4.f0_2.g_2.b(300);
        buttonRow.K0().l(60);

        c7.g_2.c.d();
    }

    public abstract void buildLayout();

    public abstract ScoreHeader createBoard(int i);

    @Override
    public final void onStatusChanged(GameProgressManager.SaveStatus status) {
        progress.getAvailableCoins();
        c7.g_2.b.m();
        c7.g_2.c.d();
    }

    @Override
    public final void a0(e4.h_2 stage) {
        super.a0(stage);
        if (stage == null) progress.removeListener(this);
    }

    @Override
    public final void finish() {
        super.finish();
        ((LevelFailListener) listener).a();
    }

    @Override
    public final Panel.PanelMode getMode() {
        return Panel.PanelMode.NO_HEADER;
    }

    public interface Listener {
    }

    /**
     * boardPadding is applied to the board's cell and coinPadding to the coin icon's cell, both
     * read from SadMonstersLevel.DEFAULT_PARAMS.
     */
    public static final class Margins {
        public int boardPadding;
        public int coinPadding;
    }
}
