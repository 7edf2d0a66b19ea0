/*
 * Action that, when triggered, casts the stored panel back to SolveRequest and has its manager
 * show the main screen.
 */
package app.game.screen;

import app.level.SolveRequest;

public final class ClosePanelAction extends h4.d_2 {

  public final LevelResultScreen.ResultListener panel;

  public ClosePanelAction(LevelResultScreen levelResultScreen, SolveRequest panel) {
    this.panel = panel;
  }

  @Override
  public void b(h4.d_2.a_2 event, e4.b_2 actor) {
    ((SolveRequest) panel).manager.showMainScreen();
  }
}
