package app.game.screen;

public final class ResetRunnable implements Runnable {

    public final BlasterActor blaster;

    public ResetRunnable(BlasterActor blaster) {
        this.blaster = blaster;
    }

    @Override
    public final void run() {
        // Puts hitCountOverride back to -1 when the runnable fires.
        blaster.hitCountOverride = -1;
    }
}
