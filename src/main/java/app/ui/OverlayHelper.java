package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import app.core2.AppDialogs;
import app.core2.Log2;

public final class OverlayHelper {

  public static boolean overlayEnabled = true;

  /**
   * Shows an overlay if the necessary preferences are set and it was not shown before with this
   * id.
   */
  public static void showOverlay(Activity activity) {
    // Shown only when enabled, no dialog is open, and the "overlay" JSON has a url and an id above
    // the stored o_last_id.
    if (!overlayEnabled) {
      return;
    }
    if (AppDialogs.getInstance().isShowing(activity)) {
      // Don't show an overlay if a dialog is showing already.
      return;
    }

    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
    String jsonString = sp.getString("overlay", null);
    if (jsonString == null) {
      return;
    }
    try {
      JSONObject json = new JSONObject(jsonString);
      String url = json.optString("url", null);
      int id = json.optInt("id", -1);
      int lastId = sp.getInt("o_last_id", -1);
      // A missing id reads as -1, which never exceeds the default last id of -1.
      if (url == null || id <= lastId) {
        return;
      }
      // Created once with the application context and kept in a static field.
      if (InterstitialRouter.overlayRule == null) {
        Context context = activity.getApplicationContext();
        InterstitialRouter.overlayRule = new OverlayPromptRule(context);
      }
      InterstitialRouter.open(activity, url, id, InterstitialRouter.overlayRule);
    } catch (Exception e) {
      // Any parse or show failure is only logged.
      Log2.logDebug("showoverlay", e);
    }
  }
}
