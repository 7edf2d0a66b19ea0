// Stand-in for Google Play Games' internal PopupLocationInfo: where the games popups show (gravity, window token, display and bounds).
package games.internal;

import android.os.Bundle;
import android.os.IBinder;

public final class GameContext {
    public final int gravity;
    public IBinder token;
    public int displayId = -1;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public GameContext(int gravity) {
        this.gravity = gravity;
    }

    public Bundle getViewBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("popupLocationInfo.gravity", gravity);
        bundle.putInt("popupLocationInfo.displayId", displayId);
        bundle.putInt("popupLocationInfo.left", left);
        bundle.putInt("popupLocationInfo.top", top);
        bundle.putInt("popupLocationInfo.right", right);
        bundle.putInt("popupLocationInfo.bottom", bottom);
        return bundle;
    }
}
