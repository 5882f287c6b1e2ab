/*
 * Tests the reports page, StatisticsActivity, as MainActivity shows it in frame_container: the
 * list and bar chart for each report type, the filter screen that narrows by payment mode, and the
 * back button that closes the page. shown() renders both views into one string, so each step is
 * checked by a single comparison. settle() advances the looper before the shared settle, so
 * delayed work has run before any view is read.
 */
package com.lanvevia.expensemanager.appBase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarDataSet;
import com.lanvevia.expensemanager.TestSupport;
import com.lanvevia.expensemanager.appBase.model.filter.TransactionFilter;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.category.ExpenseCategory;
import com.lanvevia.expensemanager.appBase.roomsDB.payment.PaymentMode;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionEntity;
import com.telteq.expensemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {
    private MainActivity main;
    private StatisticsActivity page;

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        // The static billing manager is cleared so that no manager left by another test is present
        // when main starts.
        MainActivity.billingManager = null;
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_reports).performClick();
        settle();
        page = (StatisticsActivity) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private void settle() {
        // Moves the main looper clock forward 400 ms so that work posted with a delay runs before
        // the shared settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TestSupport.settle();
    }

    /** The list's rows as the adapter shows them, then the bars with their labels. */
    private String shown() {
        RecyclerView.Adapter adapter = page.binding.rvTransactions.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position instead of reading laid-out
            // children, so rows beyond the screen count too; view type 0 is used for all rows.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(page.binding.rvTransactions, 0);
            adapter.bindViewHolder(holder, i);
            rows.append(((TextView) holder.itemView.findViewById(android.R.id.text1)).getText()).append('=')
                    .append(((TextView) holder.itemView.findViewById(android.R.id.text2)).getText()).append(';');
        }
        BarDataSet set = page.binding.barChart.getData().getDataSetByIndex(0);
        rows.append(" bars ");
        for (int i = 0; i < set.getEntryCount(); i++)
            rows.append(page.binding.barChart.getXAxis().getValueFormatter().getFormattedValue(i)).append('=')
                    .append(String.format("%.2f", set.getEntryForIndex(i).getY())).append(';');
        return rows.toString();
    }

    @Test
    public void reportTypesFilterAndBack() {
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        db.expenseCategoryDao().insert(new ExpenseCategory("Food", "Food", true));
        db.expenseCategoryDao().insert(new ExpenseCategory("Salary", "Salary", true));
        db.paymentModeDao().insert(new PaymentMode("Cash", "Cash", true));
        db.paymentModeDao().insert(new PaymentMode("Card", "Card", true));
        long now = System.currentTimeMillis();
        db.transactionSummaryDao().insert(new TransactionEntity("Expense", 10, 1, 1, now, ""));
        // The income is dated one day before now and the expenses now, so all three fall inside
        // the page's starting date range.
        db.transactionSummaryDao().insert(new TransactionEntity("Income", 100, 2, 2, now - 86400000L, ""));
        db.transactionSummaryDao().insert(new TransactionEntity("Expense", 5, 1, 2, now, ""));
        open();
        // The page leaves the action bar without a title.
        assertNull(main.getSupportActionBar().getTitle());
        // The first report type sums by transaction type: 10 + 5 = 15 of expense and 100 of
        // income.
        assertEquals("Income=100.00;Expense=15.00; bars Income=100.00;Expense=15.00;", shown());
        // Spinner position 2 selects per-category totals: Food 15 and Salary 100.
        page.binding.spinnerReportType.setSelection(2);
        settle();
        assertEquals("Food=15.00;Salary=100.00; bars Food=15.00;Salary=100.00;", shown());

        // imgDelete on the page toolbar opens the filter screen, which is then built from the
        // intent main started.
        page.binding.toolbarLayout.imgDelete.performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(AddEditTransactionFilterActivity.class, request).setup().get();
        ((ListView) screen.findViewById(R.id.listPaymentModes)).setItemChecked(1, true);
        screen.findViewById(R.id.btnApply).performClick();
        // The filter screen's result code and data are returned to main by hand, and the page must
        // apply them.
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
        // Card alone drops the 10 Cash expense and leaves Food at 5.
        assertEquals("Food=5.00;Salary=100.00; bars Food=5.00;Salary=100.00;", shown());

        page.binding.toolbarLayout.imgBack.performClick();
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
        assertEquals(View.GONE, main.findViewById(R.id.frame_container).getVisibility());
    }

    @Test
    public void noRowsShowNoDataLayout() {
        open();
        assertEquals(View.VISIBLE, page.binding.layoutNoData.getVisibility());
        assertEquals(main.getString(R.string.noDataTitleTransaction),
                ((TextView) page.binding.layoutNoData.getChildAt(1)).getText().toString());
    }

    @Test
    public void filterScreenRefusesStartAfterEnd() {
        TransactionFilter filter = new TransactionFilter();
        // Start is two days after the epoch and end one day after it, so start is later than end.
        filter.setStartDate(2 * 86400000L);
        filter.setEndDate(86400000L);
        Intent intent = new Intent().putExtra(AddEditTransactionFilterActivity.EXTRA_FILTER, filter);
        Activity screen = Robolectric.buildActivity(AddEditTransactionFilterActivity.class, intent).setup().get();
        screen.findViewById(R.id.btnApply).performClick();
        assertEquals(screen.getString(R.string.filterDateError), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
