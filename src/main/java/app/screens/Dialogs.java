package app.screens;

/**
 * Helper methods for dialogs.
 */
public final class Dialogs {
    public static final int NONE = 0;

    static {
        new n3.a_2();
    }

    /**
     * Runs the given runnable when the BACK or ESCAPE key is pressed.
     */
    public static void addBackKeyListener(final e4.b_2 actor, final Runnable r) {
        actor.z(new e4.g_2() {
            @Override
            public final boolean d(e4.f_2 event, int keycode) {
                // Android BACK (4) and ESCAPE (111) only; those return true, every other key
                // passes with false.
                if (keycode == 4 || keycode == 111) {
                    r.run();
                    event.f = true;
                    return true;
                }
                return false;
            }
        });
    }
}
