// Stands in for the viewability tracker SDK's native display tracker: keeps the view and options, measures nothing.
package ads.tracking;

import android.view.View;

import java.util.Map;

public final class ScreenEvents implements DisplayListener {
    public final View view;
    public final Map options;

    public ScreenEvents(View view, Map options) {
        this.view = view;
        this.options = options;
    }

    @Override
    public void onImpression() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onInteraction(InteractionType type) {
    }
}
