package device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Device queries used by the screens.
 */
public final class DeviceUtils {

  private DeviceUtils() {
  }

  /** Whether the device runs in television UI mode (remote control, no touch). */
  public static boolean isTelevision(Context context) {
    UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    return uiModeManager != null
        && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
  }
}
