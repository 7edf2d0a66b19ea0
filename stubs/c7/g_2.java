// Stand-in for libGDX Gdx, the static service holder (b = app, c = graphics, d = audio, e = input, f = files, g = gl).
package c7;

public class g_2 {
    public static k3.b_2 b;
    public static backend.GameGraphics c;
    public static backend.GameAudio d;
    public static k3.r_2 e;
    public static k3.h_2 f;
    public static gl.GlFunctions g;
}
