/*
 * Keeps shared string constants: two default key and value pairs, and the values stored in a
 * transaction's type column.
 */
package com.lanvevia.expensemanager.appBase.utils;

public class AppConstants {
    public static final String DEFAULT_KEY_1 = "currency";
    public static final String DEFAULT_VALUE_1 = "INR";
    public static final String DEFAULT_KEY_2 = "date_format";
    public static final String DEFAULT_VALUE_2 = "dd/MM/yyyy";

    /**
     * Stored as-is in TransactionEntity.type, so changing a value splits old and new rows across
     * two names.
     */
    public static final String TYPE_INCOME = "Income";
    public static final String TYPE_EXPENSE = "Expense";
}
