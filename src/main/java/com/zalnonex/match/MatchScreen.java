/*
 * Adapts ActivityGame to MatchGame, whose currentBoard is used as the window host. restoreScreen
 * runs after every screen change. On the first call it creates the HUD, and it shows the HUD with
 * a panel mode only for modal screens on phones. It then decides whether the activity's banner
 * should be visible and posts a change to the main thread only when the visibility differs.
 */
package com.zalnonex.match;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import ads.ProgressListener;
import ads.VisibilityTask;

import app.core2.ThreadUtils;

import games.internal.AppConstants;

import helpers.Utils;

import app.game.screen.HudPanel;
import hud.ModalScreen;
import app.game.screen.Panel;

import app.map.GameScreen;
import app.map.HomeScreen;
import app.map.MainScreen;
import app.map.MapScreen;


import app.screens.ActivityGame;
import app.screens.AnalyticsSink;
import app.screens.DialogWindow;

import app.store.StoreScreen;


/**
 * App screen manager, showing or hiding the HUD and the banner for the current screen.
 */
public final class MatchScreen extends ActivityGame {

    /**
     * Link back to the main application object.
     */
    public final MatchGame game;

    public MatchScreen(final MatchGame game, final Activity activity,
                       final AnalyticsSink sink) {
        super(activity, sink);
        this.game = game;
    }

    @Override
    public final HudPanel getWindowHost() {
        return game.currentBoard;
    }

    @Override
    public final void restoreScreen(final e4.b_2 screen) {
        // The HUD is created, added to the stage and sized to the viewport only on the first call;
        // later calls reuse it.
        final e4.h_2 stage = game.screen.currentStage;
        // HUD
        if (game.currentBoard == null) {
            game.currentBoard = new HudPanel(game);
            stage.d.h0(game.currentBoard);
            final l4.a_2 viewport = stage.a;
            game.currentBoard.Q(0.0F, 0.0F, viewport.b, viewport.c);
        }
        // The HUD is hidden on tablets and for every non-ModalScreen. Otherwise its mode comes
        // from a Panel screen, or DEFAULT.
        if (Utils.isTablet(game.activity) || (!(screen instanceof ModalScreen))) {
            game.currentBoard.setVisible(false);
        } else {
            game.currentBoard.setVisible(true);
            // choose state
            final Panel.PanelMode state =
                    (screen instanceof Panel) ? ((Panel) screen).getMode() : Panel.PanelMode.DEFAULT;
            game.currentBoard.state = state;
            game.currentBoard.refreshState();
        }
        final ProgressListener mapScreen = (ProgressListener) game.navigator;
        final View adView = mapScreen.activity.configView;
        // The banner is considered only when it exists and the screen is not a DialogWindow, with
        // StoreScreen as an exception.
        if ((adView != null) && ((!(screen instanceof DialogWindow) || (screen instanceof StoreScreen)))) {
            final boolean hide = (adView.getVisibility() == View.VISIBLE);
            boolean ready = false;
            if (screen instanceof GameScreen) {
                final Display display = mapScreen.activity.getWindowManager().getDefaultDisplay();
                final DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // get screen height / width in dp
                final float x = outMetrics.widthPixels / outMetrics.density;
                final float y = outMetrics.heightPixels / outMetrics.density;
                // Height over width in percent, after truncating both to ints. For example,
                // 360x780 dp gives 216, which is above 170, so the banner shows; 400x640 gives
                // 160, so it does not.
                ready = (int) y * 100 / (int) x > 170;
            }
            if ((ready) || (screen instanceof HomeScreen) || (screen instanceof MapScreen)
                    || (screen instanceof MainScreen)) {
                ready = true;
            }
            // hide holds whether the banner is visible now, so a task is posted only when that
            // must change.
            if (hide != ready) {
                ThreadUtils.runOnMainThread(new VisibilityTask(mapScreen.activity, ready));
            }
        }
    }

    @Override
    public final void handleError() {
        final int variant = AppConstants.variant;
    }
}
