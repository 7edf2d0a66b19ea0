/*
 * Receives the re-engagement broadcast and does nothing with it; onReceive has an empty body.
 */
package com.zalnonex.game.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReengagementNotificationsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {}
}
