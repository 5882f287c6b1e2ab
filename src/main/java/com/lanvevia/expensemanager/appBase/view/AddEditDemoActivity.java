/*
 * Shows one DemoItem in an edit field. It inserts or updates it on save and deletes it on delete,
 * in the database directly on the main thread. It then returns the item with the caller's position
 * and the isEdit and isDelete flags. The caller must always pass an item, even a new empty one,
 * because onCreate reads its name at once.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.entity.DemoItem;
import com.telteq.expensemanager.R;

/**
 * Adds or edits one DemoItem (and deletes it when editing), then returns it to the list.
 */
public class AddEditDemoActivity extends AppCompatActivity {

    /**
     * These keys are used both for the request and the result, so the caller reads them back under
     * the same names.
     */
    public static final String EXTRA_IS_EDIT = "isEdit";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_ITEM = "item";
    public static final String EXTRA_IS_DELETE = "isDelete";

    private DemoItem item;
    private boolean isEdit;
    private EditText edtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_demo);
        // Must not be null: the next lines call getName on it.
        item = getIntent().getParcelableExtra(EXTRA_ITEM);
        isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        edtName = findViewById(R.id.edtDemoName);
        edtName.setText(item.getName());
        findViewById(R.id.btnDemoSave).setOnClickListener(v -> save());
        View btnDelete = findViewById(R.id.btnDemoDelete);
        // Delete is shown only when editing, because a new item has no row to delete yet.
        btnDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        btnDelete.setOnClickListener(v -> delete());
    }

    private void save() {
        // Trimmed first, so a name of only spaces counts as empty, and the screen stays open with
        // a message.
        String name = edtName.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.demoNameRequired, Toast.LENGTH_SHORT).show();
            return;
        }
        item.setName(name);
        if (isEdit)
            AppDataBase.getInstance(this).demoDao().update(item);
        else
            item.setId((int) AppDataBase.getInstance(this).demoDao().insert(item));
        // Save and edit both finish with isDelete false; only delete passes true.
        finishWith(false);
    }

    private void delete() {
        // Delete matches the row by the item's id, which an edited item already carries.
        AppDataBase.getInstance(this).demoDao().delete(item);
        finishWith(true);
    }

    private void finishWith(boolean isDelete) {
        Intent data = new Intent();
        data.putExtra(EXTRA_ITEM, item);
        // Passes back the position the caller gave, or -1 when none was given, so the caller can
        // find the row to replace or remove.
        data.putExtra(EXTRA_POSITION, getIntent().getIntExtra(EXTRA_POSITION, -1));
        data.putExtra(EXTRA_IS_EDIT, isEdit);
        data.putExtra(EXTRA_IS_DELETE, isDelete);
        setResult(RESULT_OK, data);
        finish();
    }
}
