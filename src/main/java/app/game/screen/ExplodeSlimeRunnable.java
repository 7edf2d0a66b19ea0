/*
 * Flies a slime piece from the creator action's cell to a blaster along a parabolic path. When it
 * lands, it plays the blocker sound, enables the blaster's tint and wobbles the blaster. A running
 * animation stored in the layer's map for that cell is removed and reused. Otherwise a new
 * BlasterTrail is created at the cell centre and added to the layer.
 */
package app.game.screen;

import game.levels.BlasterTrail;
import app.level.CreatorAction;
import app.level.GameAction;
import app.level.Point2;
import app.telemetry.Direction;

public final class ExplodeSlimeRunnable implements Runnable {

    public final GameScreen screen;
    public final GameAction target;

    public final BlasterActor blaster;

    public ExplodeSlimeRunnable(GameScreen screen, GameAction target, BlasterActor blaster) {
        this.screen = screen;
        this.target = target;
        this.blaster = blaster;
    }

    @Override
    public final void run() {
        CreatorAction creator = (CreatorAction) target;
        Point2 arrow = creator.point;

        SlimeLayer layer = screen.grid;

        Point2 p = screen.pathFinder.cellAt(arrow.x, arrow.y);
        // Removing the entry ensures a stored animation is taken by at most one blaster.
        SlimeLayer.SlimeAnimation a = layer.animations.remove(p);

        float sx;
        float sy;

        if (a == null) {
            sx = arrow.x + 0.5f;
            // The same centre formula as BoardActor.e0, with the origins cancelling; y uses
            // arrow.y - 0.5 so the result lands at the middle of that row.
            sx = screen.layout.originX + sx * screen.layout.cellWidth - screen.layout.originX;
            float h = (arrow.y - 0.5f);
            sy = screen.layout.originY + screen.layout.height - h * screen.layout.cellHeight - screen.layout.cellHeight - screen.layout.originY;

            BlasterTrail leak = layer.screen.createActor(layer.particles, layer.layout.cellWidth, layer.layout.cellHeight, sx, sy);
            a = leak;
            layer.h0(leak);
        } else {
            sx = a.provide().i_2;
            sy = a.provide().j;
        }

        // The animation is stopped before it is given the flight action.
        a.stop();

        // The end point is the blaster's i_2/j minus half of the animation actor's k/l.
        float dx = blaster.i_2 - a.provide().k / 2;
        float dy = blaster.j - a.provide().l / 2;

        f4.n_2 endTask = o3.i.B(new Runnable() {
            @Override
            public final void run() {
                screen.assets.playSoundEvent(screen.blockerStyle);
                blaster.tintEnabled = true;
                // A blaster with a direction other than FIELD calls g0; a blaster with a null or
                // FIELD direction calls d0(0).
                if (blaster.direction != null && blaster.direction != Direction.FIELD) {
                    blaster.g0();
                } else {
                    blaster.d0(0);
                }

                blaster.y(app.effects.ActorEffects.wobbleSequence(15, 0.1f));
            }
        });

        e4.a_2 moveAction = app.effects.ActorEffects.parabolaAction(sx, sy, dx, dy, 3000, 1.0f);
        // endTask is placed after the parabola move in the combined action attached to the
        // animation actor.
        e4.a_2 action = o3.i.G(moveAction, endTask, o3.i.l(0.1f), o3.i.y());
        a.provide().y(action);
    }
}
