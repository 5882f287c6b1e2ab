/*
 * Stores a payment mode in the payment_modes table, with all columns and the parcel support
 * inherited from NamedEntry. CREATOR lets intents carry a payment mode.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.payment;

import android.os.Parcel;

import androidx.room.Entity;
import androidx.room.Ignore;

import com.lanvevia.expensemanager.appBase.roomsDB.NamedEntry;

@Entity(tableName = "payment_modes")
public class PaymentMode extends NamedEntry {

    public PaymentMode(String name, String key, boolean isDefault) {
        super(name, key, isDefault);
    }

    @Ignore
    protected PaymentMode(Parcel in) {
        super(in);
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
