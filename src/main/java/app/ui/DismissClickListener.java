/*
 * Click listener that submits a "no_clicked" log event of type 16 and then calls onNoClicked on
 * the InterstitialScreen it was built with.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final InterstitialScreen offerWall;

    public DismissClickListener(InterstitialScreen offerWall) {
        this.offerWall = offerWall;
    }

    @Override
    public final void onClick(View view) {
        new LogManager.LogEvent(16, "no_clicked").submit();
        offerWall.onNoClicked();
    }
}
