/*
 * Toast actor: a group that fills the stage and holds one label, drawn over a private copy of the
 * drawable named by secondaryButtonStyle. When it is added to a stage it lays itself out and
 * starts a four-step action sequence whose h step is given wrapScale. Resizing re-runs the layout,
 * which keeps the label centred horizontally.
 */
package app.screens;

public final class DrawableActor extends e4.e_2 {

    public final g4.i copiedActor;
    public final float wrapScale;

    public DrawableActor(AbstractGame game, String string) {
        Object unused = g4.i.H;
        g4.i.a_2 style = new g4.i.a_2(game.imageStyle);
        h4.g_2 background = game.registry.p(game.secondaryButtonStyle);
        // copy the background so the shared drawable stays untouched
        h4.c_2 backgroundCopy;
        // Each known drawable type is copied through its own copy constructor; any other type
        // throws i4.i.
        if (background instanceof h4.n_2) {
            backgroundCopy = new h4.n_2((h4.n_2) background);
        } else if (background instanceof h4.m_2) {
            backgroundCopy = new h4.m_2((h4.m_2) background);
        } else if (background instanceof h4.j_2) {
            backgroundCopy = new h4.j_2((h4.j_2) background);
        } else {
            if (!(background instanceof h4.l_2)) {
                throw new i4.i("Unable to copy, unknown drawable type: " + String.valueOf(background.getClass()));
            }
            backgroundCopy = new h4.l_2((h4.l_2) background);
        }
        style.c = backgroundCopy;
        this.copiedActor = new g4.i(string, style);
        // For example, a 39-character message gets 2 and a 40-character message gets 5.
        this.wrapScale = string.length() < 40 ? 2 : 5;
        n3.a_2 e = this.r;
        this.R(e.a, e.b, e.c, 0.0f);
        this.copiedActor.p0();
        this.copiedActor.l0(1, 1);
        this.copiedActor.c0(600);
        this.copiedActor.T(this.copiedActor.c() + 40.0f);
        this.copiedActor.f = 2;
        this.f = 2;
        this.h0(this.copiedActor);
    }

    @Override
    public final void a0(e4.h_2 stage) {
        super.a0(stage);
        if (stage != null) {
            this.layoutActor();
            this.y(o3.i.G(o3.i.k(0.5f), o3.i.h(this.wrapScale), o3.i.l(0.5f), o3.i.y()));
        }
    }

    public final void layoutActor() {
        e4.h_2 stage = this.a;
        if (stage != null) {
            l4.a_2 stageSize = stage.a;
            this.Q(0, 0, stageSize.b, stageSize.c);
            // Centres the label horizontally within the stage width and places it at a fixed 270
            // on the other axis.
            this.copiedActor.W((this.k - this.copiedActor.k) / 2.0f, 270.0f);
        }
    }

    @Override
    public final void e0() {
        this.layoutActor();
    }

}
