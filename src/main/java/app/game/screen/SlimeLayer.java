/*
 * Holds the particle stage used for slime effects and a map from cell point to running
 * SlimeAnimation. ExplodeSlimeRunnable takes entries from this map, or adds new trails to this
 * layer.
 */
package app.game.screen;

import app.level.CellGrid;
import app.effects.ParticleStage;
import app.level.Point2;
import java.util.HashMap;

public final class SlimeLayer extends e4.e_2 {

    public final ParticleStage particles;
    /**
     * Lookups depend on Point2's equals and hashCode, since keys are looked up through
     * CellGrid.cellAt.
     */
    public final HashMap<Point2, SlimeAnimation> animations = new HashMap<>();
    public final BaseLevelScreen screen;
    public final BoardLayout layout;
    public final CellGrid grid;

    public SlimeLayer(GameView view, BoardLayout layout, CellGrid grid) {
        this.screen = view;
        this.layout = layout;
        this.grid = grid;

        this.particles = new ParticleStage(view.getUiContext().assetLoader);

        h0(particles);
    }

    public interface SlimeAnimation extends BaseLevelScreen.ActorProvider<e4.b_2> {

        /**
         * Called before the animation's actor is sent flying to a blaster.
         */
        void stop();

    }

}
