/*
 * A Fragment base whose onCreateView runs the subclass's steps in a fixed order and returns the
 * view the subclass built.
 */
package com.lanvevia.expensemanager.appBase.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base for pages shown inside an activity: the subclass builds its view, then the toolbar, views,
 * click listeners and list are set up and the first load starts.
 */
public abstract class BaseActivity extends Fragment implements View.OnClickListener {
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set first, so every later step can use it as a Context.
        context = getActivity();
        // Must build the root view, since the later steps and the returned getRootView rely on it.
        onCreateView(inflater, container);
        setupToolbar();
        setupViews();
        setupClickListeners();
        setupRecyclerView();
        // Runs last, so the first load starts only after the views, listeners and list exist.
        loadStatistics();
        return getRootView();
    }

    public abstract void onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract View getRootView();

    public abstract void setupViews();

    public abstract void setupClickListeners();

    public abstract void setupRecyclerView();

    public abstract void setupToolbar();

    public abstract void loadStatistics();
}
