/*
 * Runs report queries built at run time and inserts transactions into the transactions table.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.transaction;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

@Dao
public interface TransactionSummaryDao {

    /**
     * Room cannot check this SQL when it compiles, so a query that does not return label and
     * amount columns fails only when it runs.
     */
    @RawQuery
    List<TransactionSummary> query(SupportSQLiteQuery query);

    @Insert
    long insert(TransactionEntity transaction);
}
