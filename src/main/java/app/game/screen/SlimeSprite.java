/*
 * Draws fill across b.k with a height of fill.b(), raised to at least b.l, starting at b.l - h.
 * For example, b.l 100 and fill.b() 140 draw from -40 with height 140, so an oversized fill
 * extends below.
 */
package app.game.screen;

public final class SlimeSprite extends e4.b_2 {

    public final h4.g_2 fill;
    public final h4.g_2 outline;

    public SlimeSprite(h4.g_2 fill) {
        this.fill = fill;
        this.outline = null;
    }

    @Override
    public final void D(o3.l_2 batch, float parentAlpha) {

        float h = fill.b();
        h = h < this.b.l ? this.b.l : h;

        batch.v(1, 1, 1, parentAlpha);

        fill.f(batch, 0, this.b.l - h, this.b.k, h);

        if (outline != null) {
            outline.f(batch, 0, 0, this.b.k, outline.a());
        }
    }

}
