/*
 * Supplies the columns and Parcelable support shared by expense categories and payment modes.
 * Subclasses add only their table name, constructors and CREATOR. Room reads the inherited fields
 * as columns. The parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.lanvevia.expensemanager.appBase.roomsDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.PrimaryKey;

/**
 * The columns an expense category and a payment mode share: name is the display name in the app's
 * language; key is the fixed English name.
 */
public abstract class NamedEntry implements Parcelable {

    /**
     * Stays 0 until the entry is inserted; Room then assigns the next id, so ids rise in insertion
     * order.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String key;
    private boolean isDefault;

    protected NamedEntry(String name, String key, boolean isDefault) {
        this.name = name;
        this.key = key;
        this.isDefault = isDefault;
    }

    /**
     * Reads id, name, key, then isDefault. Any field added must be written and read at the same
     * position in both methods.
     */
    protected NamedEntry(Parcel in) {
        id = in.readInt();
        name = in.readString();
        key = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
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

    /** The name, as the lists of the add and filter screens show it. */
    @Override
    public String toString() {
        return name;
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
        // No file descriptors are written, so no special contents flag is needed.
        return 0;
    }
}
