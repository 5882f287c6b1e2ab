/*
 * Declares the app's single Room database with its six tables and hands out one shared instance.
 * Callers obtain each table's DAO through the abstract accessor methods, which Room implements
 * when it builds the instance. Queries run on whichever thread calls them, including the main
 * thread.
 */
package com.lanvevia.expensemanager.appBase.roomsDB;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanvevia.expensemanager.appBase.roomsDB.appsetting.AppSettingDao;
import com.lanvevia.expensemanager.appBase.roomsDB.appsetting.AppSettingEntity;
import com.lanvevia.expensemanager.appBase.roomsDB.category.ExpenseCategory;
import com.lanvevia.expensemanager.appBase.roomsDB.category.ExpenseCategoryDao;
import com.lanvevia.expensemanager.appBase.roomsDB.entity.DemoDao;
import com.lanvevia.expensemanager.appBase.roomsDB.entity.DemoItem;
import com.lanvevia.expensemanager.appBase.roomsDB.payment.PaymentMode;
import com.lanvevia.expensemanager.appBase.roomsDB.payment.PaymentModeDao;
import com.lanvevia.expensemanager.appBase.roomsDB.setting.SettingDao;
import com.lanvevia.expensemanager.appBase.roomsDB.setting.SettingEntity;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionEntity;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionSummaryDao;

/**
 * Changing any listed entity's columns changes the schema that Room checks against this version
 * number when it opens the file.
 */
@Database(entities = {ExpenseCategory.class, PaymentMode.class, SettingEntity.class, AppSettingEntity.class,
        TransactionEntity.class, DemoItem.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    // Shared by every caller in the process once built; it is never reset.
    private static AppDataBase instance;

    /** Main-thread queries are allowed: the category and payment-mode lists are read on it. */
    public static synchronized AppDataBase getInstance(Context context) {
        // The method is synchronized, so two threads calling at once cannot each build an
        // instance.
        if (instance == null) {
            // Using the application context keeps the long-lived instance from holding a reference
            // to an activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class,
                    "expense_manager.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract ExpenseCategoryDao expenseCategoryDao();

    public abstract PaymentModeDao paymentModeDao();

    public abstract SettingDao settingDao();

    public abstract AppSettingDao appSettingDao();

    public abstract DemoDao demoDao();

    public abstract TransactionSummaryDao transactionSummaryDao();
}
