/*
 * Builds Notification objects that open MainActivityWithAds, with small and large icons resolved
 * from theme attributes. It also holds a shared list of reengagement notifications and a helper
 * that registers scheduled notifications by request code.
 */
package app.level;

import app.alarms.AlarmScheduler;
import app.core.ThemeAttributeResolver;
import app.core2.Log2;
import app.notifications.Notification;
import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class NotificationFactory {
  public static final ArrayList reengagementNotifications = new ArrayList<>();
  /**
   * kind becomes the tag and idNumber the id; the color argument becomes the title, and the title
   * argument becomes the message.
   */
  public static Notification buildNotification(int idNumber, String kind, String color, String title) {
    Notification.Builder builder = new Notification.Builder();
    builder.smallIcon = ThemeAttributeResolver.instance.resolveStyleResourceId(R.attr.notification_icon);
    builder.largeIcon = ThemeAttributeResolver.instance.resolveStyleResourceId(R.attr.app_bitmap_icon);
    builder.targetClass = MainActivityWithAds.class;

    builder.tag = kind;
    builder.id = idNumber;
    builder.title = color;
    builder.message = title;

    return builder.build();
  }

  public static void putReengagement(HashMap map, AlarmScheduler.ScheduledNotification value) {
    Integer valueOf = value.requestCode;
    // The map is keyed by requestCode, and a duplicate code is reported through Log2.checkFormat
    // before the put.
    Log2.checkFormat(!map.containsKey(valueOf), "reengagement requestCode %s already present", valueOf);
    map.put(valueOf, value);
  }

}
