package app.game.screen;

import app.level.CellGrid;
import app.level.Point;
import java.util.HashMap;

public final class SlimeLayer extends e4.e_2 {

    public final ParticleStage particles;
    /**
     * A missing entry makes ExplodeSlimeRunnable create a fresh leak instead.
     */
    public final HashMap<Point, SlimeAnimation> animations = new HashMap<>();
    public final BaseLevelScreen screen;
    public final BoardLayout layout;
    public final CellGrid grid;

    public SlimeLayer(GameView view, BoardLayout layout, CellGrid grid) {
        this.screen = view;
        this.layout = layout;
        this.grid = grid;

        this.particles = new ParticleStage(view.getUiContext().w);

        // The particle stage is a child, so it draws inside this group.
        h0(particles);
    }

    public interface SlimeAnimation extends BaseLevelScreen.ActorProvider<e4.b_2> {

        void stop();

    }

}
