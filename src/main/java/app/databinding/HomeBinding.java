/*
 * Binds the home screen, with a drawer, a chart, the monthly totals in two panels and an included
 * toolbar. A SummaryItem's title and subtitle are pushed into two text views that are found by tag
 * rather than by ID. Local field 0 watches the summary and field 1 the toolbar. setSummary or a
 * change notice sets a dirty bit and requests a rebind, and executeBindings then writes the texts
 * only when the summary or full-invalidation bit is set. The toolbar's bindings are run on every
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanvevia.expensemanager.appBase.model.SummaryItem;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.navigation.NavigationView;
import com.telteq.expensemanager.R;

public class HomeBinding extends HomeBindingBase  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: summary changed, 0x2: toolbar changed, 0x4: everything invalidated
    private long mDirtyFlags = -1;

    /**
     * Slots 2 and 3 have no ID in the table below, so mapBindings finds these views by their
     * layout tags.
     */
    private final TextView txtPrimary;
    private final TextView txtSecondary;

    static {
        // 33 is the number of slots, which matches the count passed to mapBindings.
        sIncludes = new IncludedLayouts(33);
        // The view in slot 1 contains one include of toolbar_binding, whose binding lands in slot
        // 4 and is cast to ToolbarBinding in the constructor.
        sIncludes.setIncludes(1, new String[] {"toolbar_binding"}, new int[] {4}, new int[] {R.layout.toolbar_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linMain, 5);
        sViewsWithIds.put(R.id.frame_container, 6);
        sViewsWithIds.put(R.id.rlhome, 7);
        sViewsWithIds.put(R.id.rl_first, 8);
        sViewsWithIds.put(R.id.home1, 9);
        sViewsWithIds.put(R.id.linData, 10);
        sViewsWithIds.put(R.id.btn_switch2, 11);
        sViewsWithIds.put(R.id.txtMonth, 12);
        sViewsWithIds.put(R.id.chart, 13);
        sViewsWithIds.put(R.id.txtIncome, 14);
        sViewsWithIds.put(R.id.txtExpense, 15);
        sViewsWithIds.put(R.id.txtBalance, 16);
        sViewsWithIds.put(R.id.linNoData, 17);
        sViewsWithIds.put(R.id.home2, 18);
        sViewsWithIds.put(R.id.linData2, 19);
        sViewsWithIds.put(R.id.btn_switch, 20);
        sViewsWithIds.put(R.id.txtMonth2, 21);
        sViewsWithIds.put(R.id.txtIncome2, 22);
        sViewsWithIds.put(R.id.txtExpense2, 23);
        sViewsWithIds.put(R.id.txtBalance2, 24);
        sViewsWithIds.put(R.id.lil_secind, 25);
        sViewsWithIds.put(R.id.linAddIncome, 26);
        sViewsWithIds.put(R.id.linAddExpense, 27);
        sViewsWithIds.put(R.id.iv_transaction, 28);
        sViewsWithIds.put(R.id.libottom, 29);
        sViewsWithIds.put(R.id.iv_home, 30);
        sViewsWithIds.put(R.id.iv_reports, 31);
        sViewsWithIds.put(R.id.nav_view, 32);
    }

    public HomeBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 33, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 2 reserves two observable slots: 0 for the summary and 1 for the toolbar, matching the
        // cases in onFieldChange.
        super(component, root, 2
                , (ImageButton) bindings[20], (ImageButton) bindings[11], (BarChart) bindings[13]
                , (DrawerLayout) bindings[0], (FrameLayout) bindings[6], (FrameLayout) bindings[9]
                , (FrameLayout) bindings[18], (ToolbarBinding) bindings[4], (ImageView) bindings[30]
                , (ImageView) bindings[31], (TextView) bindings[28], (LinearLayout) bindings[29]
                , (LinearLayout) bindings[25], (TextView) bindings[27], (TextView) bindings[26]
                , (LinearLayout) bindings[10], (LinearLayout) bindings[19], (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[17], (LinearLayout) bindings[1], (NavigationView) bindings[32]
                , (RelativeLayout) bindings[8], (RelativeLayout) bindings[7], (TextView) bindings[16]
                , (TextView) bindings[24], (TextView) bindings[15], (TextView) bindings[23]
                , (TextView) bindings[14], (TextView) bindings[22], (TextView) bindings[12], (TextView) bindings[21]);
        // Each tag-located view has its tag cleared once it has been captured.
        this.drawerLayout.setTag(null);
        this.linContent.setTag(null) ;
        this.txtPrimary = (TextView) bindings[2] ;
        this.txtPrimary.setTag(null);
        this.txtSecondary = (TextView) bindings[3] ;
        this.txtSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar counts as pending even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough to make executeBindings rewrite both texts, because its mask 5
            // includes it.
            mDirtyFlags = 4;
        }
        // Invalidation goes down to the include so the toolbar is fully redrawn too.
        toolbar.invalidateAll();
        requestRebind();
    }
    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0 marks the toolbar bit; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(SummaryItem Summary, int fieldId) {
        // Only fieldId 0 marks the summary dirty; other property ids are reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSummary(SummaryItem Summary) {
        // Registering in slot 0 swaps the listener from the previous summary to this one, so its
        // later changes arrive through onFieldChange case 0.
        updateRegistration(0, Summary);
        this.summary = Summary;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        // The rebind is only scheduled here, so the texts change on the next pass, not during this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((SummaryItem) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subTitle = null;
        String title = null;
        SummaryItem item = this.summary;

        // Mask 5 is summary (1) plus invalidation (4). For example, flags 2 (toolbar only) gives 2
        // & 5 = 0 and the texts are left alone, while flags 1 gives 1 and they are rewritten.
        if ((dirtyFlags & 5) != 0) {
            // A null summary leaves both strings null, so both text views are cleared.
            if (item != null) {
                subTitle = item.getSubTitle();
                title = item.getTitle();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.txtPrimary, title);
            TextViewBindingAdapter.setText(this.txtSecondary, subTitle);
        }
        // Runs on every pass; the toolbar binding decides from its own flags whether anything
        // changes.
        executeBindingsOn(this.toolbar);
    }
}
