/*
 * Holds one result row of a raw report query. Room fills it through the constructor, so the query
 * must return columns named label and amount.
 */
package com.lanvevia.expensemanager.appBase.roomsDB.transaction;

/** One row of a report query: its columns `label` and `amount`. */
public class TransactionSummary {
    private String label;
    private double amount;

    public TransactionSummary(String label, double amount) {
        this.label = label;
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public double getAmount() {
        return amount;
    }
}
