// Stand-in for libGDX ShaderProgram (g() = bind); compiles and binds nothing.
package z3;

public class k_2 implements i4.f_2 {

    /** bind */
    public void g() {
    }

    /** dispose */
    public void a() {
    }
}
