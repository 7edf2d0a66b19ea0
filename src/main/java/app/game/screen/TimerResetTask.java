/*
 * Runs when the refill purchase succeeds. Holding the GameProgressManager's lock, it sets the
 * progress builder's count to 5 and clears the 2 bit of the Timing message's bitField0_. It also
 * zeroes size_bytes_ and pushes a local save. After releasing the lock it runs onDone when one was
 * given, then closes the dialog.
 */
package app.game.screen;

import app.level.DeferredTask;
import app.telemetry.Timing;
import app.save.GameProgressManager;

public final class TimerResetTask implements Runnable {
    public final RefillDialog screen;
    public final Runnable onDone;

    public TimerResetTask(RefillDialog screen, DeferredTask onDone) {
        this.screen = screen;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        GameProgressManager timer = screen.timer;
        // Holding the timer's monitor keeps these builder edits and the save together, for any
        // other code that synchronizes on the same object.
        synchronized (timer) {
            timer.progressBuilder.setCount(5);
            u7.l_2.a_2 timing = timer.progressBuilder;
            timing.m();
            Timing progress = (Timing) timing.b;
            progress.bitField0_ &= ~2;
            progress.size_bytes_ = 0L;
            timer.pushLocalSave();
        }
        // onDone is optional. With null, the dialog still closes.
        if (onDone != null) {
            onDone.run();
        }
        screen.closeNow();
    }

}
