// Stand-in for libGDX TemporalAction (d = duration, e = time, f = interpolation; e() = begin, f(percent) = update).
package f4;

public abstract class s_2 extends e4.a_2 {
    public float d;
    public float e;
    public b4.e_2 f;
    public boolean g;
    public boolean h;
    public boolean complete;

    public s_2() {
    }

    public s_2(float duration) {
        d = duration;
    }

    public s_2(float duration, b4.e_2 interpolation) {
        d = duration;
        f = interpolation;
    }

    @Override
    public boolean a(float delta) {
        if (complete) {
            return true;
        }
        // libGDX also detaches the action's pool for the rest of this step; this stub does not.
        if (!h) {
            e();
            h = true;
        }
        e += delta;
        complete = e >= d;
        float percent = complete ? 1 : e / d;
        if (f != null) {
            percent = f.a(percent);
        }
        f(g ? 1 - percent : percent);
        if (complete) {
            end();
        }
        return complete;
    }

    /** begin */
    public void e() {
    }

    /** update(percent) */
    public abstract void f(float percent);

    public void end() {
    }

    @Override
    public void b() {
        e = 0;
        h = false;
        complete = false;
    }

    @Override
    public void reset() {
        super.reset();
        g = false;
        f = null;
    }
}
