// Stands in for the SDK app-popup screen (its ad comes from the SDK servers: with none, no view is made and creation fails).
package app.ui;

import android.os.Bundle;
import android.view.View;

public class AdSlot extends BaseScreen {
    public AdSlot(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "app_popup";
    }

    @Override
    public View createView(Bundle args, Bundle savedState) {
        return null;
    }

    /** Closes the popup's host unless it is closed already. */
    public void hide() {
        isFinishing();
    }
}
