// Stand-in for libGDX ShaderProgram (g() = bind); compiles and binds nothing.
package z3;

public class k_2 implements i4.f_2 {
    public boolean bound;

    /** bind */
    public void g() {
        bound = true;
    }

    /** dispose */
    public void a() {
    }
}
