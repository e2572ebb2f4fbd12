/*
 * Posts an auto-cancelling notification on the "message" channel, creating that channel first on
 * Android O and later. The notification id and the request code of the optional tap intent both
 * come from operateType.
 */
package com.zennonor.lisha.utils.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Local notification for an IM push message; one notification per operateType.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "message";

    public static void notifyMessage(Context context, int operateType, String title, String content, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            // Creating a channel again with the same id does not add a second channel, so this
            // call is repeated on every notification.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        if (intent != null) {
            // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT replaces the extras of
            // an existing pending intent that has the same request code.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            // The request code is operateType, so each type keeps its own pending intent and its
            // tap opens that type's latest intent.
            builder.setContentIntent(PendingIntent.getActivity(context, operateType, intent, flags));
        }
        // A newer message of the same operateType replaces the one already shown instead of adding
        // a second notification.
        NotificationManagerCompat.from(context).notify(operateType, builder.build());
    }
}
