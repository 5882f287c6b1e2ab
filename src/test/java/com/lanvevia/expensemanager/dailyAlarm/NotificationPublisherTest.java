/*
 * Sends the alarm PendingIntent that SplashActivity builds and checks what NotificationPublisher
 * posts. With no carried notification it posts the default daily reminder; otherwise it posts the
 * carried one. The splash is built only to serve as a context and as the source of the alarm
 * intent.
 */
package com.lanvevia.expensemanager.dailyAlarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.lanvevia.expensemanager.TestSupport;
import com.lanvevia.expensemanager.appBase.view.SplashActivity;
import com.telteq.expensemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationPublisherTest {
    private SplashActivity splash;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        notifications = shadowOf(splash.getSystemService(NotificationManager.class));
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    private Notification sent(Notification carried) throws Exception {
        // Sending the PendingIntent queues a broadcast, and idling the main looper delivers it to
        // the publisher before the count is checked.
        splash.createAlarmIntent(carried).send();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one notification must be posted per send, since each test starts with a fresh
        // splash.
        assertEquals(1, notifications.size());
        return notifications.getAllNotifications().get(0);
    }

    @Test
    public void alarmBroadcastPostsDailyReminder() throws Exception {
        Notification reminder = sent(null);
        assertEquals("Remember to note today's expenses.", shadowOf(reminder).getContentText().toString());
        assertEquals("Expense Manager", shadowOf(reminder).getContentTitle().toString());
        assertEquals("daily_reminder", reminder.getChannelId());
        // Tapping the reminder must open SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void carriedNotificationIsPosted() throws Exception {
        // The carried notification uses its own channel and text; the posted text must be the
        // carried text, not the reminder's.
        Notification carried = new Notification.Builder(splash, "other")
                .setSmallIcon(R.drawable.ic_baseline_ballot_24).setContentText("Carried").build();
        assertEquals("Carried", shadowOf(sent(carried)).getContentText().toString());
    }
}
