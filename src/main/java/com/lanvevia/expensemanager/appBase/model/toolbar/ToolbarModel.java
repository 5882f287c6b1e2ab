/*
 * Holds the toolbar's bindable state. Each setter stores its value and calls notifyChange, so
 * views bound to the title or the filter visibility refresh at once.
 */
package com.lanvevia.expensemanager.appBase.model.toolbar;

import androidx.databinding.BaseObservable;

/**
 * What the toolbar layout shows: its title and whether the filter button is visible.
 */
public class ToolbarModel extends BaseObservable {

    private String title;
    private boolean filterVisible;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public boolean isFilterVisible() {
        return filterVisible;
    }

    public void setFilterVisible(boolean filterVisible) {
        this.filterVisible = filterVisible;
        notifyChange();
    }
}
