/*
 * Shows the transaction type passed in EXTRA_TYPE, loads all categories and payment modes into two
 * spinners, and on save stores one TransactionEntity with the current time. The spinners' adapters
 * are built from the same lists in the same order, so a selected position indexes directly into
 * categories or paymentModes. Both lists are read on the main thread when the screen opens.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.NamedEntry;
import com.lanvevia.expensemanager.appBase.roomsDB.category.ExpenseCategory;
import com.lanvevia.expensemanager.appBase.roomsDB.payment.PaymentMode;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionEntity;
import com.telteq.expensemanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one income or expense (EXTRA_TYPE) and returns RESULT_OK once it is stored.
 */
public class AddEditTransactionActivity extends AppCompatActivity {
    /**
     * A result key: AddEditTransactionFilterActivity returns its edited filter under this name.
     */
    public static final String EXTRA_TRANSACTION_FILTER = "transaction_filter";
    /**
     * Its value is shown as the header and stored as the transaction's type.
     */
    public static final String EXTRA_TYPE = "transaction_type";
    private List<ExpenseCategory> categories;
    private List<PaymentMode> paymentModes;
    private EditText etAmount;
    private EditText etNote;
    private Spinner spinnerCategory;
    private Spinner spinnerPaymentMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_transaction);
        ((TextView) findViewById(R.id.txtType)).setText(getIntent().getStringExtra(EXTRA_TYPE));
        etAmount = findViewById(R.id.etAmount);
        etNote = findViewById(R.id.etNote);
        spinnerCategory = findViewById(R.id.spinnerCategory);
        spinnerPaymentMode = findViewById(R.id.spinnerPaymentMode);

        AppDataBase database = AppDataBase.getInstance(this);
        categories = database.expenseCategoryDao().getAll();
        paymentModes = database.paymentModeDao().getAll();
        spinnerCategory.setAdapter(namesAdapter(categories));
        spinnerPaymentMode.setAdapter(namesAdapter(paymentModes));
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
    }

    /**
     * Copies the entries into a list typed NamedEntry, so one adapter type serves both categories
     * and payment modes. Each row shows the entry's toString, its name.
     */
    private ArrayAdapter<NamedEntry> namesAdapter(List<? extends NamedEntry> entries) {
        ArrayAdapter<NamedEntry> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new ArrayList<NamedEntry>(entries));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * An empty, unreadable or zero amount is refused with a message and nothing is stored.
     */
    private void save() {
        double amount;
        try {
            // For example, "12.50" parses to 12.5. Empty or non-numeric text throws and is treated
            // as 0.
            amount = Double.parseDouble(etAmount.getText().toString());
        } catch (NumberFormatException ex) {
            amount = 0;
        }
        // Zero and negative amounts are refused. For example, "-3" and "" both reach this check as
        // 3 below or equal to 0 and show the message without storing anything.
        if (amount <= 0) {
            Toast.makeText(this, R.string.home_amount_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // getSelectedItemPosition returns -1 when the spinner is empty. The insert below then
        // stores id 0 instead of indexing the list.
        int category = spinnerCategory.getSelectedItemPosition();
        int mode = spinnerPaymentMode.getSelectedItemPosition();
        AppDataBase.getInstance(this).transactionSummaryDao().insert(new TransactionEntity(
                getIntent().getStringExtra(EXTRA_TYPE), amount,
                category < 0 ? 0 : categories.get(category).getId(),
                mode < 0 ? 0 : paymentModes.get(mode).getId(),
                System.currentTimeMillis(), etNote.getText().toString()));
        // Sent only after the insert, so RESULT_OK means a row was stored. Leaving with Back
        // returns RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }
}
