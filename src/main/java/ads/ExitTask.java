/*
 * Runnable whose kind selects one of two jobs. Kind 0 handles leaving the app: it takes the
 * pending exit interstitial from the primary activity, then shows it with a
 * FinishActivityListener, shows a feedback dialog instead, or finishes the activity at once. Any
 * other kind passes the game flow's remaining moves, together with a runnable, to a game screen.
 */
package ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads2.InterstitialManager;
import app.core2.Log2;
import app.map.GameScreen;
import app.ui.FeedbackDialogs;
import app.ui.FinishActivityListener;
import com.zalnonex.match.MainActivityWithAds;
import settings.AdSettings;

public final class ExitTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AdCallbacks callbacks = (AdCallbacks) first;
                MainActivityWithAds activity = (MainActivityWithAds) second;
                MainActivityWithAds act = callbacks.primaryActivity;
                // The exit ad is taken and cleared before any branch, so a later run finds null
                // instead of the same interstitial.
                InterstitialManager.Interstitial ads = act.exitAds;
                act.exitAds = null;
                if (AdSettings.instance.isEnabled()) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    // When no feedback is due, the ad path runs. The ad may be null here, and the
                    // Log2.checkWarn conditions expect an EXIT location and no auto reload.
                    if (!FeedbackDialogs.shouldShowFeedback(prefs)) {
                        if (ads != null) {
                            Log2.checkWarn("Always use an EXIT interstitial when leaving the app",
                                ads.location == InterstitialManager.InterstitialLocation.EXIT);
                            Log2.checkWarn("Don't use a reloading interstitial when leaving the app",
                                !ads.autoReload);
                        }
                        InterstitialManager.show(activity, ads, false, new FinishActivityListener(activity));
                        break;
                    }
                    // feedbackFlag selects the simple feedback dialog; otherwise the rating dialog
                    // is shown. In both cases the activity is not finished here.
                    boolean canShow = FeedbackDialogs.shouldShowFeedback(prefs);
                    if (canShow) {
                        if (FeedbackDialogs.feedbackFlag) {
                            FeedbackDialogs.showFeedbackDialog(activity, new FeedbackDialogs.SimpleFeedbackDialog());
                        } else {
                            FeedbackDialogs.showFeedbackDialog(activity, new FeedbackDialogs.RatingFeedbackDialog());
                        }
                    }
                    if (canShow) {
                        break;
                    }
                }
                // Reached when ads are disabled in AdSettings, so the activity finishes with no ad
                // or dialog.
                activity.finish();
                break;
            default:
                GameScreen gameScreen = (GameScreen) first;
                Runnable runnable = (Runnable) second;
                // Remaining moves are read fresh from the flow state, so the screen shows the
                // current count at the time the task runs.
                gameScreen.setMovesLeft(gameScreen.game.actionManager.flow.state.getRemainingMoves(), true, runnable);
        }
    }

    public ExitTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
