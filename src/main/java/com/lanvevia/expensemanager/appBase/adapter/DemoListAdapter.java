/*
 * Shows a DemoItem list in a RecyclerView using the platform's one-line row layout. Taps go back
 * to the caller's ItemActionListener as a position and the action code 2. The list is held by
 * reference, so changes to the caller's list show only after the adapter is notified.
 */
package com.lanvevia.expensemanager.appBase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvevia.expensemanager.appBase.roomsDB.entity.DemoItem;
import com.lanvevia.expensemanager.appBase.utils.ItemActionListener;

import java.util.List;

/**
 * One row per DemoItem showing its name; a tap on a row asks the listener to edit it (type 2).
 */
public class DemoListAdapter extends RecyclerView.Adapter<DemoListAdapter.ViewHolder> {

    private final Context context;
    private final List<DemoItem> items;
    private final ItemActionListener listener;

    public DemoListAdapter(Context context, List<DemoItem> items, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtName.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(android.R.id.text1);
            // The position is read at tap time, so it follows moves since binding. During removal
            // it can be RecyclerView.NO_POSITION, -1, which is passed on as is.
            itemView.setOnClickListener(v -> listener.onItemAction(getAdapterPosition(), 2));
        }
    }
}
