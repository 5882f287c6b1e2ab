/*
 * Inserts payment modes and lists them by ascending id, which is insertion order.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.payment;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PaymentModeDao {

    @Insert
    void insert(PaymentMode paymentMode);

    @Query("SELECT * FROM payment_modes ORDER BY id")
    List<PaymentMode> getAll();
}
