// Stand-in for libGDX ShapeRenderer, the stage's debug renderer (h = autoShapeType, d(type) = begin, p() = end); draws nothing.
package z3;

import com.badlogic.gdx.math.Matrix4;

public class l_2 implements i4.f_2 {
    /** autoShapeType */
    public boolean h;
    /** matrix dirty flag */
    public boolean b;
    /** projection matrix */
    public final Matrix4 c = new Matrix4();
    /** current shape type, -1 when not drawing */
    public int shapeType = -1;

    /** begin(shapeType) */
    public void d(int type) {
        if (shapeType != -1) {
            throw new IllegalStateException("Call end() before beginning a new shape batch.");
        }
        shapeType = type;
    }

    /** end */
    public void p() {
        shapeType = -1;
    }

    /** dispose */
    public void a() {
    }
}
