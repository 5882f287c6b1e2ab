/*
 * Covers the demo table: listing, insert, update and delete, all matched on the item's primary
 * key. insert returns the new row id.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DemoDao {

    @Query("SELECT * FROM DemoItem")
    List<DemoItem> getAll();

    @Insert
    long insert(DemoItem item);

    @Update
    void update(DemoItem item);

    @Delete
    void delete(DemoItem item);
}
