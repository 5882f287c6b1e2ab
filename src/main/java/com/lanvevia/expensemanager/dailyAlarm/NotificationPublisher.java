/*
 * Broadcast receiver that always posts under one notification id. It posts the Notification
 * carried in EXTRA_NOTIFICATION if there is one. Otherwise it builds a reminder on the
 * daily_reminder channel whose tap opens SplashActivity.
 */
package com.lanvevia.expensemanager.dailyAlarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanvevia.expensemanager.appBase.view.SplashActivity;
import com.telteq.expensemanager.R;

/**
 * Posts the Notification the intent carries under EXTRA_NOTIFICATION, or, with none (the daily
 * alarm), the daily reminder that opens the app.
 */
public class NotificationPublisher extends BroadcastReceiver {
    public static final String EXTRA_NOTIFICATION = "notification";
    private static final String CHANNEL_ID = "daily_reminder";
    /**
     * One fixed id, so each post replaces the one before instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getParcelableExtra gives null when the extra is absent, and that null selects the built
        // reminder.
        Notification notification = intent.getParcelableExtra(EXTRA_NOTIFICATION);
        if (notification == null) {
            notification = buildReminder(context, manager);
        }
        manager.notify(NOTIFICATION_ID, notification);
    }

    private Notification buildReminder(Context context, NotificationManager manager) {
        // Channels exist only from Android O. Creating one with an id that already exists does not
        // reset the importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE keeps the wrapped intent fixed, and setAutoCancel below removes the
        // reminder once it is tapped.
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_ballot_24)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build();
    }
}
