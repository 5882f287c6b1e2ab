/*
 * Holds the export dialog's views for a subclass that finds them and passes them in. The base only
 * stores the references and forwards the root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the export dialog's texts, format choice and both buttons as public final references,
 * assigned once when constructed.
 */
public abstract class ExportDialogBindingBase extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnOk;
    public final RadioButton radioExcel;
    public final RadioGroup radioGroup;
    public final RadioButton radioPdf;
    public final TextView txtDec;
    public final TextView txtTitle;

    /**
     * localFieldCount is the number of observable slots the subclass will register. The view
     * arguments must arrive in this order, so a new view needs a field, a parameter and an
     * assignment here.
     */
    protected ExportDialogBindingBase(Object component, View root, int localFieldCount
            , TextView btnCancel, TextView btnOk, RadioButton radioExcel, RadioGroup radioGroup
            , RadioButton radioPdf, TextView txtDec, TextView txtTitle
           ) {
        super(component, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.radioExcel = radioExcel;
        this.radioGroup = radioGroup;
        this.radioPdf = radioPdf;
        this.txtDec = txtDec;
        this.txtTitle = txtTitle;
    }
}
