/*
 * Click handler for a DialogWindow's close button: it closes the window immediately, then runs its
 * close callbacks, the same order finish() uses.
 */
package app.screens;

/**
 * Listener for the dialog close button.
 */
public final class CloseListener extends h4.d_2 {
    public final DialogWindow window;

    public CloseListener(DialogWindow window) {
        super();
        this.window = window;
    }

    @Override
    public final void b(h4.d_2.a_2 event, e4.b_2 buttonRetrieved) {
        DialogWindow cosmeticBrush = this.window;
        cosmeticBrush.closeNow();
        cosmeticBrush.closeCallbacks.runAll();
    }
}
