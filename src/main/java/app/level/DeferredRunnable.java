/*
 * Starts the level's pre-level booster step and passes it the booster intro runner.
 */
package app.level;

public final class DeferredRunnable implements Runnable {
   public final LevelController2 level;
   public final Runnable boosterIntro;

   public DeferredRunnable(LevelController2 level, BoosterIntroRunner boosterIntro) {
      this.level = level;
      this.boosterIntro = boosterIntro;
   }

   public final void run() {
      LevelController2.runPreLevelBooster(this.level, this.boosterIntro);
   }
}
