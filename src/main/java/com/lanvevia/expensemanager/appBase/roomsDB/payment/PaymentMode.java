package com.lanvevia.expensemanager.appBase.roomsDB.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** name is the display name in the app's language; key is the fixed English name. */
@Entity(tableName = "payment_modes")
public class PaymentMode implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String key;
    private boolean isDefault;

    public PaymentMode(String name, String key, boolean isDefault) {
        this.name = name;
        this.key = key;
        this.isDefault = isDefault;
    }

    @Ignore
    protected PaymentMode(Parcel in) {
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

    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            return new PaymentMode(in);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };
}
