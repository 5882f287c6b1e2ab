/*
 * Home screen driven by one HomeBinding. onCreate wires every tappable view to the single onClick
 * and the drawer to onNavigationItemSelected, then loads the month's totals. refreshHome queries
 * the current calendar month in a DataLoadTask and passes the rows to showTotals, which fills both
 * home layouts, the summary binding and a two-bar chart. Report and demo pages are fragments
 * swapped into frame_container over the home content, and closeReports removes them again.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.databinding.HomeBinding;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.material.navigation.NavigationView;
import com.lanvevia.expensemanager.appBase.model.SummaryItem;
import com.lanvevia.expensemanager.appBase.model.filter.TransactionFilter;
import com.lanvevia.expensemanager.appBase.model.toolbar.ToolbarModel;
import com.lanvevia.expensemanager.appBase.prefs.Prefs;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionSummary;
import com.lanvevia.expensemanager.appBase.utils.AppConstants;
import com.lanvevia.expensemanager.appBase.utils.DataLoadCallback;
import com.lanvevia.expensemanager.appBase.utils.DataLoadTask;
import com.lanvevia.expensemanager.appBase.utils.Refreshable;
import com.telteq.expensemanager.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Home screen: this month's totals, the add buttons, and a container where the reports and demo
 * pages open over the home content.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code matched in onActivityResult; only the add screen started by openAddTransaction
     * returns with it.
     */
    private static final int REQUEST_ADD_TRANSACTION = 1001;
    /**
     * Replaced on every onCreate, so after the activity is recreated the remove-ads item uses the
     * newest manager.
     */
    public static BillingManager billingManager;
    public HomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home, null, false);
        setContentView(binding.getRoot());
        showHomeToolbar();
        // Every view here routes to onClick below, which tells them apart by id; a new tappable
        // view needs both an entry here and a case there.
        for (View view : new View[] {binding.btnSwitch, binding.btnSwitch2, binding.ivTransaction,
                binding.linAddIncome, binding.linAddExpense, binding.ivReports, binding.ivHome,
                binding.toolbar.imgBack})
            view.setOnClickListener(this);
        binding.navView.setNavigationItemSelectedListener(this);
        binding.chart.getDescription().setEnabled(false);
        refreshHome();
        billingManager = new BillingManager(this, new BillingSetupListener(0), 0);
        AppRatePrompt.checkRatePrompt(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch:
            case R.id.btn_switch2:
                // Both switch buttons swap the two home layouts: whichever is visible is hidden
                // and the other is shown. showTotals fills both, so either one is current.
                boolean firstShown = binding.home1.getVisibility() == View.VISIBLE;
                binding.home1.setVisibility(firstShown ? View.GONE : View.VISIBLE);
                binding.home2.setVisibility(firstShown ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_transaction:
                binding.lilSecind.setVisibility(binding.lilSecind.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.linAddIncome:
                openAddTransaction(AppConstants.TYPE_INCOME);
                break;
            case R.id.linAddExpense:
                openAddTransaction(AppConstants.TYPE_EXPENSE);
                break;
            case R.id.iv_reports:
                showPage(new StatisticsActivity());
                break;
            case R.id.iv_home:
                // The order matters: the open page is told it is hidden and is removed first. Then
                // the home toolbar is rebuilt and the totals are reloaded from the database.
                closeReports();
                showHomeToolbar();
                refreshHome();
                break;
            case R.id.imgBack:
                // The toolbar's back image opens the navigation drawer from the start edge instead
                // of going back.
                binding.drawerLayout.openDrawer(GravityCompat.START);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_demo_list:
                showPage(new DemoListFragment());
                return true;
            case R.id.nav_remove_ads:
                billingManager.launchPurchase("removeads", null, "inapp");
                return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_TRANSACTION && resultCode == RESULT_OK)
            refreshHome();
    }

    private void openAddTransaction(String type) {
        Intent intent = new Intent(this, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_TYPE, type);
        startActivityForResult(intent, REQUEST_ADD_TRANSACTION);
    }

    private void showPage(Fragment page) {
        // replace keeps at most one page in the container, and commitNow attaches it before the
        // container is made visible. closeReports later finds the page by this container id.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, page).commitNow();
        binding.frameContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the container even when no page is attached. A Refreshable page hears onPageHidden
     * before it is removed.
     */
    public void closeReports() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (page != null) {
            if (page instanceof Refreshable)
                ((Refreshable) page).onPageHidden();
            // Not commitNow: the page's own back action still calls this activity after closing.
            getSupportFragmentManager().beginTransaction().remove(page).commit();
        }
        binding.frameContainer.setVisibility(View.GONE);
    }

    public void showHomeToolbar() {
        // A fresh ToolbarModel on each call, so any title or flags set on an earlier model are
        // dropped.
        ToolbarModel model = new ToolbarModel();
        model.setTitle(getString(R.string.app_name));
        binding.toolbar.setModel(model);
        setSupportActionBar(binding.toolbar.toolbar);
        // The title shows in the binding's own text, not a second time as a toolbar's title.
        setTitle(null);
    }

    public void updateAdsStatus(boolean removed) {
        // Saves the flag and shows the remove-ads menu item only while ads are not removed;
        // passing false makes the item visible again.
        Prefs.setAdsRemoved(this, removed);
        binding.navView.getMenu().findItem(R.id.nav_remove_ads).setVisible(!removed);
    }

    /**
     * Reads this month's income and expense totals in the background, then shows them.
     */
    public void refreshHome() {
        // This is the start of the current month at local midnight. nextMonth is a clone, so
        // adding a month leaves month untouched for the title.
        final Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        Calendar nextMonth = (Calendar) month.clone();
        nextMonth.add(Calendar.MONTH, 1);
        final TransactionFilter filter = new TransactionFilter();
        filter.setStartDate(month.getTimeInMillis());
        // The end is 1 ms before the next month's first midnight, so a row stamped exactly at that
        // instant counts for next month only.
        filter.setEndDate(nextMonth.getTimeInMillis() - 1);
        // Filled in doInBackground and read only in onPostExecute, after the query has finished.
        final List<TransactionSummary> rows = new ArrayList<>();
        new DataLoadTask(this, false, "", new DataLoadCallback() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute() {
                showTotals(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()), rows);
            }

            @Override
            public void doInBackground() {
                rows.addAll(AppDataBase.getInstance(MainActivity.this).transactionSummaryDao()
                        .query(new SimpleSQLiteQuery(filter.getQuery(), filter.getArgs())));
            }
        }).execute();
    }

    private void showTotals(String monthText, List<TransactionSummary> rows) {
        double income = 0;
        double expense = 0;
        // Rows are summed by label, and a label that is neither income nor expense adds to neither
        // total. Example: income rows of 100 and 40 with one expense row of 60 give income 140,
        // expense 60 and a balance of 80.
        for (TransactionSummary row : rows) {
            if (AppConstants.TYPE_INCOME.equals(row.getLabel()))
                income += row.getAmount();
            else if (AppConstants.TYPE_EXPENSE.equals(row.getLabel()))
                expense += row.getAmount();
        }
        // The balance text is built once and reused for both layouts and for the summary subtitle.
        String balanceText = getString(R.string.home_balance, income - expense);
        // Each value goes to the matching view in both home layouts, so switching between them
        // never shows stale totals.
        binding.txtMonth.setText(monthText);
        binding.txtMonth2.setText(monthText);
        binding.txtIncome.setText(getString(R.string.home_income, income));
        binding.txtIncome2.setText(getString(R.string.home_income, income));
        binding.txtExpense.setText(getString(R.string.home_expense, expense));
        binding.txtExpense2.setText(getString(R.string.home_expense, expense));
        binding.txtBalance.setText(balanceText);
        binding.txtBalance2.setText(balanceText);

        SummaryItem summary = new SummaryItem();
        summary.setTitle(monthText);
        summary.setSubTitle(balanceText);
        binding.setSummary(summary);

        // Saved amounts are above zero, so a zero total means the month has no transaction.
        boolean hasData = income + expense > 0;
        // Exactly one of the data and no-data containers is visible.
        binding.linData.setVisibility(hasData ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);

        // Bar x 0 is income and x 1 is expense. The colours and the axis labels below are listed
        // in that same order, so the three must stay aligned.
        BarDataSet set = new BarDataSet(new ArrayList<>(Arrays.asList(
                new BarEntry(0, (float) income), new BarEntry(1, (float) expense))), "");
        set.setColors(Arrays.asList(ContextCompat.getColor(this, R.color.income), ContextCompat.getColor(this, R.color.expense)));
        binding.chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(
                Arrays.asList(AppConstants.TYPE_INCOME, AppConstants.TYPE_EXPENSE)));
        binding.chart.setData(new BarData(set));
        binding.chart.invalidate();
    }
}
