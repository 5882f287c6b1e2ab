/*
 * Shows DemoItem rows loaded from AppDataBase, with an empty-state panel and an add button, and
 * updates the list from results returned by AddEditDemoActivity. setBinding builds the view model
 * with an empty list, which both the adapter in setRecycler and the background load in loadData
 * work on. refreshList updates the empty state and notifies the adapter after each change. The add
 * button and a row action of type 2 both go through openEditor. The activity's result comes back
 * under request code 1002 to applyDemoResult, which removes, replaces or appends an item.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentDemoListBinding;

import com.lanvevia.expensemanager.appBase.adapter.DemoListAdapter;
import com.lanvevia.expensemanager.appBase.baseClass.BaseFragment;
import com.lanvevia.expensemanager.appBase.models.demo.DemoListViewModel;
import com.lanvevia.expensemanager.appBase.utils.DataLoadCallback;
import com.lanvevia.expensemanager.appBase.utils.DataLoadTask;
import com.lanvevia.expensemanager.appBase.utils.ItemActionListener;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.entity.DemoItem;
import com.telteq.expensemanager.R;

import java.util.ArrayList;

public class DemoListFragment extends BaseFragment {

    public FragmentDemoListBinding binding;
    public AppDataBase database;
    public DemoListViewModel viewModel;

    @Override
    public void setBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_demo_list, parent, false);
        viewModel = new DemoListViewModel();
        // The list must exist before binding and before the adapter is built, since both use the
        // object returned by getItems.
        viewModel.setItems(new ArrayList<DemoItem>());

        viewModel.setNoDataIcon(R.drawable.no_data);
        viewModel.setNoDataTitle(getString(R.string.noDataTitleDemo));
        viewModel.setNoDataDesc(getString(R.string.noDataDescDemo));

        binding.setModel(viewModel);

        database = AppDataBase.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

        // Items are appended in the background, and the list is refreshed only in onPostExecute; a
        // failing query is printed and leaves the list as it was.
        new DataLoadTask(context, true, "", new DataLoadCallback() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {
                refreshList();
            }

            @Override
            public void doInBackground() {
                try {
                    // addAll appends to whatever the list already holds rather than replacing it.
                    viewModel.getItems().addAll(database.demoDao().getAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();


    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public void setToolbar() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabAdd:
                // Position -1 with isEdit false marks a new, empty item.
                openEditor(-1, new DemoItem(), false);
                break;
        }
    }

    @Override
    public void setOnClicks() {

        binding.fabAdd.setOnClickListener(this);
    }

    @Override
    public void setRecycler() {


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new DemoListAdapter(context, viewModel.getItems(),
                new ItemActionListener() {
                    @Override
                    public void onItemAction(int position, int type) {
                        // Only action type 2 opens the editor, passing the row's position so the
                        // result can replace that same index.
                        if (type == 2)
                            openEditor(position, (DemoItem) viewModel.getItems().get(position), true);

                    }
                }));
        // Hide the add button while scrolling down, show it again when scrolling up
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means scrolling toward the end of the list, which hides the button;
                // negative dy brings it back.
                if (dy > 0 && binding.fabAdd.getVisibility() == View.VISIBLE) {
                    binding.fabAdd.hide();
                } else if (dy < 0 && binding.fabAdd.getVisibility() != View.VISIBLE) {
                    binding.fabAdd.show();
                }
            }
        });
    }

    @Override
    public void initSearch() {

    }


    public void refreshList() {
        updateEmptyState();
        // The adapter stays null until setRecycler has run, so only the empty state is updated
        // before then.
        if (binding.recyclerView.getAdapter() != null)
            binding.recyclerView.getAdapter().notifyDataSetChanged();
    }


    private void updateEmptyState() {
        // Both checks use the same flag, so exactly one of the two panels is visible.
        binding.linNoData.setVisibility(viewModel.isListEmpty() ? View.VISIBLE : View.GONE);
        binding.linData.setVisibility(viewModel.isListEmpty() ? View.GONE : View.VISIBLE);
    }

    public void openEditor(int position, DemoItem demoItem, boolean isEdit) {
        Intent intent = new Intent(context, AddEditDemoActivity.class);
        intent.putExtra(AddEditDemoActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditDemoActivity.EXTRA_POSITION, position);
        intent.putExtra(AddEditDemoActivity.EXTRA_ITEM, demoItem);
        // If an editor instance is already in the task, the activities above it are cleared
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 1002 is the request code that onActivityResult matches before applying the result.
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave the list untouched.
        if (resultCode== Activity.RESULT_OK && requestCode == 1002 ) {
            applyDemoResult(data);
            return;
        }
    }

    private void applyDemoResult(Intent data) {
        try {
            if (data != null && data.hasExtra(AddEditDemoActivity.EXTRA_ITEM)) {
                DemoItem demoItem = data.getParcelableExtra(AddEditDemoActivity.EXTRA_ITEM);
                // Delete takes precedence over edit, and a missing position defaults to 0, so a
                // delete result without EXTRA_POSITION removes the first row. An index out of
                // range throws, the exception is caught below, and refreshList is skipped.
                if (data.getBooleanExtra(AddEditDemoActivity.EXTRA_IS_DELETE, false))
                    viewModel.getItems().remove(data.getIntExtra(AddEditDemoActivity.EXTRA_POSITION, 0));
                else if (data.getBooleanExtra(AddEditDemoActivity.EXTRA_IS_EDIT, false))
                    viewModel.getItems().set(data.getIntExtra(AddEditDemoActivity.EXTRA_POSITION, 0), demoItem);
                else
                    viewModel.getItems().add(demoItem);
                refreshList();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
