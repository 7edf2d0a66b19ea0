package app.actions;

import app.game.screen.BoosterPanel;
import app.level.Boosters;
import app.map.GameScreen;

/**
 * A level screen's booster step, chosen by kind. Kind 2 closes a level's booster introduction:
 * the introduction counts as shown, the player is granted the booster (one pack, as when buying
 * it), its footer slot is switched on and the board takes input.
 */
public final class BoosterAction implements Runnable {
    public final int kind;
    public final GameScreen screen;
    public final Boosters.BoosterInfo booster;

    public BoosterAction(int kind, GameScreen screen, Boosters.BoosterInfo booster) {
        this.kind = kind;
        this.screen = screen;
        this.booster = booster;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            screen.level.state.boosterIntroductionFinished = true;
            screen.game.services.addToCount(booster, booster.packSize);
            for (BoosterPanel slot : screen.footer.levelSlots) {
                if (slot.boosterType == booster) {
                    slot.setActive(true);
                }
            }
            screen.enableInteraction.run();
        }
    }
}
