/*
 * A Runnable that removes one booster from the controller's pre-level booster list and then calls
 * LevelController2.runPreLevelBooster with the next task, so the removal comes before that call.
 */
package app.level;

public final class RemoveListenerTask implements java.lang.Runnable {
    public final LevelController2 controller;
    public final Boosters.BoosterInfo booster;
    public final Runnable nextTask;

    public RemoveListenerTask(LevelController2 controller, Boosters.BoosterInfo booster, Runnable nextTask) {
        this.controller = controller;
        this.booster = booster;
        this.nextTask = nextTask;
    }

    public final void run() {
        LevelController2 controller = this.controller;
        controller.state.preLevelBoosters.remove(this.booster);
        LevelController2.runPreLevelBooster(controller, this.nextTask);
    }
}
