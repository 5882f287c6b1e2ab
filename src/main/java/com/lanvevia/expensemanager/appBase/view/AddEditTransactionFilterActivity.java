/*
 * Lets the user edit the TransactionFilter passed in EXTRA_FILTER. Two date buttons open date
 * pickers, and two multiple-choice lists show categories and payment modes with the filter's
 * selected ids checked. Date changes go into the filter at once. The checked ids are read back
 * only when Apply passes the date check. The edited filter is returned under
 * AddEditTransactionActivity.EXTRA_TRANSACTION_FILTER, not under EXTRA_FILTER, so the caller must
 * read it from that key.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvevia.expensemanager.appBase.model.filter.TransactionFilter;
import com.lanvevia.expensemanager.appBase.roomsDB.NamedEntry;
import com.telteq.expensemanager.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Edits a report filter: its start and end dates and the categories and payment modes it keeps.
 * Apply returns the edited filter; Back returns nothing.
 */
public class AddEditTransactionFilterActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String EXTRA_FILTER = "filter";

    private TransactionFilter filter;
    private Button btnStartDate;
    private Button btnEndDate;
    private ListView listCategories;
    private ListView listPaymentModes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_transaction_filter);
        // Must not be null, because the dates and lists below read from it at once.
        filter = getIntent().getParcelableExtra(EXTRA_FILTER);
        btnStartDate = findViewById(R.id.btnStartDate);
        btnEndDate = findViewById(R.id.btnEndDate);
        listCategories = findViewById(R.id.listCategories);
        listPaymentModes = findViewById(R.id.listPaymentModes);
        btnStartDate.setOnClickListener(this);
        btnEndDate.setOnClickListener(this);
        findViewById(R.id.btnApply).setOnClickListener(this);
        showDates();

        // Each list shows entries from the filter and checks those whose id appears among the
        // filter's selected ids.
        fillList(listCategories, filter.getCategoryList(), filter.getSelectedCategoryIds());
        fillList(listPaymentModes, filter.getPaymentModeList(), filter.getSelectedPaymentModeIds());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStartDate:
                pickDate(true);
                break;
            case R.id.btnEndDate:
                pickDate(false);
                break;
            case R.id.btnApply:
                apply();
                break;
        }
    }

    /**
     * Selected ids are kept as strings, so each entry's int id is turned into text before the
     * match. For example, an entry with id 3 is checked when selectedIds contains "3".
     */
    private void fillList(ListView list, ArrayList<? extends NamedEntry> entries, ArrayList<String> selectedIds) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, entries));
        for (int i = 0; i < entries.size(); i++)
            list.setItemChecked(i, selectedIds.contains(String.valueOf(entries.get(i).getId())));
    }

    /**
     * Reads check state by row index. This works because the adapter shows entries in the same
     * order as the list it was given.
     */
    private ArrayList<String> getCheckedIds(ListView list, ArrayList<? extends NamedEntry> entries) {
        ArrayList<String> checked = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++)
            if (list.isItemChecked(i))
                checked.add(String.valueOf(entries.get(i).getId()));
        return checked;
    }

    private void showDates() {
        // Formats both dates with the device's default date style and locale.
        btnStartDate.setText(DateFormat.getDateInstance().format(filter.getStartDate()));
        btnEndDate.setText(DateFormat.getDateInstance().format(filter.getEndDate()));
    }

    private void pickDate(boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        // Seeds the picker with the date being edited, so it opens on the filter's current start
        // or end.
        calendar.setTimeInMillis(isStart ? filter.getStartDate() : filter.getEndDate());
        new DatePickerDialog(this, (view, year, month, day) -> {
            // Only the year, month and day change, so the stored value keeps the time of day it
            // had before.
            calendar.set(year, month, day);
            if (isStart)
                filter.setStartDate(calendar.getTimeInMillis());
            else
                filter.setEndDate(calendar.getTimeInMillis());
            // The buttons are refreshed from the filter after each pick, so they always show the
            // stored value.
            showDates();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void apply() {
        // A start after the end is refused. Equal start and end dates are allowed. For example, a
        // start of the 5th and an end of the 4th shows the message and keeps the screen open.
        if (filter.getStartDate() > filter.getEndDate()) {
            Toast.makeText(this, R.string.filterDateError, Toast.LENGTH_SHORT).show();
            return;
        }
        // The checked ids replace the old selection only here. A date error above leaves the old
        // selection unchanged.
        filter.setSelectedCategoryIds(getCheckedIds(listCategories, filter.getCategoryList()));
        filter.setSelectedPaymentModeIds(getCheckedIds(listPaymentModes, filter.getPaymentModeList()));
        setResult(RESULT_OK, new Intent().putExtra(AddEditTransactionActivity.EXTRA_TRANSACTION_FILTER, filter));
        finish();
    }
}
