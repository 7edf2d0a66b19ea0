/*
 * Builds the items shown after an app upgrade. It reads the UpgradeConfig from the global
 * GameConfig and builds one notification tagged by updateId, with the app icons and a formatted
 * message, that opens MainActivityWithAds. The notification is paired with an UpgradeAlarmAction
 * that schedules the re-engagement alarms. Without a ReceiverProvider config it returns an empty
 * list.
 */
package com.zalnonex.match;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.GameConfig;

import app.core2.Log2;

import app.core.ThemeAttributeResolver;

import app.notifications.Notification;
import app.notifications.NotificationReceiver;

public class OnUpgradeBroadcastReceiver extends NotificationReceiver {

    @Override
    public final List<NotificationReceiver.Item> buildNotifications(Context context) {
        GameConfig config = GameConfig.getInstance();
        // The global config must be a ReceiverProvider, as UpgradeGameConfig is; otherwise a
        // warning is logged and no items are returned.
        boolean hasConfig = config instanceof AppInitializer.ReceiverProvider;
        Log2.checkWarn("gameConfig has no notification config", hasConfig);
        if (!hasConfig) {
            return Collections.emptyList();
        }

        AppInitializer.ReceiverProvider receiverProvider = (AppInitializer.ReceiverProvider) config;
        UpgradeConfig notificationConfig = receiverProvider.getReceiverConfig();
        Notification.Builder builder = new Notification.Builder();
        // With updateId 10 the tag is update_10, while the id is fixed at 1337 for every upgrade
        // notification.
        builder.tag = "update_" + notificationConfig.updateId;
        builder.id = 1337;
        int iconId = ThemeAttributeResolver.instance.resolveStyleResourceId(R.attr.app_bitmap_icon);
        builder.largeIcon = iconId;
        int notificationIconId = ThemeAttributeResolver.instance.resolveStyleResourceId(R.attr.notification_icon);
        builder.smallIcon = notificationIconId;
        String title = context.getString(R.string.update_notification_title);
        builder.title = title;
        String message = context.getString(R.string.update_notification_message,
                Integer.valueOf(notificationConfig.messageValue));
        builder.message = message;
        builder.targetClass = MainActivityWithAds.class;
        ArrayList items = new ArrayList<>();
        int iconId2 = notificationConfig.updateId;
        builder.build();
        // The ReminderItem pairs the built notification with updateId, and the returned list is
        // unmodifiable.
        items.add(new NotificationReceiver.ReminderItem(builder.build(), iconId2));
        items.add(new UpgradeAlarmAction());
        return Collections.unmodifiableList(items);
    }

    public static final class UpgradeConfig {
        /**
         * Set by UpgradeGameConfig but not read by buildNotifications.
         */
        public int versionCode;
        public int messageValue;
        public int updateId;
    }
}
