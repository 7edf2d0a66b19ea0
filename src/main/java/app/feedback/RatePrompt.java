/*
 * Shows the gift dialog for the extra-moves booster as the first step of the rating flow. The
 * dialog's answer goes to a RatePromptConsumer, which may go on to the store rating dialog. A
 * LevelLoadTask holding the same flow callback is queued on the dialog's close callbacks before
 * the dialog is shown.
 */
package app.feedback;

import android.app.Activity;

import app.game.screen.GiftDialog;
import app.level.Boosters;
import app.screens.DialogWindow;
import app.screens.RunnableQueue;

import ads.LevelLoadTask;

import com.zalnonex.match.MatchGame;

import app.core2.Callback;

public final class RatePrompt
{
    public final Activity activity;

    public final MatchGame app;

    public final void show(Callback<Boolean> flow) {
        Boosters.BoosterInfo booster = Boosters.extraMovesBooster;
        RatePromptConsumer visibility = new RatePromptConsumer(this, flow);

        DialogWindow giftDialog = GiftDialog.create(this.app, booster, visibility);
		LevelLoadTask hideRunnable = new LevelLoadTask(flow, 1);
        RunnableQueue closeCallbacks = giftDialog.closeCallbacks;
        synchronized (closeCallbacks) {
            // The task is added under the queue's lock so the insert stays consistent with other
            // code using the same queue.
            closeCallbacks.pending.a(hideRunnable);
        }
        this.app.showDialog(giftDialog);
    }

    public RatePrompt(MatchGame app, Activity activity) {
        super();

        this.app = app;
        this.activity = activity;
    }
}
