package app.game.screen;

/**
 * Returns exactly 1 at alpha 1, since the wave term is multiplied by (1 - alpha).
 */
public final class BounceInterpolation extends b4.e_2 {

    @Override
    public final float a(float alpha) {
        // Damped wave that settles at 1 as alpha approaches 1
        return (b4.f_2.f(6.2831855F * alpha * 0.7F) * 0.5F + 0.5F) * (1.0F - alpha) + alpha;
    }
}
