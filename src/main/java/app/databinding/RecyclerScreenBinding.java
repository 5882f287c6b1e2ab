/*
 * Binds a screen that is a LinearLayout holding an included toolbar and a RecyclerView. Slot 0 is
 * the root container, slot 1 the toolbar binding and slot 2 the list. One observable slot watches
 * the toolbar. Rebinding clears the flags and runs the toolbar's bindings, because no values are
 * bound here directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteq.expensemanager.R;

public class RecyclerScreenBinding extends FragmentBindingBase  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: toolbar changed, 0x2: everything invalidated
    private long mDirtyFlags = -1;


    static {
        sIncludes = new IncludedLayouts(3);
        // The include is a direct child of the root (slot 0), and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_binding"}, new int[] {1}, new int[] {R.layout.toolbar_binding});
        sViewsWithIds = new SparseIntArray();
        // The list is the only ID-mapped view, which together with the root and the include gives
        // the 3 slots passed to mapBindings.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public RecyclerScreenBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow FragmentBindingBase's order (toolbar, container, recycler), so slot 1
        // comes first. The 1 reserves the toolbar's observable slot.
        super(component, root, 1
                , (ToolbarBinding) bindings[1], (LinearLayout) bindings[0], (RecyclerView) bindings[2]
               );
        // container is the root LinearLayout, and its lookup tag is cleared once it has been
        // captured.
        this.container.setTag(null);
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
        // A toolbar with pending work makes the whole screen report pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets the toolbar bit; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This is the only work in a pass; the flags were already cleared above.
        executeBindingsOn(toolbar);
    }
}
