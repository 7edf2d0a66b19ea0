package app.game.screen;

import app.screens.AbstractGame;
import app.screens.MessageDialog;
import com.zalnonex.match.R;

public final class StarsButtonListener extends h4.d_2 {
    public final StarsPanel.TextTemplate owner;

    @Override
    public final void b(h4.d_2.a_2 event, e4.b_2 actor) {
        final StarsPanel.TextTemplate owner = this.owner;
        final AbstractGame game = owner.game;
        final MessageDialog.Builder builder = new MessageDialog.Builder(game);
        // starCount is read on each click, so the message shows the owner's current count, not one
        // fixed at construction.
        builder.message = game.getFormattedString(R.string.stars_button_explanation, owner.starCount);
        builder.show();
    }

    public StarsButtonListener(StarsPanel.TextTemplate owner) {
        this.owner = owner;
    }
}
