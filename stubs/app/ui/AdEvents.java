// Stands in for the AppBrain SDK's banner load events: the listener that receives a loaded banner.
package app.ui;

import android.view.View;

public final class AdEvents {
    public interface Listener {
        void onLoaded(View banner);
    }
}
