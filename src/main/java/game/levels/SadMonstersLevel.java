/*
 * Board screen whose score header comes from gameView.createScoreHeader. buildLayout adds the
 * "sad-monsters" drawable to the button row at its own k by l size. Class initialization fills the
 * shared DEFAULT_PARAMS with a board padding of 90 and a coin padding of 40.
 */
package game.levels;

import app.game.screen.BaseBoardScreen;

import app.game.screen.ScoreHeader;

import app.level.LevelState;

import com.zalnonex.match.MatchGame;

import g4.z_2;

public final class SadMonstersLevel extends BaseBoardScreen {

    /** Board margins of this screen. */
    public static final BaseBoardScreen.Margins DEFAULT_PARAMS;

    public SadMonstersLevel(MatchGame noodsy, LevelState levelState, BaseBoardScreen.Listener onClickListener) {
        super(noodsy, levelState, onClickListener);
    }

    @Override
    public final ScoreHeader createBoard(int i) {
        return this.gameView.createScoreHeader(i);
    }

    public final void buildLayout() {
        e4.b_2 image = new g4.f_2(context.getDrawable("sad-monsters"));
        // Reads the image's k and l before adding it, so the cell is sized to those values.
        float k = image.k;
        float l = image.l;
        z_2 z = buttonRow;
        g4.c_2 m = z.y0(image);
        m.b(2);
        m.p(k);
        m.f(l);
        // K0 runs after the image cell is added.
        z.K0();
    }

    static {
        BaseBoardScreen.Margins j = new BaseBoardScreen.Margins();
        DEFAULT_PARAMS = j;
        DEFAULT_PARAMS.boardPadding = 90;
        DEFAULT_PARAMS.coinPadding = 40;
    }
}
