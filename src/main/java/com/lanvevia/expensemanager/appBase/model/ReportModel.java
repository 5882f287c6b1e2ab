/*
 * Observable state for the report page: the rows to list, the active TransactionFilter and two
 * sets of empty-state icon, title and description. Every setter stores its value and calls
 * notifyChange. Bindings that observe the model therefore rebind all its properties after any
 * single change.
 */
package com.lanvevia.expensemanager.appBase.model;

import androidx.databinding.BaseObservable;

import com.lanvevia.expensemanager.appBase.model.filter.TransactionFilter;
import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionSummary;

import java.util.ArrayList;

/**
 * The report page's rows, its filter and what it shows when there are no rows (the no-filter-data
 * texts while the filter narrows the rows).
 */
public class ReportModel extends BaseObservable {
    /**
     * Null until setTransactions is called, and hasTransactions reads it directly, so set it
     * before asking.
     */
    private ArrayList<TransactionSummary> transactions;
    private int noDataIcon;
    private String noDataTitle;
    private String noDataDescription;
    private int noFilterDataIcon;
    private String noFilterDataTitle;
    private String noFilterDataDescription;
    /**
     * Held by reference; changes made on the filter object itself trigger no notifyChange, and
     * only setFilter does.
     */
    private TransactionFilter filter;

    /**
     * True for any non-empty list. The list is not copied, so a caller's later changes to it
     * affect the answer.
     */
    public boolean hasTransactions() {
        return !transactions.isEmpty();
    }

    public ArrayList<TransactionSummary> getTransactions() {
        return transactions;
    }

    public void setTransactions(ArrayList<TransactionSummary> transactions) {
        this.transactions = transactions;
        // notifyChange reports field id 0, the whole object, which is the id ToolbarBinding and
        // FragmentDemoListBinding treat as a change.
        notifyChange();
    }

    public int getNoDataIcon() {
        return noDataIcon;
    }

    public void setNoDataIcon(int noDataIcon) {
        this.noDataIcon = noDataIcon;
        notifyChange();
    }

    public String getNoDataTitle() {
        return noDataTitle;
    }

    public void setNoDataTitle(String noDataTitle) {
        this.noDataTitle = noDataTitle;
        notifyChange();
    }

    public String getNoDataDescription() {
        return noDataDescription;
    }

    public void setNoDataDescription(String noDataDescription) {
        this.noDataDescription = noDataDescription;
        notifyChange();
    }

    public int getNoFilterDataIcon() {
        return noFilterDataIcon;
    }

    public void setNoFilterDataIcon(int noFilterDataIcon) {
        this.noFilterDataIcon = noFilterDataIcon;
        notifyChange();
    }

    public String getNoFilterDataTitle() {
        return noFilterDataTitle;
    }

    public void setNoFilterDataTitle(String noFilterDataTitle) {
        this.noFilterDataTitle = noFilterDataTitle;
        notifyChange();
    }

    public String getNoFilterDataDescription() {
        return noFilterDataDescription;
    }

    public void setNoFilterDataDescription(String noFilterDataDescription) {
        this.noFilterDataDescription = noFilterDataDescription;
        notifyChange();
    }

    public TransactionFilter getFilter() {
        return filter;
    }

    public void setFilter(TransactionFilter filter) {
        this.filter = filter;
        notifyChange();
    }
}
