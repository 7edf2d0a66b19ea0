/*
 * Start button handler that switches to the main screen through the game's action manager.
 */
package app.map;

public final class StartButtonAction extends h4.d_2 {
  public final HomeScreen this$0;

  @Override // h4.d_2
  public final void b(h4.d_2.a_2 event, e4.b_2 actor) {
    this.this$0.game.actionManager.showMainScreen();
  }

  public StartButtonAction(HomeScreen home) {
    this.this$0 = home;
  }
}
