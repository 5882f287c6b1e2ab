/*
 * Binds the toolbar layout: four views come from mapBindings, and a ToolbarModel set through
 * setModel is observed in slot 0. setModel, model change events and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings later writes the title and imgDelete's
 * visibility from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvevia.expensemanager.appBase.model.toolbar.ToolbarModel;
import com.telteq.expensemanager.R;

/**
 * Toolbar binding that observes one ToolbarModel in slot 0: its title goes into the title text
 * and its filter flag shows or hides imgDelete.
 */
public class ToolbarBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: model changed, 0x2: everything invalidated
    private long mDirtyFlags = -1;

    public final Toolbar toolbar;
    public final ImageView imgBack;
    public final ImageView imgDelete;
    /**
     * Private because only executeBindings writes it; callers change the title through the model.
     */
    private final TextView txtTitle;
    private ToolbarModel mModel;

    static {
        // Only imgBack is found by id. The root and the two bound views (title, imgDelete) come
        // from layout tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imgBack sits at index 3, after the root at 0 and the tagged title and imgDelete at 1 and
        // 2.
        sViewsWithIds.put(R.id.imgBack, 3);
    }

    public ToolbarBinding(DataBindingComponent component, View root) {
        // Four slots, matching indices 0 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag(null);
        this.imgDelete = (ImageView) bindings[2];
        this.imgDelete.setTag(null);
        // Found by id, so there is no binding tag to clear.
        this.imgBack = (ImageView) bindings[3];
        setRootTag(root);
        // Sets the invalidate bit so the first bind writes the views even before any model is set.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    private boolean onModelChanged(ToolbarModel Model, int fieldId) {
        // Only fieldId 0 (the whole model changed) marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setModel(ToolbarModel Model) {
        // Moves slot 0 to the new model, so updates from a replaced model no longer arrive.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ToolbarModel) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen together under the lock, so a flag set while the views are
        // being written starts another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        boolean filterVisible = false;
        ToolbarModel model = this.mModel;

        // Right after setModel the flags are 0x1, and 1 & 3 = 1, so both views are written. An
        // update with a nonzero fieldId sets no bit, so it does not lead here.
        if ((dirtyFlags & 3) != 0) {
            // A null model clears the title and hides the filter button.
            if (model != null) {
                title = model.getTitle();
                filterVisible = model.isFilterVisible();
            }
            TextViewBindingAdapter.setText(this.txtTitle, title);
            // GONE rather than INVISIBLE, so a hidden imgDelete takes no space in the layout.
            this.imgDelete.setVisibility(filterVisible ? View.VISIBLE : View.GONE);
        }
    }
}
