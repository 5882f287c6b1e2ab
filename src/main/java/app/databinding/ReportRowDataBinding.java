/*
 * Binds a report row in the same way as ReportRowBinding, with the same slot layout, flag bits and
 * text updates. Because both extend ReportRowBindingBase, code typed against the base can call
 * setItem on either. setItem watches the item in observable slot 0 and schedules a rebind.
 * executeBindings writes the item's title and subtitle when bit 1 (item) or bit 2 (full
 * invalidation) is set.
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

public class ReportRowDataBinding extends ReportRowBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: item changed, 0x2: everything invalidated
    private long mDirtyFlags = -1;

    /**
     * These text views sit in slots 1 and 2, which the ID table leaves out, so they are located by
     * layout tag.
     */
    private final TextView txtTitle;
    private final TextView txtSubtitle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow and divider take slots 3 and 4, after the root and the two tagged views.
        sViewsWithIds.put(R.id.imgArrow, 3);
        sViewsWithIds.put(R.id.viewBottom, 4);
    }

    public ReportRowDataBinding(DataBindingComponent component, View root) {
        // The slot count of 5 must match the highest slot index plus one.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ReportRowDataBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot is reserved for the item. The views are passed in the base
        // constructor's order: arrow, root, divider.
        super(component, root, 1, (ImageView) bindings[3], (LinearLayout) bindings[0], (View) bindings[4]);
        this.container.setTag(null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag(null);
        this.txtSubtitle = (TextView) bindings[2];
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
            // Setting bit 2 makes the next pass rewrite both texts, even with a null item.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private boolean onItemChanged(ReportItem Item, int fieldId) {
        // Only fieldId 0 sets the item bit; any other id is reported as not handled.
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
        // Registering before assigning drops the old item's listener, so a replaced item can no
        // longer mark this row dirty.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        // The update is deferred to the next binding pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ReportItem) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A change that lands during the pass sets new bits after this clear and schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subTitle = null;
        String title = null;
        ReportItem item = this.item;

        // Mask 3 matches either bit. For example, flags 2 from invalidateAll gives 2 & 3 = 2, so
        // both texts are rewritten.
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves title and subTitle null, which clears both views.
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
