// Stand-in for libGDX FrameBuffer: one colour texture of the asked size; binding draws nothing (o() = begin, s() = end, a() = dispose).
package z3;

public class b_2 implements i4.f_2 {
    /** texture attachments */
    public final i4.a_2<n3.j_2> a = new i4.a_2<n3.j_2>();
    public final int format;

    public b_2(int format, int width, int height) {
        this.format = format;
        a.a(new n3.j_2(width, height));
    }

    /** begin: binds the frame buffer */
    public void o() {
    }

    /** end: binds the default frame buffer again */
    public void s() {
    }

    /** dispose */
    public void a() {
    }
}
