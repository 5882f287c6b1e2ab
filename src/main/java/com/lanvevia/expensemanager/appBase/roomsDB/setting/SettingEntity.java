/*
 * Holds one setting as a key and value pair. The key is the non-null primary key, so each key has
 * at most one row, and inserting an existing key fails.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.setting;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "settings")
public class SettingEntity {

    @PrimaryKey
    @NonNull
    private String key;
    private String value;

    public SettingEntity(@NonNull String key, String value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
