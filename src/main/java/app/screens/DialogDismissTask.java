/*
 * BACK-key action for a DialogWindow that finishes the window only when its options are closable,
 * so a dialog built without a close button ignores the key.
 */
package app.screens;

/**
 * Runnable for the BACK key which dismisses the dialog.
 */
public final class DialogDismissTask implements Runnable {
    public final DialogWindow window;
    public final DialogWindow.DialogOptions options;

    public DialogDismissTask(DialogWindow window, DialogWindow.DialogOptions options) {
        this.window = window;
        this.options = options;
    }

    @Override
    public final void run() {
        if (options.closable) {
            window.finish();
        }
    }
}
