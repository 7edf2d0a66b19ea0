package app.game.screen;

import app.screens.AbstractGame;
import app.screens.MessageDialog;
import com.zalnonex.match.R;

/**
 * A click handler that opens a message dialog showing the stars explanation formatted with the
 * badge's current score.
 */
public final class StarsButtonListener extends h4.d_2 {
    public final HudPanel.ScoreBadge owner;

    @Override
    public final void b(h4.d_2.a_2 event, e4.b_2 actor) {
        final HudPanel.ScoreBadge owner = this.owner;
        final AbstractGame game = owner.assets;
        final MessageDialog.Builder builder = new MessageDialog.Builder(game);
        // The formatted text is stored in `middleImageName`, and the score is read at click time.
        builder.middleImageName = game.getFormattedString(R.string.stars_button_explanation, owner.score);
        builder.show();
    }

    public StarsButtonListener(HudPanel.ScoreBadge owner) {
        this.owner = owner;
    }
}
