package game.levels;

import app.screens.AbstractGame;

import app.screens.DialogWindow;

/**
 * Places the side monster on a dialog's button row.
 */
public final class SideMonsterHolder {
    public final g4.f_2 monsterSprite;

    public final void layoutMonster() {
        // vertically centered at 40% of the row's height
        float y = owner.buttonRow.l * 0.4f - 130.2f;
        // 130.2 is half of the 260.4 height. For a row 500 high, y = 200 - 130.2 = 69.8.
        monsterSprite.Q(-55.0f, y, 147.7f, 260.4f);
    }

    public final void attachMonster() {
        owner.buttonRow.h0(monsterSprite);
    }

    public final DialogWindow owner;

    public SideMonsterHolder(AbstractGame context, DialogWindow owner) {
        this.owner = owner;

        this.monsterSprite = new g4.f_2(context.getDrawable("side-monster"));
        // Untouchable like the other decorations, so taps reach the home button it overlaps.
        this.monsterSprite.f = 2;
    }
}
