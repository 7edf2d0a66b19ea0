/*
 * Click handler for the home screen's achievements button: it sends a home/button analytics event
 * with value 1, then asks the games sign-in manager to show achievements.
 */
package app.map;

import ads.AdCallbacks;

import app.analytics.Analytics;

import games.GamesSignInManager;


public final class AchievementButtonAction extends h4.d_2 {
  public final HomeScreen this$0;

  @Override // h4.d_2
  public final void b(h4.d_2.a_2 event, e4.b_2 actor) {
    HomeScreen home = this.this$0;

    ((AdCallbacks) home.game.screen.analytics).getClass();
    Analytics.sendEvent("home", "button", "achievment", 1L);
    ((GamesSignInManager) home.game.purchases).showAchievements();
  }

  public AchievementButtonAction(HomeScreen home) {
    this.this$0 = home;
  }
}
