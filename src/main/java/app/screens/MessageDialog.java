/*
 * Dialog built from a Builder with up to three optional label rows, an optional framed dialog
 * image and one action button. The rows are added to buttonRow in a fixed order: top, middle,
 * dialog image, bottom, button. The padding of each row depends on which of the other rows are
 * present. Builder.show builds the dialog and passes it to the game's showDialog, which puts it on
 * the dialog stack.
 */
package app.screens;

import g4.a0_2;
import g4.c_2;
import g4.f0_2;
import g4.i;
import g4.z_2;

import app.core2.Callback;

public final class MessageDialog extends DialogWindow {

    public static final class Builder {

        public final AbstractGame game;
        public String buttonText;
        public Callback<Boolean> buttonListener;
        public String topImageName;
        public String middleImageName;
        public String bottomImageName;
        public e4.b_2 dialogImage;
        /**
         * Optional callback, registered with the dialog's close callbacks.
         */
        public Callback<Boolean> visibility;
        public boolean dismissable = true;

        public Builder(AbstractGame game) {
            this.game = game;
        }

        /**
         * Despite its name, this fills topImageName, which the dialog shows through createIcon.
         */
        public final void setMiddleImage(int id) {
            this.topImageName = this.game.getString(id);
        }

        /**
         * Despite its name, this fills bottomImageName.
         */
        public final void setTopImage(int id) {
            this.bottomImageName = this.game.getString(id);
        }

        public final void setButton(int id, Callback<Boolean> listener) {
            this.buttonText = this.game.getString(id);
            this.buttonListener = listener;
        }

        public final MessageDialog build() {
            if (this.buttonText == null) {
                // With no button set, the label falls back to the platform's "OK" string.
                this.buttonText = this.game.getString(android.R.string.ok);
            }
            return new MessageDialog(this.game, this);
        }

        public final void show() {
            final MessageDialog dialogActor = this.build();
            this.game.showDialog(dialogActor);
        }
    }

    public i topImage;
    public i middleImage;
    public i bottomImage;
    public a0_2 actionButton;

    public MessageDialog(AbstractGame game, Builder builder) {
        super(game, builder.dismissable);

        if (builder.topImageName != null) {
            this.topImage = game.createIcon(builder.topImageName);
            this.topImage.p0();
        }
        if (builder.middleImageName != null) {
            this.middleImage = game.createImage(builder.middleImageName);
            this.middleImage.p0();
        }
        if (builder.bottomImageName != null) {
            this.bottomImage = game.createImage(builder.bottomImageName);
            this.bottomImage.p0();
        }
        final ButtonListener onClick = new ButtonListener(this, builder);
        // the ok button
        this.actionButton = new a0_2(builder.buttonText, game.defaultButtonStyle());
        this.actionButton.X = f0_2.g_2.b(32.0F);
        this.actionButton.J = true;
        this.actionButton.Z = f0_2.g_2.b(32.0F);
        this.actionButton.J = true;
        this.actionButton.z(onClick);
        // The visibility callback is wrapped in a FalseCallback and queued in
        // closeCallbacks.pending while holding the lock on closeCallbacks.
        final Callback<Boolean> visibilityCallback = builder.visibility;
        if (visibilityCallback != null) {
            synchronized (this.closeCallbacks) {
                this.closeCallbacks.pending.a(new FalseCallback(visibilityCallback));
            }
        }
        z_2 topTableCell = this.buttonRow;
        int bottomHeight = 0;
        // top padding of the middle text, dropped when a top text is shown
        int middleTopPad = 20;
        if (this.topImage != null) {
            final i secondImage = this.middleImage;
            int pad;
            // The top row gets 40 below it when there is no middle row and 0 when a middle row
            // follows, since that row then carries the 40.
            if (secondImage == null) {
                pad = 20 * 2;
            } else {
                pad = 0;
            }
            c_2 topImageTableCell = topTableCell.y0(this.topImage);
            topImageTableCell.l(20);
            topImageTableCell.i(pad);
            topImageTableCell.p(512.0F);
            topImageTableCell.b(1);
            topImageTableCell.B.K0();
            middleTopPad = 0;
        }
        if (this.middleImage != null) {
            c_2 middleImageTableCell = topTableCell.y0(this.middleImage);
            middleImageTableCell.l(middleTopPad);
            middleImageTableCell.i(20 * 2);
            middleImageTableCell.p(512.0F);
            middleImageTableCell.b(1);
            middleImageTableCell.B.K0();
        } else {
            // With neither top nor middle rows, 20 moves to the bottom row's top padding. With a
            // top row but no middle row, the bottom row gets 0 because the top row already carries
            // 40 below it.
            bottomHeight = middleTopPad;
        }
        if (builder.dialogImage != null) {
            final z_2 dialogImageContainer = new z_2();
            dialogImageContainer.L0(game.getDrawable("dialogImageBackground"));
            final c_2 backgroundCell = dialogImageContainer.y0(builder.dialogImage);
            // The 200-sized image sits in a 220-sized cell over the "dialogImageBackground"
            // drawable.
            backgroundCell.p(200).f(200);
            final c_2 dialogImageCell = topTableCell.y0(dialogImageContainer);
            dialogImageCell.p(220).f(220);
            dialogImageCell.B.K0();
        }
        if (this.bottomImage != null) {
            c_2 bottomImageCell = topTableCell.y0(this.bottomImage);
            bottomImageCell.j(20).k(20);
            bottomImageCell.p(512.0F);
            bottomImageCell.b(1);
            bottomImageCell.l(bottomHeight);
            bottomImageCell.B.K0();
        }
        c_2 buttonTableCell = topTableCell.y0(this.actionButton);
        // The button cell gets 200 or the button's own k, whichever is larger.
        buttonTableCell.p(Math.max(200.0F,
                this.actionButton.k));
        buttonTableCell.l(40.0F);
        buttonTableCell.i(20.0F);
    }

}
