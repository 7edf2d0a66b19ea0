/*
 * When run, spawns an explode.p effect at the target blaster's position, tints it with the colour
 * of the actor's block, and plays the screen's ballStyle sound.
 */
package app.game.screen;

import app.level.GameAction;

public final class ExplodeRunnable implements Runnable {
    public final GameScreen screen;
    public final GameAction target;
    public final BlasterActor actor;

    public ExplodeRunnable(GameScreen screen, GameAction target, BlasterActor actor) {
        this.screen = screen;
        this.target = target;
        this.actor = actor;
    }

    @Override
    public final void run() {
        BlasterActor blasterActor = (BlasterActor) target.target;

        o3.g_2.a_2 sprite = screen.effects.spawnEffect(blasterActor.i_2, blasterActor.j, "explode.p");

        int bomb = actor.block.color;
        // Block colour -1 has no palette entry and uses 0xFAFAFA; every other value indexes the
        // level's ballRgbValues.
        int color = bomb == -1 ? 0xFAFAFA :
                screen.renderer.level.ballRgbValues[bomb];

        GameScreen.tintAll(screen, sprite, color);
        screen.assets.playSoundEvent(screen.ballStyle);
    }

}
