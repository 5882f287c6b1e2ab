package com.lanvevia.expensemanager.appBase.roomsDB.category;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** name is the display name in the app's language; key is the fixed English name. */
@Entity(tableName = "expense_categories")
public class ExpenseCategory implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String key;
    private boolean isDefault;

    public ExpenseCategory(String name, String key, boolean isDefault) {
        this.name = name;
        this.key = key;
        this.isDefault = isDefault;
    }

    @Ignore
    protected ExpenseCategory(Parcel in) {
        id = in.readInt();
        name = in.readString();
        key = in.readString();
        isDefault = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(key);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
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
