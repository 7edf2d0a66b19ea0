// Stand-in for libGDX scene2d Actions: pooled creation of the actions.
package o3;

import e4.a_2;

public class i {
    private i() {
    }

    /** action(type): obtained from its pool, returned there when done. */
    @SuppressWarnings("unchecked")
    public static <T extends a_2> T d(Class<T> type) {
        i4.x_2<T> pool = i4.y_2.b(type);
        T action = pool.d();
        action.c = pool;
        return action;
    }

    /** delay(duration) */
    public static f4.c_2 h(float duration) {
        f4.c_2 action = d(f4.c_2.class);
        action.e = duration;
        return action;
    }

    /** delay(duration, action) */
    public static f4.c_2 i(float duration, a_2 delayedAction) {
        f4.c_2 action = d(f4.c_2.class);
        action.e = duration;
        action.d = delayedAction;
        return action;
    }

    /** alpha(a, duration, interpolation) */
    public static f4.b_2 alpha(float alpha, float duration, b4.e_2 interpolation) {
        f4.b_2 action = d(f4.b_2.class);
        action.j = alpha;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** fadeIn(duration) */
    public static f4.b_2 k(float duration) {
        return alpha(1, duration, null);
    }

    /** fadeOut(duration) */
    public static f4.b_2 l(float duration) {
        return alpha(0, duration, null);
    }

    /** rotateBy(amount, duration, interpolation) */
    public static f4.l_2 A(float amount, float duration, b4.e_2 interpolation) {
        f4.l_2 action = d(f4.l_2.class);
        action.j = amount;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** forever(action) */
    public static f4.k_2 m(a_2 repeatedAction) {
        f4.k_2 action = d(f4.k_2.class);
        action.e = -1;
        action.d = repeatedAction;
        return action;
    }

    /** parallel(a, b) */
    public static f4.h_2 s(a_2 a1, a_2 a2) {
        f4.h_2 action = d(f4.h_2.class);
        action.e(a1);
        action.e(a2);
        return action;
    }

    /** parallel(a, b, c) */
    public static f4.h_2 t(a_2 a1, a_2 a2, a_2 a3) {
        f4.h_2 action = s(a1, a2);
        action.e(a3);
        return action;
    }

    /** sequence(a, b) */
    public static f4.q E(a_2 a1, a_2 a2) {
        f4.q action = d(f4.q.class);
        action.e(a1);
        action.e(a2);
        return action;
    }

    /** sequence(a, b, c) */
    public static f4.q F(a_2 a1, a_2 a2, a_2 a3) {
        f4.q action = E(a1, a2);
        action.e(a3);
        return action;
    }

    /** sequence(a, b, c, d) */
    public static f4.q G(a_2 a1, a_2 a2, a_2 a3, a_2 a4) {
        f4.q action = F(a1, a2, a3);
        action.e(a4);
        return action;
    }

    /** sequence(a, b, c, d, e) */
    public static f4.q H(a_2 a1, a_2 a2, a_2 a3, a_2 a4, a_2 a5) {
        f4.q action = G(a1, a2, a3, a4);
        action.e(a5);
        return action;
    }

    /** scaleBy(x, y, duration, interpolation) */
    public static f4.o C(float x, float y, float duration, b4.e_2 interpolation) {
        f4.o action = d(f4.o.class);
        action.j = x;
        action.k = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** scaleTo(x, y, duration, interpolation) */
    public static f4.p_2 D(float x, float y, float duration, b4.e_2 interpolation) {
        f4.p_2 action = d(f4.p_2.class);
        action.k = x;
        action.l = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** moveTo(x, y, duration, interpolation) */
    public static f4.g_2 r(float x, float y, float duration, b4.e_2 interpolation) {
        f4.g_2 action = d(f4.g_2.class);
        action.k = x;
        action.l = y;
        action.m = 12;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** moveBy(x, y, duration, interpolation) */
    public static f4.f_2 q(float x, float y, float duration, b4.e_2 interpolation) {
        f4.f_2 action = d(f4.f_2.class);
        action.j = x;
        action.k = y;
        action.d = duration;
        action.f = interpolation;
        return action;
    }

    /** removeActor() */
    public static f4.j_2 y() {
        return d(f4.j_2.class);
    }

    /** run(runnable) */
    public static f4.n_2 B(Runnable runnable) {
        f4.n_2 action = d(f4.n_2.class);
        action.d = runnable;
        return action;
    }
}
