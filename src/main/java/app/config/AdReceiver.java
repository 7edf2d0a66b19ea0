/*
 * Broadcast receiver whose onReceive ignores every context and intent it is given.
 */
package app.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AdReceiver extends BroadcastReceiver {
  public static final int DEFAULT_VALUE = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
