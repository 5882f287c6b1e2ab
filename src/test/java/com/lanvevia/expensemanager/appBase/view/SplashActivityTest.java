/*
 * Covers SplashActivity's launch paths: the first run, which goes to the disclosure screen; the
 * seeding of default data once the app is initialised; the language restart, which must still lead
 * to a single MainActivity; and the daily reminder alarm. Delayed navigation is driven by
 * advancing the main looper clock. State that the splash keeps across starts, its preferences and
 * the static localeApplied flag, is reset so each test begins like a first launch.
 */
package com.lanvevia.expensemanager.appBase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanvevia.expensemanager.TestSupport;
import com.lanvevia.expensemanager.appBase.prefs.Prefs;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.dailyAlarm.NotificationPublisher;
import com.telteq.expensemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Read once when the class loads, before any test changes the default locale, so tearDown can
     * restore it.
     */
    private static final Locale DEFAULT_LOCALE = Locale.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        // localeApplied is static and survives between tests, so it is cleared to make every test
        // begin with no locale applied.
        SplashActivity.localeApplied = false;
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
        Locale.setDefault(DEFAULT_LOCALE);
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle();
        return splash;
    }

    private static String afterDelay(Activity activity) {
        // Three seconds of looper time lets the splash's delayed start fire; the class name of
        // whatever it started is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensDisclosureWhoseAcceptSeedsAndOpensMain() {
        SplashActivity splash = start();
        // Nothing starts until the delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(ExpenseDisclosure.class.getName(), afterDelay(splash));

        // The disclosure is built on its own, not from the splash's intent; accepting must set
        // both the accepted and the initialised flags, finish, and start the splash again.
        ExpenseDisclosure disclosure = Robolectric.buildActivity(ExpenseDisclosure.class).setup().get();
        disclosure.findViewById(R.id.btnAcceptDisclosure).performClick();
        assertTrue(Prefs.isDisclosureAccepted(context) && Prefs.isInitialised(context));
        assertTrue(disclosure.isFinishing());
        Intent next = shadowOf(disclosure).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        assertEquals(MainActivity.class.getName(), afterDelay(start()));
        // The second splash, with the disclosure now accepted, opens main and has seeded the 21
        // default categories.
        assertEquals(21, AppDataBase.getInstance(context).expenseCategoryDao().getAll().size());
    }

    @Test
    public void initialisedLaunchSeedsDefaultData() {
        Prefs.setInitialised(context, true);
        Prefs.setDataLoading(context, true);
        start();
        AppDataBase database = AppDataBase.getInstance(context);
        assertEquals(21, database.expenseCategoryDao().getAll().size());
        assertEquals(5, database.paymentModeDao().getAll().size());
        // The seeded payment modes come in a fixed order, with Credit Card at index 1.
        assertEquals("Credit Card", database.paymentModeDao().getAll().get(1).getName());
        assertEquals(2, database.settingDao().getAll().size());
        assertEquals(1, database.appSettingDao().getAll().size());
        assertTrue(Prefs.isSetupComplete(context));
        // Seeding ends with the loading flag cleared and setup marked complete.
        assertFalse(Prefs.isDataLoading(context));
    }

    @Test
    public void laterStartOpensOneMainAfterLanguageRestart() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("firstTime", true).commit();
        Prefs.setDisclosureAccepted(context, true);
        Prefs.setInitialised(context, true);
        Prefs.setSetupComplete(context, true);
        start();
        int mains = 0;
        // Drains every start queued on the application and builds each restarted splash, so its
        // own starts join the queue. The loop ends when the queue is empty, and exactly one
        // MainActivity must have been requested across all the restarts.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(SplashActivity.class.getName())) {
                Robolectric.buildActivity(SplashActivity.class, next).setup();
                TestSupport.settle();
            } else if (next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }

    @Test
    public void firstRunSchedulesDailyReminderAtEight() {
        long now = System.currentTimeMillis();
        start();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The trigger lies after now and at most one day ahead: at 07:00 it would fall at 08:00
        // the same day, at 09:00 on the next day.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(NotificationPublisher.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void savedLanguageIsAppliedAndSplashRestartsOnce() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("firstTime", true).commit();
        // The language preference stores the id of the chosen radio button; radioFrench must lead
        // to the fr-CA locale checked below.
        context.getSharedPreferences("language", Context.MODE_PRIVATE).edit()
                .putInt("idName", R.id.radioFrench).commit();
        SplashActivity splash = start();
        assertEquals(new Locale("fr", "CA"), Locale.getDefault());
        // Applying the locale finishes this splash, sets localeApplied and starts one new splash.
        assertTrue(splash.isFinishing() && SplashActivity.localeApplied);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
