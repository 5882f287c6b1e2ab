/*
 * Feeds a Spinner from a list of ReportItem, showing each item's name in the closed view and in
 * the drop-down. Both paths go through getItemView, which differs only in the platform layout it
 * inflates. Item ids are simply positions.
 */
package com.lanvevia.expensemanager.appBase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvevia.expensemanager.appBase.model.report.ReportItem;

import java.util.ArrayList;

/**
 * Spinner adapter showing each ReportItem's name.
 */
public class TabAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ReportItem> items;

    public TabAdapter(Context context, ArrayList<ReportItem> items, boolean isSpinner) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ReportItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private TextView getItemView(int layout, int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is and only its text is replaced. The cast holds
        // because both platform layouts have a TextView as their root.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(items.get(position).getName());
        return view;
    }
}
