/*
 * Dialog made of a panel holding a button row, with an optional close button and an optional
 * tinted background. Its options are a per-dialog copy of context.dialogDefaults with closable set
 * from the constructor argument. D darkens the area behind it before drawing its children.
 * closeNow posts pendingRunnables and dismisses the dialog; finish and CloseListener also post
 * closeCallbacks.
 */
package app.screens;

import g4.z_2;

import o3.b0_2;

/**
 * Dialog window with an optional close button.
 */
public class DialogWindow extends z_2 {
    public final z_2 buttonRow = new z_2(), panel = new z_2();
    public final AbstractGame context;
    public final b0_2 texture;
    public final DialogWindow.DialogOptions options;
    /**
     * Both queues post through RunnableQueue.runAll; closeNow runs only pendingRunnables, while
     * finish and CloseListener also run closeCallbacks.
     */
    public final RunnableQueue pendingRunnables = new RunnableQueue(), closeCallbacks = new RunnableQueue();
    public final g4.g_2 closeButton;
    public boolean animating;

    public DialogWindow(AbstractGame context, boolean closeButton) {
        // modal is read before src is replaced; every other option is copied field by field, so
        // later edits to these options leave the defaults unchanged.
        DialogOptions src = context.dialogDefaults;
        boolean modal = src.modal;
        src = new DialogOptions();
        src.margin = context.dialogDefaults.margin;
        // Insets stay null when the defaults have none; a closable dialog reads insets in the
        // constructor and in w0, so it needs them.
        src.insets = null;
        if (context.dialogDefaults.insets != null) {
            src.insets = new DialogOptions.Insets2();
            src.insets.offsetX = context.dialogDefaults.insets.offsetX;
            src.insets.offsetY = context.dialogDefaults.insets.offsetY;
            src.insets.width = context.dialogDefaults.insets.width;
            src.insets.height = context.dialogDefaults.insets.height;
        }
        src.buttonGap = context.dialogDefaults.buttonGap;
        src.contentWidth = context.dialogDefaults.contentWidth;
        src.fadeIn = context.dialogDefaults.fadeIn;
        src.title = context.dialogDefaults.title;
        src.closable = closeButton;
        src.modal = modal;
        this.context = context;
        options = src;
        // Set up background.
        texture = this.context.region;
        // The dialogBackground drawable and the margin padding are applied to the panel only for
        // modal dialogs.
        if (options.modal) {
            panel.L0(this.context.getDrawable("dialogBackground"));
            panel.I0(options.margin);
        }
        g4.c_2 c0 = y0(panel);
        // The alignment is kept so the button row reuses it.
        Integer aligment = c0.q = g4.c_2.O;
        c0.e();
        if (options.fadeIn) {
            c0.r = g4.c_2.N;
        }

        // Set up close button.
        if (options.closable) {
            CloseListener closeHandler = new CloseListener(this);
            g4.g_2.a_2 buttonStyle = new g4.g_2.a_2(this.context.loadButtonStyle("close"));
            g4.g_2 closeButton1 = new g4.g_2(buttonStyle);
            closeButton1.z(closeHandler);
            DialogOptions.Insets2 insets = options.insets;
            closeButton1.Z(insets.width, insets.height);
            this.closeButton = closeButton1;
            h0(closeButton1);
        } else {
            this.closeButton = null;
        }

        // Set up button row.
        g4.c_2 c1 = panel.y0(buttonRow);
        c1.q = aligment;
        c1.e();
        I0(options.buttonGap);
        J0(options.contentWidth);

        f = 1;

        Runnable escapeHandler = new DialogDismissTask(this, options);

        Dialogs.addBackKeyListener(this, escapeHandler);

        // Set up colored background.
        n3.a_2 titleBg = options.title;
        if (titleBg != null) {
            o3.k_2 titleDrawable = new o3.k_2(context.region);
            titleDrawable.p(titleBg);
            L0(new h4.l_2(titleDrawable));
        }
    }

    @Override
    public final void D(o3.l_2 batch, float parentAlpha) {
        // A black rectangle over k by l is drawn first with alpha 0.4 times r.d, so an r.d of 1
        // gives 0.4, before the children are drawn.
        batch.v(0f, 0f, 0f, r.d * 0.4f);
        batch.q(texture, 0f, 0f, k, l);

        super.D(batch, parentAlpha);
    }

    /**
     * Adds a runnable to be posted to the render thread when the dialog is closed.
     */
    public final void postRunnable(Runnable r) {
        RunnableQueue queue = this.pendingRunnables;
        // Locks the same queue object whose synchronized runAll reads pending, so adding and
        // running do not interleave.
        synchronized (queue) {
            queue.pending.a(r);
        }
    }

    public void animateIn(float width, float height) {
        f4.h_2 anchorActor = o3.i.s(o3.i.r(width, 0f, 0.2f, null), o3.i.l(0.2f));
        f4.h_2 sequenceAction = (f4.q) o3.i.d(f4.q.class);
        sequenceAction.e(anchorActor);
        sequenceAction.e(o3.i.y());
        y(sequenceAction);
    }

    /**
     * Positions the close button relative to the top-right corner of the panel.
     */
    @Override
    public void w0() {
        super.w0();
        if (closeButton != null) {
            DialogOptions.Insets2 insets = options.insets;
            // With the default insets, width 111 and offsetX -30 put the button's x at panel.i_2 +
            // panel.k - 81; height 110 and offsetY -20 put its y at panel.j + panel.l - 90.
            closeButton.W(panel.i_2 + panel.k - insets.width - insets.offsetX, panel.j + panel.l - insets.height - insets.offsetY);
        }
    }

    /**
     * Posts the pending runnables and removes the dialog.
     */
    public final void closeNow() {
        // Pending runnables are posted before the dialog is dismissed.
        pendingRunnables.runAll();
        context.dismissDialog(this);
    }

    /**
     * Closes the dialog and posts the close callbacks.
     */
    public void finish() {
        closeNow();
        closeCallbacks.runAll();
    }

    public static final class DialogOptions {
        public int margin = 30;
        public boolean closable = true;
        public Insets2 insets = new Insets2();
        public int buttonGap = 50;
        public int contentWidth = 110;
        public boolean modal = true;
        public boolean fadeIn = false;
        public n3.a_2 title = null;

        public static final class Insets2 {
            public int offsetX = -30, offsetY = -20, width = 111, height = 110;
        }
    }
}
