package app.game.screen;

/**
 * A `CountProvider` whose count is always 0.
 */
public final class ZeroCountProvider implements CountBar.CountProvider {
    @Override
    public final int getCount() {
        return 0;
    }
}
