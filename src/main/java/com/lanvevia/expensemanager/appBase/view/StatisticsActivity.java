/*
 * Shows a report of transactions as a list and a bar chart, filtered by date range, categories,
 * payment modes and a report type chosen in a spinner. onCreateView builds a ReportModel whose
 * default filter runs from two days before today's midnight up to that midnight, and preloads the
 * category and payment mode lists. setupViews then wires the chart and the spinner. Each spinner
 * choice or returned filter calls refreshData, which clears the transaction list, refills it from
 * a raw SQL query in a DataLoadTask, and then updates the list, chart, empty state and filter
 * icon. That one list feeds the adapter, hasData and the chart, and it is cleared and refilled in
 * place rather than replaced.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.lanvevia.expensemanager.appBase.adapter.StatisticsAdapter;
import com.lanvevia.expensemanager.appBase.adapter.TabAdapter;
import com.lanvevia.expensemanager.appBase.base.BaseActivity;
import com.lanvevia.expensemanager.appBase.model.ReportModel;
import com.lanvevia.expensemanager.appBase.model.filter.TransactionFilter;
import com.lanvevia.expensemanager.appBase.model.report.ReportItem;
import com.lanvevia.expensemanager.appBase.model.toolbar.ToolbarModel;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.category.ExpenseCategory;
import com.lanvevia.expensemanager.appBase.roomsDB.payment.PaymentMode;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionSummary;
import com.lanvevia.expensemanager.appBase.utils.AppUtils;
import com.lanvevia.expensemanager.appBase.utils.DataLoadCallback;
import com.lanvevia.expensemanager.appBase.utils.DataLoadTask;
import com.lanvevia.expensemanager.appBase.utils.ItemActionListener;
import com.lanvevia.expensemanager.appBase.utils.Refreshable;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.telteq.expensemanager.R;
import com.telteq.expensemanager.databinding.ActivityStatisticsBinding;

import java.util.ArrayList;
import java.util.Calendar;

public class StatisticsActivity extends BaseActivity implements Refreshable {
    public ActivityStatisticsBinding binding;
    /**
     * Index into reportTypes of the chosen report. It starts at 0 and is then set from the
     * spinner.
     */
    public int selectedReportIndex = 0;
    public ReportModel report;
    /**
     * Start of today (00:00:00.000), used as the default filter's end date.
     */
    private Calendar todayMidnight;
    public ArrayList<ReportItem> reportTypes;
    public ToolbarModel toolbarConfig;
    private TransactionFilter filter;
    private AppDataBase database;
    /**
     * Bar entries and x-axis labels, rebuilt by each populateChart call; index i in both lists
     * refers to the same transaction.
     */
    private ArrayList<BarEntry> chartEntries;
    private ArrayList<String> chartLabels;

    /**
     * Sets fixed chart behaviour: no description, tap highlighting, a 1200 ms eased Y animation,
     * and a legend drawn outside the plot. The selection listener only logs.
     */
    private void setupChart() {
        binding.barChart.getDescription().setText("");
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setHighlightPerTapEnabled(true);
        binding.barChart.animateY(1200, Easing.EaseInOutQuad);
        Legend legend = binding.barChart.getLegend();
        legend.setEnabled(true);
        legend.setDrawInside(false);
        binding.barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // A null entry has no value to report, so nothing is logged.
                if (entry == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + entry.getY() + ", index: " + highlight.getX()
                                + ", DataSet index: " + highlight.getDataSetIndex());
            }

            @Override
            public void onNothingSelected() {
                Log.i("barChart", "nothing selected");
            }
        });

    }

    /**
     * For "Overview" the screen has data only when some amount is greater than Utils.DOUBLE_EPSILON. Other report
     * types defer to report.hasTransactions().
     */
    private boolean hasData() {
        if (report.getFilter().getReportType().equalsIgnoreCase("Overview")) {
            // Example: amounts [0.0, 0.0] give false, so the no-data layout shows even though rows
            // exist; [0.0, 5.0] returns true at the second row.
            for (int index = 0; index < report.getTransactions().size(); index++) {
                if (report.getTransactions().get(index).getAmount() > Utils.DOUBLE_EPSILON)
                    return true;
            }
            return false;
        } else {
            return report.hasTransactions();
        }

    }

    /**
     * Sends the current filter to the filter editor and waits on request code 1004, which
     * onActivityResult matches.
     */
    private void openFilter() {
        Intent intent = new Intent(context, AddEditTransactionFilterActivity.class);
        intent.putExtra(AddEditTransactionFilterActivity.EXTRA_FILTER, report.getFilter());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1004);
    }

    /**
     * Rebuilds the chart from scratch with fresh entry and label lists filled by fillChartData, so
     * bars and labels from an earlier load do not carry over.
     */
    private void populateChart() {

        chartEntries = new ArrayList<>();
        chartLabels = new ArrayList<>();
        fillChartData();
        BarDataSet set = new BarDataSet(chartEntries, "");
        set.setDrawIcons(false);
        set.setIconsOffset(new MPPointF(0, 40));
        // Colors come from AppUtils.CHART_COLORS. MPAndroidChart cycles them by bar index when
        // there are more bars than colors.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color :
                AppUtils.CHART_COLORS) {
            colors.add(color);
            Log.i("test34", "value = " + color);

        }

        set.setColors(colors);

        BarData data = new BarData(set);
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.WHITE);
        XAxis xAxis = binding.barChart.getXAxis();
        YAxis leftAxis = binding.barChart.getAxis(YAxis.AxisDependency.LEFT);
        YAxis rightAxis = binding.barChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Bars start at zero. Granularity 1 gives one label per integer x, which
        // IndexAxisValueFormatter maps to chartLabels.get(x).
        leftAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(chartLabels));
        binding.barChart.setData(data);
        // Clears any earlier highlight before the redraw.
        binding.barChart.highlightValues(null);
        binding.barChart.invalidate();

    }

    /**
     * Builds the default filter: it ends at today's 00:00, starts two days earlier, has empty
     * selections, and holds the full category and payment mode lists read on the calling thread.
     * Example: on the 10th it spans the 8th at 00:00 to the 10th at 00:00. database must already
     * be set, which onCreateView does before initReport.
     */
    private void initFilter() {
        filter = new TransactionFilter();
        todayMidnight = Calendar.getInstance();
        todayMidnight.set(Calendar.HOUR_OF_DAY, 0);
        todayMidnight.set(Calendar.MINUTE, 0);
        todayMidnight.set(Calendar.SECOND, 0);
        todayMidnight.set(Calendar.MILLISECOND, 0);
        filter.setEndDate(todayMidnight.getTimeInMillis());
        // range starts two days before today
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.setTimeInMillis(todayMidnight.getTimeInMillis());
        rangeStart.add(Calendar.DAY_OF_MONTH, -2);
        filter.setStartDate(rangeStart.getTimeInMillis());
        filter.setCategoryList(new ArrayList<ExpenseCategory>());
        filter.setSelectedCategoryIds(new ArrayList<String>());
        filter.setPaymentModeList(new ArrayList<PaymentMode>());
        filter.setSelectedPaymentModeIds(new ArrayList<String>());
        loadCategories();
        loadPaymentModes();
    }

    /**
     * The transaction list set here is the one every later load clears and refills. The same
     * no-data icon and texts serve both the unfiltered and the filtered empty states.
     */
    private void initReport() {
        report = new ReportModel();
        report.setTransactions(new ArrayList<TransactionSummary>());


        report.setNoDataIcon(R.drawable.no_data_transaction);
        report.setNoDataTitle(getString(R.string.noDataTitleTransaction));
        report.setNoDataDescription(getString(R.string.noDataDescTransaction));

        report.setNoFilterDataIcon(R.drawable.no_data_transaction);
        report.setNoFilterDataTitle(getString(R.string.noDataTitleTransaction));
        report.setNoFilterDataDescription(getString(R.string.noDataDescTransaction));

        initFilter();
        report.setFilter(filter);
    }

    /**
     * Marks Overview as selected before the adapter is built, so the first render shows it.
     * Android spinners normally report their initial selection once laid out, so the listener
     * below can run, and load data, without a user tap.
     */
    private void setupReportSpinner() {
        initReportTypes();
        selectedReportIndex = indexOfReportType(reportTypes, "Overview");
        reportTypes.get(selectedReportIndex).setSelected(true);
        binding.spinnerReportType.setAdapter(new TabAdapter(getContext(), reportTypes, true));
        binding.spinnerReportType.setSelection(selectedReportIndex);
        TextView reportTypeText = binding.txtReportType;
        binding.spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag first so only the chosen item stays selected. It then writes
                // the chosen name into the filter's report type before reloading, because hasData
                // reads that type.
                setAllSelected(reportTypes, false);
                selectedReportIndex = position;
                reportTypes.get(selectedReportIndex).setSelected(true);
                reportTypeText.setText(reportTypes.get(selectedReportIndex).getName());
                report.getFilter().setReportType(reportTypes.get(selectedReportIndex).getName());
                refreshData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @SuppressLint("WrongConstant")
    private void updateEmptyState() {
        // hasData is evaluated on each line, and the two views get opposite visibilities.
        binding.layoutData.setVisibility(hasData() ? View.VISIBLE : View.GONE);
        binding.layoutNoData.setVisibility(hasData() ? View.GONE : View.VISIBLE);
    }

    /**
     * Matches names case-insensitively; an unknown name falls back to 0, the first type.
     */
    private int indexOfReportType(ArrayList<ReportItem> types, String typeName) {
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getName().equalsIgnoreCase(typeName)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Replaces the whole filter with the returned one, read under
     * AddEditTransactionActivity.EXTRA_TRANSACTION_FILTER, and then reloads. A null intent or a
     * missing extra leaves the report untouched.
     */
    private void handleFilterResult(Intent data) {
        try {
            if (data != null && data.hasExtra(AddEditTransactionActivity.EXTRA_TRANSACTION_FILTER)) {
                report.setFilter(data.getParcelableExtra(AddEditTransactionActivity.EXTRA_TRANSACTION_FILTER));

                refreshData();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends to the filter's category list. A database error is printed and the list stays as it
     * was.
     */
    private void loadCategories() {
        try {
            filter.getCategoryList().addAll(database.expenseCategoryDao().getAll());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends payment modes the same way, with the same error handling.
     */
    private void loadPaymentModes() {
        try {
            filter.getPaymentModeList().addAll(database.paymentModeDao().getAll());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Three report types in spinner order: Overview at 0, All Transactions at 1, Total at 2. These
     * names are also written into the filter as its report type.
     */
    private void initReportTypes() {
        reportTypes = new ArrayList<>();

        ReportItem model = new ReportItem();
        model.setName("Overview");

        reportTypes.add(model);

        model = new ReportItem();
        model.setName("All Transactions");

        reportTypes.add(model);

        model = new ReportItem();
        model.setName("Total");

        reportTypes.add(model);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1004) {

                handleFilterResult(data);
            }
        }
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The database must be assigned before initReport, which reads categories and payment
        // modes through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_statistics, container, false);
        database = AppDataBase.getInstance(context);


        initReport();
        binding.setModel(report);
    }

    /**
     * Sets or clears the selected flag on every item in the given list.
     */
    public void setAllSelected(ArrayList<ReportItem> items, boolean isSelected) {
        for (int index = 0; index < items.size(); index++)
            items.get(index).setSelected(isSelected);
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void loadStatistics() {

        new DataLoadTask(context, true, "", new DataLoadCallback() {
            @Override
            public void onPreExecute() {
                // Clearing first means the background load starts from an empty list.
                report.getTransactions().clear();
            }

            @Override
            public void onPostExecute() {
                refreshRecycler();
            }

            @Override
            public void doInBackground() {
                loadTransactions();
            }
        }).execute();
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void setupViews() {
        updateEmptyState();
        setupChart();
        setupReportSpinner();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imgBack:

                // After 300 ms, asks the host to close the reports, restore the home toolbar and
                // refresh home. The casts require the host to be MainActivity.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                ((MainActivity) getActivity()).closeReports();
                                ((MainActivity) getActivity()).showHomeToolbar();
                                ((MainActivity) getActivity()).refreshHome();
                            }
                        },
                        300);

                break;
            // The imgDelete view serves as the filter button here.
            case R.id.imgDelete:
                openFilter();
                break;
        }
    }

    @Override
    public void setupClickListeners() {
        binding.toolbarLayout.imgBack.setOnClickListener(this);
        binding.toolbarLayout.imgDelete.setOnClickListener(this);
    }

    @Override
    public void setupRecyclerView() {
        binding.rvTransactions.setNestedScrollingEnabled(false);
        binding.rvTransactions.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets report.getTransactions(). Later loads change that list in place and
        // refreshRecycler notifies the adapter; item actions are ignored.
        binding.rvTransactions.setAdapter(new StatisticsAdapter(context, report.getTransactions(),
                new ItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                    }
                }));
    }

    @Override
    public void setupToolbar() {
        toolbarConfig = new ToolbarModel();
        toolbarConfig.setTitle(getString(R.string.reports));
        toolbarConfig.setFilterVisible(true);
        // Needs report to be built already, since the icon depends on its filter.
        updateFilterIcon();
        binding.toolbarLayout.setModel(toolbarConfig);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbarLayout.toolbar);
    }

    /**
     * The main reload: clear the list, query in the background, then on completion update the list
     * and empty state, the chart, and the filter icon, in that order.
     */
    public void refreshData() {

        new DataLoadTask(context, true, "", new DataLoadCallback() {
            @Override
            public void onPreExecute() {
                report.getTransactions().clear();
            }

            @Override
            public void onPostExecute() {
                refreshRecycler();

                populateChart();
                // populateChart has already set new data; notifyDataSetChanged makes the chart
                // recompute its ranges before the redraw.
                binding.barChart.notifyDataSetChanged();
                binding.barChart.invalidate();
                updateFilterIcon();
            }

            @Override
            public void doInBackground() {
                loadTransactions();
            }
        }).execute();
    }

    /**
     * Requires populateChart to have created both lists. Bar x is the row index, y is the amount
     * as a float, and the string "car" is the entry data. Example: rows Food 120.5 and Fuel 40
     * give bars (0, 120.5) and (1, 40.0) with labels Food and Fuel.
     */
    public void fillChartData() {
        chartEntries.clear();
        for (int i = 0; i < report.getTransactions().size(); i++) {
            chartEntries.add(new BarEntry(i, (float) report.getTransactions().get(i).getAmount(), "car"));
            chartLabels.add(report.getTransactions().get(i).getLabel());
        }

    }

    /**
     * Runs inside doInBackground of both load tasks, after onPreExecute has already emptied the
     * list.
     */
    public void loadTransactions() {
        try {

            // This clear runs only when an earlier load refilled the list after it was emptied. The
            // chart is cleared on its own thread.
            if (report.getTransactions().size() > 0) {
                report.getTransactions().clear();
                binding.barChart.postInvalidate();
                binding.barChart.post(binding.barChart::clear);
            }
            // The filter's query and values run as raw SQL. On failure the error is printed and the
            // list stays empty.
            report.getTransactions().addAll(database.transactionSummaryDao().query(new SimpleSQLiteQuery(report.getFilter().getQuery(), report.getFilter().getArgs())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The adapter is null until setupRecyclerView has run, so the notify is skipped before then.
     */
    public void refreshRecycler() {
        updateEmptyState();
        if (binding.rvTransactions.getAdapter() != null)
            binding.rvTransactions.getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows the filled icon while the filter reports itself as filtered, and the plain icon
     * otherwise.
     */
    public void updateFilterIcon() {
        binding.toolbarLayout.imgDelete.setImageResource(report.getFilter().isFiltered() ? R.drawable.ic_baseline_ballot_filtered_24 : R.drawable.ic_baseline_ballot_24);
    }
}
