/*
 * Inserts categories and lists them by ascending id, which is insertion order, so list positions
 * stay stable between reads.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.category;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ExpenseCategoryDao {

    @Insert
    void insert(ExpenseCategory category);

    @Query("SELECT * FROM expense_categories ORDER BY id")
    List<ExpenseCategory> getAll();
}
