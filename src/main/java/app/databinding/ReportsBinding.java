/*
 * Binds a layout with a title, an add image and export and report buttons. The view IDs are mapped
 * to slots 1 to 4 and passed to ButtonsBindingBase, and this binding keeps only the root
 * LinearLayout. There are no observable fields, so a rebind just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteq.expensemanager.R;

public class ReportsBinding extends ButtonsBindingBase  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll stores 1.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these four IDs fill slots 1 to 4 of the 5 passed to mapBindings.
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.imgAdd, 2);
        sViewsWithIds.put(R.id.btnExport, 3);
        sViewsWithIds.put(R.id.btnReports, 4);
    }

    public ReportsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private ReportsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts follow ButtonsBindingBase's order: btnExport is slot 3, btnReports slot 4,
        // imgAdd slot 2 and txtTitle slot 1. The 0 means no observable fields.
        super(component, root, 0
                , (Button) bindings[3], (Button) bindings[4], (ImageView) bindings[2]
                , (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0] ;
        // Clears the lookup tag on the root now that the root has been captured.
        this.root.setTag(null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to route, so every change report is refused.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
