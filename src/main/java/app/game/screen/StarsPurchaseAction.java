/*
 * When triggered, opens a message dialog titled with the get_more_stars string and a text
 * formatted from the required count and the player's summed progress.
 */
package app.game.screen;

import app.level.UnlockBarriers;
import app.screens.AbstractGame;
import app.screens.MessageDialog;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

/** Action that opens a message dialog to explain the use of stars */
public final class StarsPurchaseAction extends h4.d_2 {

  public final MatchGame game;
  public final UnlockBarriers board;
  public final int levelCount;
  public final int starCount;
  public final AbstractGame uiFactory;

  public StarsPurchaseAction(MatchGame game, UnlockBarriers board, int levelCount, int totalStars, AbstractGame uiFactory) {
    this.game = game;
    this.board = board;
    this.levelCount = levelCount;
    this.starCount = totalStars;
    this.uiFactory = uiFactory;
  }

  @Override
  public void b(h4.d_2.a_2 event, e4.b_2 actor) {
    String title = game.getString(R.string.get_more_stars);
    int currentTotal = 0;
    // Sums getProgress over indices 1 to levelCount * 20 inclusive, e.g. levelCount 2 covers 40
    // entries.
    for (int i = 1; i <= levelCount * 20; i++) {
      currentTotal += board.getProgress(i);
    }

    String explanation = game.formatString(R.string.stars_explanation, starCount, currentTotal);
    MessageDialog.Builder builder = new MessageDialog.Builder(uiFactory);
    // Title and text go into topImageName and bottomImageName respectively before show.
    builder.topImageName = title;
    builder.bottomImageName = explanation;
    builder.show();
  }
}
