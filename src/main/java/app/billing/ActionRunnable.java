/*
 * Dispatches on an int kind to one of two jobs. Kind 0 runs a billing request on a BillingManager.
 * When billingClient.F() is false, it instead posts a ConnectRunnable to the UI thread, with
 * PurchaseRefreshAction as the failure callback. Any other kind acts on a GameScreen: it either
 * deactivates an enabled overlay's booster or pauses the level with a PausedScreen dialog. Callers
 * must pair kind with matching target and argument types, because run() casts them without checks.
 */
package app.billing;

import app.game.screen.PausedScreen;
import app.level.Boosters;
import app.level.LevelController2;
import app.level.LevelState;
import app.map.GameScreen;
import app.map.PlayfieldScreen;
import com.zalnonex.match.MatchGame;

public final class ActionRunnable
  implements Runnable
{
    /**
     * Selects the branch in run(): 0 is billing, and every other value takes the game-screen
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public final void run() {
        // kind 0 runs a billing request, any other kind handles the game screen
        switch (kind) {
            case 0:
                BillingManager service = (BillingManager) this.target;
                kotlin.jvm.functions.Function0 request = (kotlin.jvm.functions.Function0) this.argument;
                // When F() is true the request is invoked right here on the current thread, with
                // no connect step.
                if (service.billingClient.F()) {
                    request.invoke();
                } else {
                    // not connected: connect first, report a disconnect on failure
                    PurchaseRefreshAction purchaseRefreshAction = new PurchaseRefreshAction(service);
                    ConnectRunnable connectRequest = new ConnectRunnable(service, request, purchaseRefreshAction, 0);
                    service.activity.runOnUiThread(connectRequest);
                }
                return;
            default:
                GameScreen gameScreen = (GameScreen) this.target;
                MatchGame match = (MatchGame) this.argument;
                // Nothing happens unless the screen is interactive and the level is not in
                // selecting mode.
                if (gameScreen.interactive) {
                    LevelController2 levelData = gameScreen.level;
                    if (!levelData.selecting) {
                        PlayfieldScreen overlay = gameScreen.boardOverlay;
                        // When an overlay exists, the pause dialog is never shown. An enabled
                        // overlay has its booster turned off, and a disabled one makes this a
                        // no-op.
                        if (overlay != null) {
                            if (overlay.enabled) {
                                Boosters.BoosterInfo booster = overlay.level;
                                levelData.setBoosterActive(booster, false);
                            }
                        } else {
                            // Input is blocked and accumulateTime() is called before the dialog is
                            // built. The dialog uses the level held in the current LevelState.
                            levelData.inputBlocked = true;
                            levelData.tracker.accumulateTime();
                            LevelState levelState = levelData.state;
                            PausedScreen pausedScreen = new PausedScreen(match, levelState.level);
                            match.showDialog(pausedScreen);
                        }
                    }
                }
                return;
        }
    }
}
