/*
 * Decides, on each launch of the splash screen, which setup work runs before moving on. On the
 * first run recorded in the default preferences, it schedules a repeating 08:00 broadcast to
 * NotificationPublisher. While the static localeApplied flag is false, it applies the locale saved
 * in the "language" preferences and restarts itself. After that it waits three seconds, seeds the
 * Room database in a DataLoadTask and then waits, or navigates at once, depending on the Prefs
 * initialised and setup-complete flags. Each path that proceeds ends in navigateToNextScreen,
 * which opens the disclosure screen or MainActivity and finishes this activity.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvevia.expensemanager.appBase.prefs.Prefs;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.appsetting.AppSettingEntity;
import com.lanvevia.expensemanager.appBase.roomsDB.category.ExpenseCategory;
import com.lanvevia.expensemanager.appBase.roomsDB.payment.PaymentMode;
import com.lanvevia.expensemanager.appBase.roomsDB.setting.SettingEntity;
import com.lanvevia.expensemanager.appBase.utils.AppConstants;
import com.lanvevia.expensemanager.appBase.utils.AppUtils;
import com.lanvevia.expensemanager.appBase.utils.DataLoadCallback;
import com.lanvevia.expensemanager.appBase.utils.DataLoadTask;
import com.lanvevia.expensemanager.dailyAlarm.NotificationPublisher;
import com.telteq.expensemanager.R;

import java.util.Calendar;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static, so it lasts for the whole process and survives the finish-and-restart in onCreate,
     * where the restarted instance sees true and skips the locale step. The first-run branch also
     * sets it, so the saved language is not applied on that launch.
     */
    public static boolean localeApplied = false;
    /**
     * Set to this activity in onCreate and used as the Context for Prefs, the database and
     * intents.
     */
    public Context context;


    private AppDataBase database;

    /**
     * Treats time as minutes since midnight: 8 * 60 = 480 gives hour 480 / 60 = 8.
     */
    private static int hourOf(int time) {
        return time / 60;
    }

    /**
     * Remainder after whole hours: 480 % 60 = 0 minutes, so the alarm falls at 08:00.
     */
    private static int minuteOf(int time) {
        return time % 60;
    }


    /**
     * Inserts 21 built-in categories, each with a localized display name, an unlocalized key and
     * true. One try wraps every insert, so an exception stops at the failing row and skips the
     * rest. The exception is only printed, and seedDatabase still goes on to its last insert.
     */
    private void insertExpenseCategories() {
        try {
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Business"), "Business", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Loan"), "Loan", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Salary"), "Salary", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Clothing"), "Clothing", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Drinks"), "Drinks", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Education"), "Education", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Food"), "Food", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Fuel"), "Fuel", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Fun"), "Fun", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Hospital"), "Hospital", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Hotel"), "Hotel", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Medical"), "Medical", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Merchandise"), "Merchandise", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Movie"), "Movie", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Other"), "Other", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Personal"), "Personal", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Pets"), "Pets", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Restaurant"), "Restaurant", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Shopping"), "Shopping", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Tips"), "Tips", true));
            database.expenseCategoryDao().insert(new ExpenseCategory(AppUtils.localize("Transport"), "Transport", true));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inserts five built-in payment modes in the same shape, using localizeLabel. There is no
     * catch here, so an exception leaves seedDatabase before the categories and the app setting
     * row are written.
     */
    private void insertPaymentModes() {
        database.paymentModeDao().insert(new PaymentMode(AppUtils.localizeLabel("Cash"), "Cash", true));
        database.paymentModeDao().insert(new PaymentMode(AppUtils.localizeLabel("Credit Card"), "Credit Card", true));
        database.paymentModeDao().insert(new PaymentMode(AppUtils.localizeLabel("Debit Card"), "Debit Card", true));
        database.paymentModeDao().insert(new PaymentMode(AppUtils.localizeLabel("Net Banking"), "Net Banking", true));
        database.paymentModeDao().insert(new PaymentMode(AppUtils.localizeLabel("Cheque"), "Cheque", true));
    }

    /**
     * Writes the two default setting pairs from AppConstants. These run first in seedDatabase, so
     * a failure here stops all later seeding.
     */
    private void insertDefaultSettings() {
        database.settingDao().insert(new SettingEntity(AppConstants.DEFAULT_KEY_1, AppConstants.DEFAULT_VALUE_1));
        database.settingDao().insert(new SettingEntity(AppConstants.DEFAULT_KEY_2, AppConstants.DEFAULT_VALUE_2));
    }

    /**
     * Runs seedDatabase in the task's doInBackground. The setup-complete and data-loading flags
     * are set only in onPostExecute, after seeding returns, so a later launch finds setup complete
     * and skips straight to navigation. It then starts the usual three-second delay.
     */
    private void runSetupTask() {
        new DataLoadTask(context, true, "", new DataLoadCallback() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute() {
                Prefs.setSetupComplete(context, true);
                Prefs.setDataLoading(context, false);
                startSplashDelay();
            }

            @Override
            public void doInBackground() {
                seedDatabase();
            }
        }).execute();
    }

    /**
     * Returns today's date at 08:00:00. Milliseconds keep their current value, and the result may
     * already be in the past, which onCreate handles by adding a day.
     */
    public static Calendar getDailyAlarmTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOf(8 * 60));
        calendar.set(Calendar.MINUTE, minuteOf(8 * 60));
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Builds a broadcast PendingIntent for NotificationPublisher with request code 0. With
     * FLAG_UPDATE_CURRENT, a matching existing PendingIntent is reused and its extras are
     * replaced. The notification extra is added only when one is passed.
     */
    public PendingIntent createAlarmIntent(Notification notification) {
        Intent notificationIntent = new Intent(this, NotificationPublisher.class);
        if (notification != null) {
            notificationIntent.putExtra(NotificationPublisher.EXTRA_NOTIFICATION, notification);
        }
        return PendingIntent.getBroadcast(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * RTC_WAKEUP fires at the wall-clock time even while the device sleeps, and INTERVAL_DAY
     * repeats it every 24 hours from the first trigger.
     */
    public void scheduleDailyAlarm(PendingIntent pendingIntent, Calendar calendar) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Schedules the daily broadcast with no notification extra.
     */
    public void scheduleAlarm(Calendar calendar) {
        scheduleDailyAlarm(createAlarmIntent(null), calendar);
    }

    /**
     * Handler() binds to the calling thread's looper, so navigation runs on that thread 3000 ms
     * later.
     */
    public void startSplashDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateToNextScreen();
            }
        }, 3000L);
    }

    /**
     * Order matters: settings, then payment modes, then categories, and last the app setting row
     * built with 1. Only the category step catches its own errors.
     */
    public void seedDatabase() {
        insertDefaultSettings();
        insertPaymentModes();
        insertExpenseCategories();

        database.appSettingDao().insert(new AppSettingEntity(1));
    }

    /**
     * An unaccepted disclosure takes priority, and both remaining branches open MainActivity.
     * finish() removes the splash so Back does not return to it. Any exception is printed and the
     * splash stays open.
     */
    public void navigateToNextScreen() {
        try {
            Intent intent;
            if (!Prefs.isDisclosureAccepted(context)) {
                intent = new Intent(this, ExpenseDisclosure.class);
            } else if (!Prefs.isInitialised(context)) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
            startActivity(intent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context and database are assigned before any Prefs or database use below.
        context = this;
        database = AppDataBase.getInstance(context);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // firstTime defaults to false, so the block below runs until the flag has been committed
        // once. commit writes synchronously before onCreate continues.
        boolean firstTime = pref.getBoolean("firstTime", false);
        if (!firstTime) {
            Calendar dailyCal = getDailyAlarmTime();
            Calendar cal = Calendar.getInstance();
            // Example: started at 09:15, today's 08:00 has passed, so the first trigger moves to
            // 08:00 tomorrow; started at 07:30, it stays today.
            if (cal.after(dailyCal)) {
                dailyCal.add(Calendar.DATE, 1);
            }
            scheduleAlarm(dailyCal);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
            localeApplied = true;
        }
        SharedPreferences languagePref = getSharedPreferences("language", MODE_PRIVATE);
        // idName holds a radio button id. The default 0 matches no case below, which leaves en-IN.
        int idName = languagePref.getInt("idName", 0);
        Locale locale = new Locale("en", "IN");
        Configuration config = new Configuration();

        // Reused to restart this same activity, with its original extras, once the locale is
        // applied.
        Intent restartIntent = getIntent();


        // Apply the saved language once, then restart this activity with it
        if (!localeApplied) {
            switch (idName) {
                case R.id.radioArabic:
                    locale = new Locale("ar", "SY");
                    break;
                case R.id.radioBengali:
                    locale = new Locale("bn", "BD");
                    break;
                case R.id.radioEnglish:
                    locale = new Locale("en", "IN");
                    break;
                case R.id.radioFrench:
                    locale = new Locale("fr", "CA");
                    break;
                case R.id.radioGujrati:
                    locale = new Locale("gu", "IN");
                    break;
                case R.id.radioHindi:
                    locale = new Locale("hi", "IN");
                    break;
                case R.id.radioSpanish:
                    locale = new Locale("es", "MX");
                    break;
                case R.id.radioUrdu:
                    locale = new Locale("ur", "IN");
                    break;
            }
            // A fresh Configuration carrying only this locale is applied to the base context's
            // resources, and the locale also becomes the JVM default.
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            finish();
            startActivity(restartIntent);
            localeApplied = true;
            // Returning here leaves all navigation to the restarted instance.
            return;
        }

        // Not yet initialised: wait and navigate, with no seeding. Initialised but setup
        // incomplete: seed first. Otherwise navigate with no delay.
        if (!Prefs.isInitialised(context)) {

            startSplashDelay();
        } else if (!Prefs.isSetupComplete(context)) {

            runSetupTask();
        } else {
            navigateToNextScreen();
        }
    }
}
