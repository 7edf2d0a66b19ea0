/*
 * Picks at most one prompt to show after play and hands the outcome to the given callback. If any
 * dialog was recorded within the last 180 of the action store's time unit, the callback gets false
 * at once. Otherwise three things decide between a rating prompt, a friend-invite dialog and an
 * interstitial ad: whether the last level was completed, the reached level, and cooldowns on
 * recorded actions. A shown dialog is recorded in the action store, so later calls see the
 * cooldowns.
 */
package app.feedback;

import android.app.Activity;

import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

import java.util.List;
import java.util.Objects;

import app.level.ActionStore;
import app.save.GameProgressManager;
import app.screens.MessageDialog;
import app.telemetry.Sensor;

import ads.AdCallbacks;
import ads.InterstitialTask;

import app.analytics.Analytics;

import app.core2.Callback;

public final class FeedbackPrompter {

	public final MatchGame app;
	public final RatePrompt ratePrompt;
	public final FeedbackContext context;

	public FeedbackPrompter(MatchGame app, Activity activity) {
			super();
			this.app = app;
			this.ratePrompt = new RatePrompt(app, activity);
			this.context = new FeedbackContext(app.scene.getUiContext(), activity, app.shareUrl);
	}
	
	public final void show(Callback<Boolean> next) {
		MatchGame game = this.app;
		ActionStore actionStore = game.progress;
		
			// A recent dialog suppresses every prompt, including the ad fallback.
			if (actionStore.countRecentActions(180, "dialog") != 0) {
				next.accept(Boolean.FALSE);
				return;
			}
			else
			{

				GameProgressManager gameProgressManager = game.services;

				List<Sensor> levelTimes;
				synchronized (gameProgressManager) {
					// Only the list reference is read under the manager's lock; the size and get
					// calls below run outside it.
					levelTimes = gameProgressManager.levelResults;
				}

				// An empty result list counts as not completed, which rules out both dialogs and
				// leaves only the ad branch.
				boolean levelCompleted = levelTimes.size() > 0 && levelTimes.get(levelTimes.size() - 1).enabled_;

				// All three must hold for any dialog; for example, reached level 4 fails here even
				// after a completed level.
				boolean inviteConditions = levelCompleted && actionStore.isAllowed(86400, "dialog") &&  game.actionStore.getReachedLevel() >= 5;

				// Rating needs the invite conditions plus its own cooldown and no 'voted' record
				// in the last 5184000, and it is checked before the invite, so it wins when both
				// qualify.
				boolean voteConditions = inviteConditions && actionStore.isAllowed(432000, "vote") && actionStore.countRecentActions(5184000, "voted") == 0;
				if (voteConditions) {
					// Only checks that the analytics object is non-null; the event goes through
					// the static sendEvent.
					Objects.requireNonNull((AdCallbacks) game.screen.analytics);
					Analytics.sendEvent("alert", "vote", "", 1L);
					this.ratePrompt.show(next);
					// Recorded after show returns, under both 'vote' and 'dialog', so the 180
					// check at the top blocks the next call.
					actionStore.addActions("vote", "dialog");
				} else if (inviteConditions && actionStore.isAllowed(259200, "friend_invite")) {
					Objects.requireNonNull((AdCallbacks) game.screen.analytics);
					Analytics.sendEvent("alert", "invite", "", 1L);

					FeedbackContext context = this.context;

                    VoteResultConsumer voteResultConsumer = new VoteResultConsumer(this, next);

					MessageDialog.Builder builder = new MessageDialog.Builder(context.host);

					builder.setMiddleImage(R.string.invite_ask_title);

					builder.setTopImage(R.string.invite_ask_message);

					UiThreadConsumer uiRunnable = new UiThreadConsumer(context);
					builder.setButton(R.string.ok, uiRunnable);
					// The vote-result consumer is attached to the dialog, so a true result is
					// stored as 'voted' before it reaches next.
					builder.visibility = voteResultConsumer;
					builder.show();

					actionStore.addActions("friend_invite", "dialog");
				} else {
					MainActivityWithAds screen = ((AdCallbacks) game.screen.analytics).secondaryActivity;

					// Without in-app ads the flow ends with false instead of posting the
					// interstitial task.
					if (screen.inAppAds != null) {
						screen.runOnUiThread(new InterstitialTask(screen, next));
					} else {
						next.accept(Boolean.FALSE);
					}
				}
			}
	}
}
