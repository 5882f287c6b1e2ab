/*
 * Binds the demo list screen: mapBindings finds eight views, and a DemoListViewModel set through
 * setModel is observed in slot 0. Model changes and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the flags under the lock and writes the
 * icon and two texts when either bit is set. The list, containers and add button are only exposed
 * for the caller to drive.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvevia.expensemanager.appBase.models.demo.DemoListViewModel;
import com.telteq.expensemanager.R;

/**
 * Demo list binding that observes the DemoListViewModel in slot 0 and writes its no-data icon,
 * title and description.
 */
public class FragmentDemoListBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: model changed, 0x2: everything invalidated
    private long mDirtyFlags = -1;

    public final LinearLayout linData;
    public final RecyclerView recyclerView;
    public final LinearLayout linNoData;
    public final FloatingActionButton fabAdd;
    private final ImageView imgNoData;
    private final TextView txtNoDataTitle;
    private final TextView txtNoDataDesc;
    private DemoListViewModel model;

    static {
        // Index 0 is the root; indices 1 to 3 (the no-data icon and texts) are found by tag.
        sIncludes = null;
        // Views found by id take indices 4 to 7, after the tagged ones; mapBindings places each
        // view at the index given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linData, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.linNoData, 6);
        sViewsWithIds.put(R.id.fabAdd, 7);
    }

    public FragmentDemoListBinding(DataBindingComponent component, View root) {
        // Eight slots: the root at 0, the tagged views at 1 to 3 and the id views at 4 to 7.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDemoListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One local field, slot 0, for the model.
        super(component, root, 1);
        this.imgNoData = (ImageView) bindings[1];
        this.imgNoData.setTag(null);
        this.txtNoDataTitle = (TextView) bindings[2];
        this.txtNoDataTitle.setTag(null);
        this.txtNoDataDesc = (TextView) bindings[3];
        this.txtNoDataDesc.setTag(null);
        // Views found by id carry no binding tag, so only the tagged views above have their tags
        // cleared.
        this.linData = (LinearLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.linNoData = (LinearLayout) bindings[6];
        this.fabAdd = (FloatingActionButton) bindings[7];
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    private boolean onModelChanged(DemoListViewModel Model, int fieldId) {
        // Only fieldId 0 (the whole model changed) counts as a change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setModel(DemoListViewModel Model) {
        // Moves the observation in slot 0 to the new model, so change events from a previous model
        // stop reaching onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings rewrite the views even if invalidateAll has
            // not been called.
            mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((DemoListViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a change arriving during binding sets
            // a bit again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int noDataIcon = 0;
        String noDataTitle = null;
        String noDataDesc = null;
        DemoListViewModel model = this.model;

        // Mask 3 covers both the model bit and the invalidate bit. A null model clears all three.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                noDataIcon = model.getNoDataIcon();
                noDataTitle = model.getNoDataTitle();
                noDataDesc = model.getNoDataDesc();
            }
            this.imgNoData.setImageResource(noDataIcon);
            TextViewBindingAdapter.setText(this.txtNoDataTitle, noDataTitle);
            TextViewBindingAdapter.setText(this.txtNoDataDesc, noDataDesc);
        }
    }
}
