/*
 * Holds the demo list's bindable state: the items and the icon, title and description for the
 * no-data view. Each setter calls notifyChange, and isListEmpty is derived from the items each
 * time it is read.
 */
package com.lanvevia.expensemanager.appBase.models.demo;

import androidx.databinding.BaseObservable;

import com.lanvevia.expensemanager.appBase.roomsDB.entity.DemoItem;

import java.util.ArrayList;

/**
 * State of the demo list: its items and what the no-data view shows.
 */
public class DemoListViewModel extends BaseObservable {

    private ArrayList<DemoItem> items;
    private int noDataIcon;
    private String noDataTitle;
    private String noDataDesc;

    public ArrayList<DemoItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<DemoItem> items) {
        // Stores the caller's list itself, so later adds or removes on that list do not call
        // notifyChange; call setItems again to refresh bound views.
        this.items = items;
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

    public String getNoDataDesc() {
        return noDataDesc;
    }

    public void setNoDataDesc(String noDataDesc) {
        this.noDataDesc = noDataDesc;
        notifyChange();
    }

    /**
     * A list that was never set (null) counts as empty, as does a set but empty list. The value
     * has no notification of its own and is refreshed through the notifyChange in setItems.
     */
    public boolean isListEmpty() {
        return items == null || items.isEmpty();
    }
}
