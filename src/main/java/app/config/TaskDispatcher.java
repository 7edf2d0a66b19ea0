/*
 * Runs one of four deferred actions chosen by kind, casting target to the type that action needs.
 * Each kind must be paired with a matching target, or the cast throws ClassCastException when run.
 */
package app.config;

import app.ads2.PromoManager;
import app.screens.AbstractGame;
import app.screens.BaseScreen;
import app.screens.MessageDialog;

import com.zalnonex.match.MatchActivity;
import com.zalnonex.match.RewardedVideoTask;
import com.zalnonex.match.R;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((GameContext) target).refresh();
                break;
            case 1:
                ((PromoManager) target).loadConfig();
                break;
            case 2:
                ((BaseScreen) target).buildContent();
                break;

            default:

                // Every kind other than 0, 1 and 2 ends up here, including negative values. It
                // shows a dialog on the current screen saying that 10 coins were earned.
                MatchActivity outer = ((RewardedVideoTask) target).matchActivity;
                final AbstractGame currentGame = outer.game.screen;
                final MessageDialog.Builder messageDialogBuilder = new MessageDialog.Builder(currentGame);
                messageDialogBuilder.setMiddleImage(R.string.title_coins_added);
                messageDialogBuilder.bottomImageName = outer.game.formatString(R.string.message_coins_earned, Integer.valueOf(10));
                messageDialogBuilder.show();
                break;
        }
    }


}
