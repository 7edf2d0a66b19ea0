// Stand-in for libGDX RunnableAction (d = runnable; e() = run, once).
package f4;

public class n_2 extends e4.a_2 {
    public Runnable d;
    private boolean ran;

    @Override
    public boolean a(float delta) {
        if (!ran) {
            ran = true;
            // Skips a null runnable, which libGDX would call unchecked.
            e();
        }
        return true;
    }

    /** run */
    public void e() {
        if (d != null) {
            d.run();
        }
    }

    @Override
    public void b() {
        ran = false;
    }

    @Override
    public void reset() {
        super.reset();
        d = null;
    }
}
