// Stand-in for libGDX TextureRegion (f, g = region width/height); minimal E1 version, E2 extends it.
package o3;

public class b0_2 {
    public int f, g;

    public b0_2() {
    }
}
