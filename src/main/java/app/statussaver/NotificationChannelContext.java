/*
 * Context wrapper that, on Android 8.0 and later, registers the "new_StatusSaver_channel"
 * notification channel as soon as it is constructed. The channel has high importance, lights,
 * vibration and private lock-screen visibility. On older versions nothing is created and
 * notificationManager stays null. Registering an id that already exists does not create a second
 * channel.
 */
package app.statussaver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationChannelContext extends ContextWrapper {
    public final String channelId = "new_StatusSaver_channel";
    public NotificationManagerCompat notificationManager;

    public NotificationChannelContext(Context context) {
        super(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("new_StatusSaver_channel", "newStatusSaver", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.canShowBadge();
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            if (this.notificationManager == null) {
                this.notificationManager = NotificationManagerCompat.from(this);
            }
            NotificationManagerCompat manager = this.notificationManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
