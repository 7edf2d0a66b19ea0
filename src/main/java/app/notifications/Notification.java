package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.zalnonex.TrackActivityReceiver;

/**
 * A notification the game posts: an id and a tag (several notifications may share the id), icons
 * from the theme, a title, a message and the activity a tap opens.
 */
public final class Notification {
    public static final String CHANNEL_ID = "game";

    public final int id;
    public final String tag;
    public final int smallIcon;
    public final int largeIcon;
    public final String title;
    public final String message;
    public final Class<?> targetClass;

    Notification(Builder builder) {
        this.id = builder.id;
        this.tag = builder.tag;
        this.smallIcon = builder.smallIcon;
        this.largeIcon = builder.largeIcon;
        this.title = builder.title;
        this.message = builder.message;
        this.targetClass = builder.targetClass;
    }

    /**
     * Posts this notification. A tap goes through TrackActivityReceiver, which counts the tap under
     * the tag and opens the target activity with the given extras.
     */
    public void show(Context context, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new android.app.Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new android.app.Notification.Builder(context);
        }
        Intent target = new Intent(context, targetClass);
        target.putExtras(extras);
        Intent tap = new Intent(context, TrackActivityReceiver.class);
        tap.putExtra(Intent.EXTRA_INTENT, target);
        tap.putExtra("label", tag);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, tap,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Posted by id alone: notifications sharing an id replace each other, and cancel(id) on
        // resume removes them; the tag labels the tap.
        manager.notify(id, builder.build());
    }

    /** Collects the fields of a notification. */
    public static final class Builder {
        public int id;
        public String tag;
        public int smallIcon;
        public int largeIcon;
        public String title;
        public String message;
        public Class<?> targetClass;

        public Notification build() {
            return new Notification(this);
        }
    }
}
