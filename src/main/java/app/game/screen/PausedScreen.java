/*
 * Builds the pause dialog. It shows a title, the level's objective text and a row with an icon or
 * label plus a count, and below that home, retry and resume buttons. Every exit path sets the
 * controller's inputBlocked back to false. Resume and finish also reset the tracker's start time.
 * The CellLabel is shown on construction and repositioned after each w0.
 */
package app.game.screen;

import app.hud.CoinUtils;
import app.level.CellLabel;
import app.level.LevelController2;
import app.level.LevelController;
import app.screens.DialogWindow;
import app.telemetry.LevelData;
import app.telemetry.LevelProgressProto;
import app.telemetry.Objective;
import app.telemetry.Size;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

public final class PausedScreen extends DialogWindow implements Panel {

    public final GameView game;
    public final LevelController2 controller;
    public final CellLabel hud;

    public PausedScreen(MatchGame matchGame, LevelData data) {
        super(matchGame.scene.getUiContext(), true);
        this.game = matchGame.scene;
        controller = matchGame.actionManager.flow;

        hud = new CellLabel(game, this, data.levelLimit_);
        hud.showLabel();

        g4.i paused = context.createIcon(matchGame.getString(R.string.paused));
        paused.p0();

        String title = LevelIntro.objectiveText(context, data, data.getGoalType());
        g4.i info = context.createImage(title);

        g4.z_2 t0 = new g4.z_2();
        t0.L0(game.skin);

        e4.b_2 col1;
        g4.i col2;
        float w;
        float h;

        final Objective objective = data.getGoalType();
        // Counts upper_ entries whose spacing is positive; spacings 0, 2 and 1 display "2".
        if (Objective.CLEAR_SLIME.equals(objective)) {
            h4.g_2 slimeSpec = matchGame.screen.getDrawable("slime");
            col1 = new g4.f_2(slimeSpec);
            int left = 0;
            for (Size s : data.upper_) {
                if (s.spacing > 0) ++left;
            }
            col2 = new g4.i(String.valueOf(left), context.labelStyle);
            w = 70;
            h = 70;
        } else if (Objective.DIAMONDS.equals(objective)) {
            h4.g_2 diamond1 = matchGame.screen.getDrawable("drop-object");
            col1 = new g4.f_2(diamond1);
            col2 = new g4.i(String.valueOf(data.colorCount_), context.labelStyle);
            w = 70;
            h = 70;
        } else {
            // The score label sizes its cell from its own k and l instead of the fixed 70 used for
            // the icons.
            col1 = new g4.i(matchGame.getString(R.string.score), context.labelStyle);
            w = col1.k;
            h = col1.l;
            col2 = new g4.i(String.valueOf(data.rowCount_), context.labelStyle);
        }

        g4.c_2<e4.b_2> cell = t0.y0(col1);
        cell.a(8);
        cell.p(w);
        cell.f(h);
        cell.k(50);
        cell.j(10);

        cell = t0.y0(col2);
        cell.a(16);
        cell.k(10);

        g4.z_2 buttons = new g4.z_2();

        g4.b_2 home = CoinUtils.createIconScene(matchGame, "home", new h4.d_2() {
            @Override
            public final void b(h4.d_2.a_2 event, e4.b_2 target) {
                final LevelController2 controller = PausedScreen.this.controller;
                LevelController session = (LevelController) controller.listener;
                // Home reports a store failure, records an ABORT outcome for the current state,
                // then goes to the main screen.
                session.reportStoreFailure(true);
                // ABORT is reported after reportStoreFailure(true) and before showMainScreen(); keep this order.
                session.game.popups.finishLevel(session.flow.state, LevelProgressProto.LevelOutcome.ABORT, null, false);
                session.showMainScreen();
                controller.inputBlocked = false;
            }
        });
        g4.b_2 retry = CoinUtils.createIconScene(matchGame, "retry", new h4.d_2() {
            @Override
            public final void b(h4.d_2.a_2 event, e4.b_2 target) {
                final LevelController2 controller = PausedScreen.this.controller;
                ((LevelController) controller.listener).onLevelFinished(true, LevelProgressProto.LevelOutcome.ABORT);
                controller.inputBlocked = false;
            }
        });
        h4.d_2 resume = new h4.d_2() {
            @Override
            public final void b(h4.d_2.a_2 event, e4.b_2 target) {
                PausedScreen panel = PausedScreen.this;
                LevelController2 controller = panel.controller;
                controller.inputBlocked = false;
                // Resume does the same unblocking and tracker reset as finish, then dismisses this
                // dialog.
                controller.tracker.resetStartTime();
                matchGame.screen.dismissDialog(panel);
            }
        };

        final boolean instant = q6.a_2.G(matchGame.activity);

        g4.b_2 resumeBtn;
        // Both branches build the same play button; only the non-instant branch adds the pulse
        // effect.
        if (instant) {
            resumeBtn = this.game.createPlayButton(resume);
        } else {
            resumeBtn = this.game.createPlayButton(resume);
            app.effects.ActorEffects.applyPulse(resumeBtn, 0);
        }

        // Home and retry pass false and resume passes true, in that order along the button row.
        this.game.buildPanel(buttons, home, false);
        this.game.buildPanel(buttons, retry, false);
        this.game.buildPanel(buttons, resumeBtn, true);


        // The rows stack in this order: title, objective text, objective row, buttons.
        g4.z_2 t = buttonRow;
        t.y0(paused).p(512).l(45).i(20);
        t.K0();
        t.y0(info).i(20);
        t.K0();
        t.y0(t0).p(300).i(80);
        t.K0();
        t.y0(buttons).i(20);

        if (instant) {
            throw new UnsupportedOperationException("Implement this method to support instant app");
        }

    }

    @Override
    public final void finish() {
        // Input is unblocked and the tracker reset before the superclass closes the dialog.
        controller.inputBlocked = false;
        controller.tracker.resetStartTime();
        super.finish();
    }

    @Override
    public final void w0() {
        // The label is repositioned after the superclass has done its own work.
        super.w0();
        hud.positionLabel();
    }

    @Override
    public final Panel.PanelMode getMode() {
        return Panel.PanelMode.NO_HEADER;
    }

}
