/*
 * A Fragment base whose onCreateView calls the subclass's hooks in one fixed order, from creating
 * the binding to setting up search, then returns getContentView.
 */
package com.lanvevia.expensemanager.appBase.baseClass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment base: builds the screen in a fixed order of steps and returns the content view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public Context context;

    public abstract void setBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void initViews();

    public abstract void loadData();

    public abstract View getContentView();

    public abstract void setToolbar();

    public abstract void setOnClicks();

    public abstract void setRecycler();

    public abstract void initSearch();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before any hook runs, so all of them can use it.
        context = getActivity();
        // Runs first; the toolbar, views, clicks and list steps all come after it.
        setBinding(inflater, container);
        setToolbar();
        initViews();
        setOnClicks();
        setRecycler();
        loadData();
        // Search is set up only after the first load has been started.
        initSearch();
        return getContentView();
    }
}
