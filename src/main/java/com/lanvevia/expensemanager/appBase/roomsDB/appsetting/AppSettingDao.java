/*
 * Inserts and lists rows of the app_settings table, in no stated order.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.appsetting;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AppSettingDao {

    @Insert
    void insert(AppSettingEntity appSetting);

    @Query("SELECT * FROM app_settings")
    List<AppSettingEntity> getAll();
}
