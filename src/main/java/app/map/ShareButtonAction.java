/*
 * Share button handler: it sends a home/button share event and builds a FeedbackContext from the
 * UI context, activity and share URL. It then queues a TaskRunnable with code 2 on the Android UI
 * thread.
 */
package app.map;

import ads.AdCallbacks;

import app.analytics.Analytics;

import com.zalnonex.match.MatchGame;

import app.experiment.TaskRunnable;
import app.feedback.FeedbackContext;
import app.screens.AbstractGame;

public final class ShareButtonAction extends h4.d_2 {
  public final HomeScreen this$0;

  @Override // h4.d_2
  public final void b(h4.d_2.a_2 event, e4.b_2 actor) {
    HomeScreen home = this.this$0;

    ((AdCallbacks) home.game.screen.analytics).getClass();
    Analytics.sendEvent("home", "button", "share", 1L);
    MatchGame game1 = home.game;
    AbstractGame assets1 = game1.scene.getUiContext();
    FeedbackContext ch = new FeedbackContext(assets1, game1.activity, game1.shareUrl);
    game1.activity.runOnUiThread(new TaskRunnable(ch, 2));
    ((AdCallbacks) game1.screen.analytics).getClass();
    // This second event is sent right after queuing, not after the share task finishes.
    Analytics.sendEvent("home", "button", "android_share", 1L);
  }

  public ShareButtonAction(HomeScreen home) {
    this.this$0 = home;
  }
}
