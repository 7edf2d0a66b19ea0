/*
 * Click handler for the sound toggle. It takes the negation of toggle.q0 as the new setting and
 * applies it to the screen first. It then stores it under "SoundEnabled" with
 * SharedPreferences.apply, which writes asynchronously.
 */
package app.game.screen;

import com.zalnonex.match.MatchGame;

public final class SoundToggleHandler extends h4.d_2 {

    public final MatchGame app;
    public final g4.g_2 toggle;

    public SoundToggleHandler(MatchGame app, g4.g_2 toggle) {
        this.app = app;
        this.toggle = toggle;
    }

    @Override
    public void b(h4.d_2.a_2 event, e4.b_2 actor) {
        boolean nextState = !toggle.q0;
        MatchGame game = app;
        game.screen.setSoundEnabled(nextState);
        game.preferences.prefs.edit().putBoolean("SoundEnabled", nextState).apply();
    }
}
