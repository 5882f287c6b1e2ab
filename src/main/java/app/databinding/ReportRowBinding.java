/*
 * Binds one report row, showing a ReportItem's title and subtitle in two tag-located text views
 * next to an arrow and a bottom divider. setItem registers the item in observable slot 0, sets bit
 * 1 and schedules a rebind. A change notice from the item does the same through onFieldChange.
 * executeBindings copies and clears the flags, then rewrites both texts whenever the item or
 * full-invalidation bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevia.expensemanager.appBase.model.report.ReportItem;
import com.telteq.expensemanager.R;

public class ReportRowBinding extends ReportRowBindingBase  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: item changed, 0x2: everything invalidated
    private long mDirtyFlags = -1;

    /**
     * Slots 1 and 2 are not in the ID table, so these text views are found by layout tag.
     */
    private final TextView txtTitle;
    private final TextView txtSubtitle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 follow the two tag-found text views; slot 0 is the root container.
        sViewsWithIds.put(R.id.imgArrow, 3);
        sViewsWithIds.put(R.id.viewBottom, 4);
    }

    public ReportRowBinding(DataBindingComponent component, View root) {
        // 5 slots: the root, two tagged text views and two ID-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private ReportRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the item.
        super(component, root, 1
                , (ImageView) bindings[3], (LinearLayout) bindings[0], (View) bindings[4]);
        this.container.setTag(null);
        this.txtTitle = (TextView) bindings[1] ;
        this.txtTitle.setTag(null);
        this.txtSubtitle = (TextView) bindings[2] ;
        this.txtSubtitle.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is part of executeBindings' mask 3, so a full invalidation rewrites both texts
            // even if no item was set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    private boolean onItemChanged(ReportItem Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; other property ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ReportItem Item) {
        // The listener moves from the old item to the new one before the field is replaced, so
        // only the current item's changes trigger rebinds.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        // Only schedules the rebind; the text views change on the next pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ReportItem) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subTitle = null;
        String title = null;
        ReportItem item = this.item;

        // Mask 3 covers item (1) and invalidation (2). For example, flags 1 after setItem gives 1
        // & 3 = 1 and both texts are rewritten.
        if ((dirtyFlags & 3) != 0) {
            // With a null item both strings stay null, and the rows' texts are cleared.
            if (item != null) {
                subTitle = item.getSubTitle();
                title = item.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, title);
            TextViewBindingAdapter.setText(this.txtSubtitle, subTitle);
        }
    }
}
