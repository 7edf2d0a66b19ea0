/*
 * Runnable that shows the map screen again through the controller it holds.
 */
package app.level;

public final class ControllerRefreshTask implements Runnable {
    public final LevelController controller;

    public ControllerRefreshTask(LevelController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showMainScreen();
    }
}
