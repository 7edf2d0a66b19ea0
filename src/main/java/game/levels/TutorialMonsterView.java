/*
 * Holds a sprite from the "tutorial_monster" drawable as a child and keeps the "text_cloud"
 * drawable for later use. The constructor leaves cloudLabel null.
 */
package game.levels;

import app.game.screen.BaseLevelScreen;

import app.screens.AbstractGame;

public final class TutorialMonsterView extends e4.e_2 implements BaseLevelScreen.ActorProvider {

    public final AbstractGame assets;
    public final h4.g_2 cloudImage;
    public g4.i cloudLabel;

    public TutorialMonsterView(AbstractGame assets) {
        this.assets = assets;
        e4.b_2 monster = new g4.f_2(assets.getDrawable("tutorial_monster"));
        // scale the monster to a height of 300
        monster.Y(300.0f / monster.l);
        this.cloudImage = this.assets.getDrawable("text_cloud");
        this.h0(monster);
    }

    @Override
    public final e4.b_2 provide() {
        throw null;
    }
}
