/*
 * Creates `CounterLabel`s that all share one white button-font style built in the constructor.
 * `GameScreen.labelPool` holds an instance, and `RefreshAction` hands labels back to it.
 */
package app.game.screen;

import app.screens.CounterLabel;

public final class CountSourceProvider extends i4.x_2 {
    public final g4.i.a_2 config;

    public CountSourceProvider(GameScreen screen) {
        final o3.b_2 font = screen.assets.buttonFont;
        final n3.a_2 white = n3.a_2.e;
        this.config = new g4.i.a_2(white, font);
    }

    @Override
    public final Object c() {
        return new CounterLabel(this.config);
    }
}
