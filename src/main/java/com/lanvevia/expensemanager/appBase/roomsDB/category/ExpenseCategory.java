/*
 * Stores an expense category in the expense_categories table, with all columns and the parcel
 * support inherited from NamedEntry. CREATOR lets intents carry a category.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.category;

import android.os.Parcel;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.lanvevia.expensemanager.appBase.roomsDB.NamedEntry;

@Entity(tableName = "expense_categories")
public class ExpenseCategory extends NamedEntry {

    public ExpenseCategory(String name, String key, boolean isDefault) {
        super(name, key, isDefault);
    }

    @Ignore
    protected ExpenseCategory(Parcel in) {
        super(in);
    }

    public static final Creator<ExpenseCategory> CREATOR = new Creator<ExpenseCategory>() {
        @Override
        public ExpenseCategory createFromParcel(Parcel in) {
            return new ExpenseCategory(in);
        }

        @Override
        public ExpenseCategory[] newArray(int size) {
            return new ExpenseCategory[size];
        }
    };
}
