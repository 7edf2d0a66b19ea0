package app.game.screen;

import app.core2.Callback;
import com.zalnonex.match.MatchGame;

public final class PurchaseCallback implements Callback {

    public final e4.b_2 target;
    public final MatchGame app;

    public PurchaseCallback(MatchGame app, e4.b_2 target) {
        this.app = app;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        // Refreshes the HUD and banner for the current screen and calls target.N() whatever the result. A non-Boolean result throws
        // ClassCastException.
        Boolean purchaseSuccess = (Boolean) result;
        app.screen.restoreScreen(app.screen.currentScreen);
        target.N();
    }

}
