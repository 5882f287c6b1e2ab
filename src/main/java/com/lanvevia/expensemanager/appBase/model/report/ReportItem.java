/*
 * Holds one report entry for data binding. Every setter stores its value and then calls
 * notifyChange, so any view bound to this object rereads all four properties after a change to one
 * of them.
 */
package com.lanvevia.expensemanager.appBase.model.report;

import androidx.databinding.BaseObservable;

/**
 * A report type (name, selected) and the title and subtitle a report row shows.
 */
public class ReportItem extends BaseObservable {

    private String name;
    private boolean selected;
    private String title;
    private String subTitle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // notifyChange signals that every property changed, not only the one set here, so bound
        // views refresh whichever field they show.
        notifyChange();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        notifyChange();
    }
}
