/*
 * An observable title and subtitle. Each setter stores its value and calls notifyChange, so a
 * binding observing the item rebinds after either changes.
 */
package com.lanvevia.expensemanager.appBase.model;

import androidx.databinding.BaseObservable;

/**
 * A title and subtitle that the home screen shows as its summary.
 */
public class SummaryItem extends BaseObservable {

    private String title;
    private String subTitle;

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
