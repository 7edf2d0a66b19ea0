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
        // The effect is placed at target.a's position, which must be a BlasterActor.
        BlasterActor blasterActor = (BlasterActor) target.a;

        o3.g_2.a_2 sprite = screen.L.spawnEffect(blasterActor.i_2, blasterActor.j, "explode.p");

        // A value of -1 falls back to 0xFAFAFA; any other value must be a valid index into
        // screen.G.h.d.
        int bomb = actor.u.f;
        int color = bomb == -1 ? 0xFAFAFA :
                screen.G.h.d[bomb];

        GameScreen.y0(screen, sprite, color);
        screen.A.s(screen.P);
    }

}
