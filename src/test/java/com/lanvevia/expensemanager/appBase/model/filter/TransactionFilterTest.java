/*
 * Runs the SQL and arguments a TransactionFilter builds through the transaction DAO on a freshly
 * seeded database and checks the rows each report type returns. run() flattens each result into
 * one label=amount; string, so a single assertEquals checks both the order and the totals.
 */
package com.lanvevia.expensemanager.appBase.model.filter;

import static org.junit.Assert.assertEquals;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.lanvevia.expensemanager.TestSupport;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.category.ExpenseCategory;
import com.lanvevia.expensemanager.appBase.roomsDB.payment.PaymentMode;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionEntity;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionSummary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class TransactionFilterTest {
    private AppDataBase db;
    private final TransactionFilter filter = new TransactionFilter();

    private static long at(int day, int hour, int minute) {
        // GregorianCalendar months start at zero, so month 2 is the third month; every timestamp
        // shares that year and month, and only day, hour and minute vary.
        return new GregorianCalendar(2024, 2, day, hour, minute).getTimeInMillis();
    }

    private void add(String type, double amount, int category, int mode, long date) {
        db.transactionSummaryDao().insert(new TransactionEntity(type, amount, category, mode, date, ""));
    }

    private String run(String type) {
        filter.setReportType(type);
        StringBuilder rows = new StringBuilder();
        for (TransactionSummary row : db.transactionSummaryDao().query(new SimpleSQLiteQuery(filter.getQuery(), filter.getArgs())))
            rows.append(row.getLabel()).append('=').append(row.getAmount()).append(';');
        return rows.toString();
    }

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        db.expenseCategoryDao().insert(new ExpenseCategory("Food", "Food", true));
        db.expenseCategoryDao().insert(new ExpenseCategory("Salary", "Salary", true));
        db.paymentModeDao().insert(new PaymentMode("Cash", "Cash", true));
        db.paymentModeDao().insert(new PaymentMode("Card", "Card", true));
        // Categories and modes are referred to as 1 and 2 in insert order, Food and Cash first, as
        // the expected labels show. The rows at day 8 00:00 and day 10 23:59 lie outside the exact
        // bounds but on the bound days; the rows on days 7 and 11 lie just beyond them.
        add("Expense", 10, 1, 1, at(8, 0, 0));
        add("Income", 100, 2, 2, at(9, 12, 0));
        add("Expense", 5, 1, 2, at(10, 23, 59));
        add("Expense", 7, 1, 1, at(7, 23, 59));
        add("Expense", 9, 2, 1, at(11, 0, 0));
        // The bounds carry times of day, 15:00 and 08:00, yet the expected results keep both whole
        // bound days, so the filter compares by day and not by instant.
        filter.setStartDate(at(8, 15, 0));
        filter.setEndDate(at(10, 8, 0));
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    @Test
    public void reportTypesKeepBothBoundDays() {
        // Only days 8 to 10 count: the expenses are 10 + 5 = 15, and the day-11 Salary expense of
        // 9 is left out here and in Total.
        assertEquals("Income=100.0;Expense=15.0;", run("Overview"));
        assertEquals("Food 2024-03-08=10.0;Salary 2024-03-09=100.0;Food 2024-03-10=5.0;", run("All Transactions"));
        assertEquals("Food=15.0;Salary=100.0;", run("Total"));
    }

    @Test
    public void selectedIdsNarrowAndNoneMeansAll() {
        filter.setSelectedCategoryIds(new ArrayList<>(Arrays.asList("1")));
        assertEquals("Food=15.0;", run("Total"));
        filter.setSelectedPaymentModeIds(new ArrayList<>(Arrays.asList("2")));
        // With category 1 and mode 2 only the 5 Food expense on Card remains, and Income is still
        // listed, as 0.0.
        assertEquals("Income=0.0;Expense=5.0;", run("Overview"));
        filter.setSelectedCategoryIds(new ArrayList<>());
        // An emptied category list means every category again, so mode 2 alone brings back the 100
        // Salary income.
        assertEquals("Salary 2024-03-09=100.0;Food 2024-03-10=5.0;", run("All Transactions"));
    }
}
