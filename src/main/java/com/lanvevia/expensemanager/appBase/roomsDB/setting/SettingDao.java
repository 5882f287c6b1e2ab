/*
 * Inserts and lists key and value rows of the settings table.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.setting;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SettingDao {

    @Insert
    void insert(SettingEntity setting);

    @Query("SELECT * FROM settings")
    List<SettingEntity> getAll();
}
