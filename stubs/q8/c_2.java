// Stand-in for libGDX ApplicationAdapter, the listener the backend drives (p() = create, B = resize, A() = render, t() = dispose).
package q8;

public abstract class c_2 {
    /** create */
    public void p() {
    }

    /** resize */
    public void B(int width, int height) {
    }

    /** render */
    public void A() {
    }

    public void pause() {
    }

    public void resume() {
    }

    /** dispose */
    public void t() {
    }
}
