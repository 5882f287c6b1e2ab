/*
 * Binds the export dialog, with its title, description, radio group of two format options and
 * cancel/OK buttons. Views are located through the ID-to-slot table, cast into
 * ExportDialogBindingBase, and the root's tag is cleared. The binding has no observable fields, so
 * rebinding only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteq.expensemanager.R;

public class ExportDialogBinding extends ExportDialogBindingBase  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll sets 1; executeBindings sets 0.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout root;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 (txtTitle) to 7 (btnOk); slot 0 is left for the root LinearLayout.
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtDec, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioExcel, 4);
        sViewsWithIds.put(R.id.radioPdf, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnOk, 7);
    }

    public ExportDialogBinding(DataBindingComponent component, View root) {
        // 8 slots means the root plus seven mapped IDs, so an ID added to the table needs this
        // count raised.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private ExportDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // For example, the radio group is slot 3 and the PDF option is slot 5. A wrong index here
        // would throw ClassCastException or bind the wrong view.
        super(component, root, 0
                , (TextView) bindings[6], (TextView) bindings[7], (RadioButton) bindings[4]
                , (RadioGroup) bindings[3], (RadioButton) bindings[5], (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0] ;
        // Clears the layout tag mapBindings used to locate the root before the binding is attached
        // to it.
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
        // With zero observable fields there is nothing to route, so every change report is
        // refused.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
