package app.game.screen;

import app.game.widgets.SlimeLeak;
import app.level.CreatorAction;
import app.level.GameAction;
import app.level.Point;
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
        // The target must be a CreatorAction, or this cast throws.
        CreatorAction creator = (CreatorAction) target;
        Point arrow = creator.g;

        SlimeLayer layer = screen.M;

        Point p = screen.F.a(arrow.a, arrow.b);
        // Removing the entry means each stored animation is claimed once. With no entry, a new
        // SlimeLeak is built at the cell centre and added to the layer.
        SlimeLayer.SlimeAnimation a = layer.animations.remove(p);

        float sx;
        float sy;

        if (a == null) {
            sx = arrow.a + 0.5f;
            // Same centre formula as BoardActor.e0; the layout origin cancels out.
            sx = screen.D.a + sx * screen.D.e - screen.D.a;
            float h = (arrow.b - 0.5f);
            sy = screen.D.b + screen.D.d - h * screen.D.f - screen.D.f - screen.D.b;

            SlimeLeak leak = layer.screen.b(layer.particles, layer.layout.e, layer.layout.f, sx, sy);
            a = leak;
            layer.h0(leak);
        } else {
            // An existing animation starts from where it currently is.
            sx = a.p().i_2;
            sy = a.p().j;
        }

        a.stop();

        // Offsets by half the animation size so it ends centred on the blaster.
        float dx = blaster.i_2 - a.p().k / 2;
        float dy = blaster.j - a.p().l / 2;

        f4.n_2 endTask = o3.i.B(new Runnable() {
            @Override
            public final void run() {
                screen.A.s(screen.R);
                blaster.A = true;
                // A null z or FIELD takes the d0(0) path; every other kind calls g0.
                if (blaster.z != null && blaster.z != Direction.FIELD) {
                    blaster.g0();
                } else {
                    blaster.d0(0);
                }

                blaster.y(app.effects.ActorEffects.wobbleSequence(15, 0.1f));
            }
        });

        e4.a_2 moveAction = app.effects.ActorEffects.parabolaAction(sx, sy, dx, dy, 3000, 1.0f);
        e4.a_2 action = o3.i.G(moveAction, endTask, o3.i.l(0.1f), o3.i.y());
        a.p().y(action);
    }
}
