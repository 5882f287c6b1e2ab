/*
 * Data binding for the reports page. mapBindings fills an 11-slot array from the layout, and the
 * constructor copies the slots into the view fields. setModel, invalidateAll and onFieldChange
 * raise dirty bits under a lock. executeBindings takes and clears those bits, refills the three
 * no-data views when bit 1 or 2 is set and a model exists, then binds the toolbar, which tracks
 * its own bits.
 */
package com.telteq.expensemanager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.lanvevia.expensemanager.appBase.model.ReportModel;
import com.telteq.expensemanager.R;

/**
 * Binding for the reports page. Observed slot 0 is the report model, whose no-data icon, title and
 * description fill layoutNoData (the no-filter-data ones while its filter is filtered). The
 * included toolbar keeps its own flags and is bound with this binding.
 */
public class ActivityStatisticsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: model changed, 0x2: everything invalidated
    private long mDirtyFlags = -1;

    public final ToolbarBinding toolbarLayout;
    public final Spinner spinnerReportType;
    public final TextView txtReportType;
    public final LinearLayout layoutData;
    public final LinearLayout layoutNoData;
    public final BarChart barChart;
    public final RecyclerView rvTransactions;
    private final ImageView imgNoData;
    private final TextView txtNoDataTitle;
    private final TextView txtNoDataDescription;
    private ReportModel model;

    static {
        // The toolbar is included directly under the root at index 0, and its binding is stored
        // at index 4. Indices 1 to 3 (the no-data views) are found by tag.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar_binding"}, new int[] {4}, new int[] {R.layout.toolbar_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtReportType, 5);
        sViewsWithIds.put(R.id.spinnerReportType, 6);
        sViewsWithIds.put(R.id.layoutData, 7);
        sViewsWithIds.put(R.id.barChart, 8);
        sViewsWithIds.put(R.id.rvTransactions, 9);
        sViewsWithIds.put(R.id.layoutNoData, 10);
    }

    public ActivityStatisticsBinding(DataBindingComponent component, View root) {
        // 11 is the slot count, one above the highest index, 10, that the constructor reads.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStatisticsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 gives one observed field slot, slot 0, which setModel uses.
        super(component, root, 1);
        this.toolbarLayout = (ToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarLayout);
        this.txtReportType = (TextView) bindings[5];
        this.spinnerReportType = (Spinner) bindings[6];
        this.layoutData = (LinearLayout) bindings[7];
        this.barChart = (BarChart) bindings[8];
        this.rvTransactions = (RecyclerView) bindings[9];
        this.layoutNoData = (LinearLayout) bindings[10];
        ((View) bindings[0]).setTag(null);
        this.imgNoData = (ImageView) bindings[1];
        this.imgNoData.setTag(null);
        this.txtNoDataTitle = (TextView) bindings[2];
        this.txtNoDataTitle.setTag(null);
        this.txtNoDataDescription = (TextView) bindings[3];
        this.txtNoDataDescription.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the no-data views once a
        // model is set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when this binding's bits are clear but the toolbar has work left.
        return toolbarLayout.hasPendingBindings();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 2 alone is enough, since executeBindings tests bits 1 and 2
            // together.
            mDirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    public void setModel(ReportModel Model) {
        // Moves the observer from the previous model to this one in slot 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 (the whole object changed) counts as a change.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change that arrives during this pass sets
            // fresh bits and gets another pass.
            mDirtyFlags = 0;
        }
        ReportModel model = this.model;

        // Example: after the constructor's invalidateAll the bits are 2, and 2 & 3 = 2, so the
        // first pass binds. With a null model nothing is written, and the views keep what they
        // showed.
        if ((dirtyFlags & 3) != 0 && model != null) {
            // A null filter counts as not filtered.
            boolean filtered = model.getFilter() != null && model.getFilter().isFiltered();
            this.imgNoData.setImageResource(filtered ? model.getNoFilterDataIcon() : model.getNoDataIcon());
            TextViewBindingAdapter.setText(this.txtNoDataTitle, filtered ? model.getNoFilterDataTitle() : model.getNoDataTitle());
            TextViewBindingAdapter.setText(this.txtNoDataDescription,
                    filtered ? model.getNoFilterDataDescription() : model.getNoDataDescription());
        }
        // Runs on every pass whatever this binding's bits are, leaving the toolbar to decide from
        // its own flags.
        executeBindingsOn(this.toolbarLayout);
    }
}
