// Stand-in for libGDX GL20 (Gdx.gl): the code calls android.opengl.GLES20 itself; this only has to exist.
package gl;

public class GlFunctions {
}
