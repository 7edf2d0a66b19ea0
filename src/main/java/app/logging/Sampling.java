package app.logging;

import java.util.Random;

/**
 * The random source that telemetry sampling draws from.
 */
public final class Sampling {
    public static final Random random = new Random();

    private Sampling() {
    }
}
