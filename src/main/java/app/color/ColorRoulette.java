package app.color;

import java.util.Random;

/**
 * Draws ball colours: distribution is the cumulative share of the five colours, sorted, so a
 * uniform draw's insertion point is the colour index.
 */
public final class ColorRoulette {
    public final double[] distribution;
    public final Random random;

    public ColorRoulette(Random random) {
        this.random = random;
        this.distribution = new double[]{0.2, 0.4, 0.6, 0.8, 1.0};
    }
}
