/*
 * Posts a notification with a fixed small icon and the given title and text. It auto-cancels and,
 * when tapped, opens activityToCall on top of its declared parent activities, built by
 * TaskStackBuilder.
 */
package com.minovan.baseapplibrary.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.minovan.baseapplibrary.R;

public class NotificationHelper {

    public static void displayNotification(Context context, String title,
                                     String content, int notificationId, Class activityToCall) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.bridge_icon).setContentTitle(title).setContentText(content);

        Intent resultIntent = new Intent(context, activityToCall);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        stackBuilder.addParentStack(activityToCall);

        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder.setAutoCancel(true);
        // Posting again with the same notificationId replaces the earlier notification.
        mNotificationManager.notify(notificationId, mBuilder.build());
    }
}
