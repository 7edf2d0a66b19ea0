/*
 * Header table for a running level. It draws a tiled titlebar background under four cells: moves,
 * objective counter, objective icon and score. The level and the objective target are read from
 * noodsy.actionManager.flow.state, so that state must exist before construction. The counter only
 * gets a SpawnConfig when bit 256 of the level's bitField0_ is set. The first cell's g4.c_2.N
 * value is reused for the score cell.
 */
package game.levels;

import app.game.screen.BaseLevelScreen;

import app.game.screen.MovesLabel;

import app.game.screen.ObjectiveCounter;

import app.game.screen.ObjectiveIcon;

import app.game.screen.ScoreBackdrop;

import app.game.screen.TiledImageActor;

import app.level.LevelState;

import app.screens.AbstractGame;

import app.telemetry.LevelData;

import app.telemetry.Objective;

import app.telemetry.SpawnConfig;

import com.zalnonex.match.MatchGame;

import g4.z_2;

/**
 * The header structure shown while a level is playing.
 */
public final class LevelHeader extends z_2 implements BaseLevelScreen.ActorProvider {

    public final MovesLabel movesLabel;
    public final ScoreBackdrop boardView;
    public final ObjectiveIcon infoPanel;
    public final ObjectiveCounter statusPanel;

    @Override
    public final void D(o3.l_2 spriteBatch, float parentAlpha) {
        super.D(spriteBatch, parentAlpha);
    }

    public LevelHeader(MatchGame noodsy) {
        AbstractGame context = noodsy.scene.getUiContext();

        TiledImageActor background = new TiledImageActor(noodsy.getRegion("bg-titlebar"), 1);
        background.repeatMode = 1;
        this.L0(background);

        LevelState levelState = noodsy.actionManager.flow.state;
        LevelData level = levelState.level;

        movesLabel = new MovesLabel(context);
        movesLabel.L0(context.getDrawable("moves"));
        n3.a_2 color = n3.a_2.e;
        boardView = new ScoreBackdrop(context, color);
        // Sets L on the score label to 0.5.
        boardView.scoreLabel.L = 0.5f;
        Objective pVar = level.getGoalType();
        infoPanel = new ObjectiveIcon(context, pVar, levelState.getObjectiveTarget());
        // The objective bar animates over 0.5.
        infoPanel.progressBar.animDuration = 0.5f;
        SpawnConfig bonus;
        // Without bit 256 the counter gets null instead of a config, so it must accept a null
        // bonus.
        if ((level.bitField0_ & 256) == 256) {
            bonus = level.getConfig();
        } else {
            bonus = null;
        }
        statusPanel = new ObjectiveCounter(noodsy.scene, bonus);
        g4.c_2 m = this.y0(movesLabel);
        // Keeps the same g4.c_2.N value so the score cell at the end can share it through r.
        Integer integer = m.s = g4.c_2.N;
        m.p(140.0f);
        m.f(115.0f);
        m.a(10);
        g4.c_2 m2 = this.y0(statusPanel);
        m2.j(15.0f);
        m2.f(40.0f);
        m2.p(130.0f);
        m = this.y0(infoPanel);
        m.p(240.0f);
        m.f(48.0f);
        m.a(1);
        m = this.y0(boardView);
        m.r = integer;
        m.p(160.0f);
        m.f(64.0f);
        m.a(16);
        m.k(20.0f);
    }

    @Override
    public final e4.b_2 provide() {
        throw null;
    }
}
