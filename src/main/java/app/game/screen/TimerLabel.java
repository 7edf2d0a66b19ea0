/*
 * A label whose text is rebuilt on every x(deltaTime) call from the prefix and the time left until
 * the next lives refill, in mm:ss.
 */
package app.game.screen;

import app.save.GameProgressManager;

public final class TimerLabel extends g4.i {

    public final GameProgressManager timer;
    public final String prefix;

    public TimerLabel(g4.i.a_2 style, GameProgressManager timer, String prefix) {
        super(null, style);
        this.timer = timer;
        this.prefix = prefix;
    }

    @Override
    public void x(float deltaTime) {
        super.x(deltaTime);
        long secondsLeft = timer.getSecondsUntilRefill();
        // 125 seconds gives "02:05". Minutes are not capped, so 6000 seconds shows "100:00".
        long minutes = secondsLeft / 60;
        long seconds = secondsLeft % 60;
        String minutesText = minutes < 10 ? "0" + minutes : Long.toString(minutes);
        String secondsText = seconds < 10 ? "0" + seconds : Long.toString(seconds);
        o0(prefix + minutesText + ":" + secondsText);
    }

}
