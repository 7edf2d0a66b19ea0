// Stand-in for libGDX Sprite: a region with its own colour (p(Color) = setColor).
package o3;

public class k_2 extends b0_2 {
    public final n3.a_2 color = new n3.a_2(1f, 1f, 1f, 1f);

    public k_2(b0_2 region) {
        super(region);
    }

    /** setColor */
    public void p(n3.a_2 tint) {
        color.f(tint);
    }
}
