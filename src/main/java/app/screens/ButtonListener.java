/*
 * Click handler for a MessageDialog. When the clicked actor is the dialog's action button and the
 * builder has a buttonListener, it passes TRUE to that listener. In every case the dialog then has
 * closeNow called.
 */
package app.screens;

import app.core2.Callback;

import g4.a0_2;

public final class ButtonListener extends h4.d_2 {
    public final MessageDialog screen;
    public final MessageDialog.Builder listener;

    public ButtonListener(MessageDialog screen, MessageDialog.Builder listener) {
        this.screen = screen;
        this.listener = listener;
    }

    @Override
    public final void b(h4.d_2.a_2 kcEvent, e4.b_2 buttonCode) {
        MessageDialog messageDialog = this.screen;
        a0_2 contextTest = messageDialog.actionButton;
        MessageDialog.Builder keyCode = this.listener;
        Callback<Boolean> listener1;
        if (buttonCode == contextTest && (listener1 = keyCode.buttonListener) != null) {
            listener1.accept(Boolean.TRUE);
        } else if (buttonCode == null) {
            keyCode.getClass();
        }
        messageDialog.closeNow();
    }
}
