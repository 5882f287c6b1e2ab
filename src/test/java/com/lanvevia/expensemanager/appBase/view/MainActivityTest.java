/*
 * Exercises MainActivity's home screen: the monthly totals and chart, the income and expense flow
 * through AddEditTransactionActivity, the reports container, panel switching, the rate dialog tied
 * to the launch count, and the remove-ads state driven by the billing manager. Each test builds
 * its activities through start(), and the database and the static billingManager are reset around
 * every test. Within one test, values kept between starts, such as the launch count, carry over,
 * and the rate-dialog tests depend on that.
 */
package com.lanvevia.expensemanager.appBase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.billingclient.api.Purchase;
import com.lanvevia.expensemanager.TestSupport;
import com.lanvevia.expensemanager.appBase.prefs.Prefs;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionEntity;
import com.telteq.expensemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        TestSupport.resetDatabase();
        // billingManager is static, so without this reset a manager set in one test would still be
        // present in the next.
        MainActivity.billingManager = null;
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return main;
    }

    private void store(String type, double amount, long date) {
        // Category and payment mode 0 are passed as they are; only type, amount and date matter to
        // the totals checked here.
        AppDataBase.getInstance(context).transactionSummaryDao().insert(new TransactionEntity(type, amount, 0, 0, date, ""));
    }

    private static void assertTotals(MainActivity main, String income, String expense, String balance) {
        // Totals are expected with two decimals, so 30.5 reads as 30.50.
        assertEquals("Income: " + income, main.binding.txtIncome.getText().toString());
        assertEquals("Expense: " + expense, main.binding.txtExpense2.getText().toString());
        assertEquals("Balance: " + balance, main.binding.txtBalance.getText().toString());
    }

    /** Saves amount through the add screen that view opens; true when the screen stored it and closed. */
    private static boolean add(MainActivity main, View view, String amount) {
        view.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddEditTransactionActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.etAmount)).setText(amount);
        add.findViewById(R.id.btnSave).performClick();
        // A refused amount keeps the add screen open, so no result is delivered and the home
        // screen is not refreshed.
        if (!add.isFinishing())
            return false;
        // The result code is passed back by hand, with no data intent, because the add screen was
        // built apart from main.
        shadowOf(main).receiveResult(intent, shadowOf(add).getResultCode(), null);
        TestSupport.settle();
        return true;
    }

    @Test
    public void homeShowsOnlyThisMonthsTotals() {
        Calendar earlier = Calendar.getInstance();
        // Two months back always falls outside the current month, so the 500 income must not
        // count: 100 − 30.5 gives the 69.50 balance.
        earlier.add(Calendar.MONTH, -2);
        store("Income", 500, earlier.getTimeInMillis());
        store("Income", 100, System.currentTimeMillis());
        store("Expense", 30.5, System.currentTimeMillis());
        MainActivity main = start();
        assertTotals(main, "100.00", "30.50", "69.50");
        assertEquals(View.VISIBLE, main.binding.linData.getVisibility());
        assertEquals(View.GONE, main.binding.linNoData.getVisibility());
        // Entry 1 of the first data set carries the expense, 30.5.
        assertEquals(30.5f, main.binding.chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);
        main.binding.ivTransaction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the transaction icon is tapped and the looper idles, the balance line must still
        // fit inside the data panel.
        assertTrue(main.binding.txtBalance.getBottom() <= main.binding.linData.getHeight());
    }

    @Test
    public void addingStoresTransactionsAndRefreshesHome() {
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.binding.linNoData.getVisibility());
        // An empty amount and an amount of 0 are both refused; only the toast for the empty case
        // is checked.
        assertFalse(add(main, main.binding.linAddIncome, ""));
        assertEquals(context.getString(R.string.home_amount_required), ShadowToast.getTextOfLatestToast());
        assertFalse(add(main, main.binding.linAddExpense, "0"));
        assertTrue(add(main, main.binding.linAddIncome, "80"));
        assertTrue(add(main, main.binding.linAddExpense, "25"));
        // An 80 income minus a 25 expense gives 55.00.
        assertTotals(main, "80.00", "25.00", "55.00");
        assertEquals(View.VISIBLE, main.binding.linData.getVisibility());
    }

    @Test
    public void reportsOpenOverHomeAndCloseBack() {
        MainActivity main = start();
        main.binding.ivReports.performClick();
        TestSupport.settle();
        assertEquals(View.VISIBLE, main.binding.frameContainer.getVisibility());
        // StatisticsActivity is shown as a fragment in frame_container over the home screen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof StatisticsActivity);
        main.binding.ivHome.performClick();
        TestSupport.settle();
        assertEquals(View.GONE, main.binding.frameContainer.getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    @Test
    public void switchButtonsSwapPanels() {
        MainActivity main = start();
        main.binding.btnSwitch2.performClick();
        assertEquals(View.GONE, main.binding.home1.getVisibility());
        assertEquals(View.VISIBLE, main.binding.home2.getVisibility());
        main.binding.btnSwitch.performClick();
        assertEquals(View.VISIBLE, main.binding.home1.getVisibility());
        assertEquals(View.GONE, main.binding.home2.getVisibility());
    }

    @Test
    public void rateDialogShowsOnThirdStartUntilNoThanks() {
        start();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // The launch count persists between starts within the test: the first two starts show
        // nothing and the third shows the dialog.
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bnothanks).performClick();
        assertFalse(dialog.isShowing());
        for (int i = 0; i < 4; i++)
            start();
        // Four more starts after No Thanks open no new dialog, so the latest dialog is still the
        // dismissed instance.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateWithoutStoreClosesDialog() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so the store link fails; the dialog must still close.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < 3; i++)
            start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.brate).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adsStatusFollowsPurchases() {
        MainActivity main = start();
        assertFalse(Prefs.isAdsRemoved(main));
        // Tapping the remove-ads item does not by itself mark ads as removed; only an owned
        // purchase does.
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_remove_ads, 0);
        TestSupport.settle();
        assertFalse(Prefs.isAdsRemoved(main));
        assertTrue(main.binding.navView.getMenu().findItem(R.id.nav_remove_ads).isVisible());

        // A purchase named removeads is added through the client's test hook, and queryPurchases
        // must then set the preference and hide the menu item.
        MainActivity.billingManager.billingClient.addPurchaseForTest(new Purchase("removeads"));
        MainActivity.billingManager.queryPurchases();
        TestSupport.settle();
        assertTrue(Prefs.isAdsRemoved(main));
        assertFalse(main.binding.navView.getMenu().findItem(R.id.nav_remove_ads).isVisible());
    }
}
