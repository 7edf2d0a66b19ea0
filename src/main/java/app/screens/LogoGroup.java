/*
 * Full-size group stacking a single-pixel background, the tornado image and the logo text.
 * layoutLogo sizes and places them from the group's size, and runs on each e0 call and whenever
 * the group is given a non-null stage. That same a0 call also sizes the group to the stage
 * viewport, queues a scale pulse on the tornado, and sets the g flag of both images, which the
 * constructor clears. BaseScreen.A later reads halfWidth, halfHeight and logoText to move them.
 */
package app.screens;

import app.effects.ActorEffects;

import i4.b0_2;

/**
 * Displays the logo.
 */
public final class LogoGroup extends e4.e_2 implements GameActivityHost {
    public final g4.f_2 background, tornado, logoText;

    public float halfWidth, halfHeight;

    public LogoGroup(AbstractGame game) {
        super();

        h4.g_2 logoImage = game.getDrawable("tornado.png");
        h4.g_2 logoText = game.getDrawable("logo_text.png");

        // The background comes from a 1×1 pixmap texture that layoutLogo stretches to a.a.b by
        // a.a.c.
        n3.h_2 pixmap = new n3.h_2(1, 1, 7);
        pixmap.a.d(-1);
        n3.j_2 texture = new n3.j_2(new z3.j_2(pixmap, true, false));
        background = new g4.f_2(texture);

        this.tornado = new g4.f_2(logoImage);
        this.logoText = new g4.f_2(logoText);
        this.tornado.g = false;
        this.logoText.g = false;

        h0(background);
        h0(tornado);
        h0(this.logoText);
    }

    @Override
    public final void a0(e4.h_2 stage) {
        super.a0(stage);

        if (stage != null) {
            Q(0, 0, stage.a.b, stage.a.c);
            layoutLogo();
        } else return;

        b4.e_2.n_2 interpolation = ActorEffects.strongEase;
        // now is 60 / 120 / 10 = 0.05, so the pulse grows to 1.25 over 0.1 s, returns to 1 over
        // 0.2 s, then holds for 0.2 s.
        float now = 60f / 120 / 10f;
        f4.p_2 pulse = o3.i.D(1f + 0.25f, 1f + 0.25f, 2f * now, null);
        f4.c_2 actions = o3.i.i(0.1f, o3.i.m(o3.i.F(pulse, o3.i.D(1f, 1f, 4f * now, null), o3.i.h(4f * now))));

        f4.h_2 animation = (f4.q) o3.i.d(f4.q.class);
        animation.e(actions);

        e4.b_2 target = tornado;
        if (target instanceof e4.e_2)
            ((e4.e_2) target).w = true;
        target.y(animation);

        target.m = target.k / 2f;
        target.n = target.l / 2f;
        target.g = true;
        logoText.g = true;
    }

    public final void layoutLogo() {
        halfWidth = k / 2f;
        halfHeight = l / 2f;

        e4.b_2 drawableActor = background;
        drawableActor.c0(a.a.b);
        drawableActor.T(a.a.c);

        drawableActor = logoText;
        // The logo text gets height 160 with fit scaling, at x 0 on the vertical centre with
        // alignment 16; the tornado is 300×300, centred with alignment 1.
        float size = 160f;
        ((g4.f_2) drawableActor).l0(b0_2.fit);
        drawableActor.T(size);
        ((g4.f_2) drawableActor).i0();
        drawableActor.X(0, halfHeight, 16);

        drawableActor = tornado;
        drawableActor.Z(300, 300);
        drawableActor.X(halfWidth, halfHeight, 1);
    }

    @Override
    public final void e0() {
        layoutLogo();
    }
}
