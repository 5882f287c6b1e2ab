/*
 * Test helpers that wait out DataLoadTask work on AsyncTask's serial executor and reset the
 * AppDataBase singleton between tests.
 */
package com.lanvevia.expensemanager;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Shared by the tests: waits for DataLoadTask work and gives each test an empty database. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper and waits for the DataLoadTasks queued before, until both are idle (5 s each at most). */
    public static void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch queued = new CountDownLatch(1);
            // The serial executor runs tasks in order, so when this marker counts down, every task
            // queued before it has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
            try {
                queued.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Another round runs when those tasks posted results back to the main looper, up to 50
            // rounds.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /** Closes the AppDataBase singleton and drops it, so the next getInstance opens a new, empty database. */
    public static void resetDatabase() {
        try {
            // Reads the private static field named instance by reflection; if that field is
            // renamed, this fails with an AssertionError.
            Field field = AppDataBase.class.getDeclaredField("instance");
            field.setAccessible(true);
            AppDataBase database = (AppDataBase) field.get(null);
            if (database != null) {
                database.close();
            }
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
