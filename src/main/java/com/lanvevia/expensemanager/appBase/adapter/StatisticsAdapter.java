/*
 * Lists TransactionSummary rows in a RecyclerView with the platform's two-line row layout, the
 * label in the first line and the amount in the second. Taps are forwarded to an
 * ItemActionListener with action code 0.
 */
package com.lanvevia.expensemanager.appBase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvevia.expensemanager.appBase.roomsDB.transaction.TransactionSummary;
import com.lanvevia.expensemanager.appBase.utils.ItemActionListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One row per report line: its label above its amount. A tap reports the row's position.
 */
public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<TransactionSummary> items;
    private final ItemActionListener listener;

    public StatisticsAdapter(Context context, ArrayList<TransactionSummary> items, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 provides text1 and text2, which the ViewHolder looks up once.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransactionSummary item = items.get(position);
        holder.txtLabel.setText(item.getLabel());
        // Two decimals in the device locale with no grouping: an amount of 1234.5 shows as
        // 1234.50, or as 1234,50 where the comma is the decimal mark.
        holder.txtAmount.setText(String.format(Locale.getDefault(), "%.2f", item.getAmount()));
        // A new listener replaces the old one on every bind. The position is read at tap time
        // rather than captured, so recycled rows report their current item.
        holder.itemView.setOnClickListener(v -> listener.onItemAction(holder.getAdapterPosition(), 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtLabel;
        final TextView txtAmount;

        ViewHolder(View itemView) {
            super(itemView);
            txtLabel = itemView.findViewById(android.R.id.text1);
            txtAmount = itemView.findViewById(android.R.id.text2);
        }
    }
}
