/*
 * Holds one stored income or expense row. Room assigns id on insert and builds rows through the
 * six-argument constructor. categoryId and paymentModeId hold the ids of the chosen category and
 * payment mode.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.transaction;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** type is AppConstants.TYPE_INCOME or TYPE_EXPENSE; date is epoch millis. */
@Entity(tableName = "transactions")
public class TransactionEntity {

    /**
     * 0 until insertion; Room then writes the generated id back through setId.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String type;
    private double amount;
    /**
     * AddEditTransactionActivity stores 0 here and in paymentModeId when its spinner has nothing
     * selected.
     */
    private int categoryId;
    private int paymentModeId;
    private long date;
    private String note;

    public TransactionEntity(String type, double amount, int categoryId, int paymentModeId, long date, String note) {
        this.type = type;
        this.amount = amount;
        this.categoryId = categoryId;
        this.paymentModeId = paymentModeId;
        this.date = date;
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getPaymentModeId() {
        return paymentModeId;
    }

    public long getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }
}
