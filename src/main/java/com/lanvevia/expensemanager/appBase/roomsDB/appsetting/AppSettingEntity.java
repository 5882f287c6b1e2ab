/*
 * A row of app_settings with only an id. The id is not generated, so inserting the same id twice
 * fails on the primary key.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.appsetting;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "app_settings")
public class AppSettingEntity {

    @PrimaryKey
    private int id;

    public AppSettingEntity(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
