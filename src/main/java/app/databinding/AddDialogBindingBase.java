/*
 * Holds public references to the add dialog's buttons, name field and title. The concrete binding
 * fills them once from its slot array, and they never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddDialogBindingBase extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnOk;
    public final EditText etName;
    public final TextView txtTitle;

    protected AddDialogBindingBase(Object component, View root, int localFieldCount
            , TextView btnCancel, TextView btnOk, EditText etName, ImageView imgAdd, TextView txtTitle
           ) {
        // localFieldCount sets how many observable slots ViewDataBinding reserves for this
        // binding.
        super(component, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etName = etName;
        this.txtTitle = txtTitle;
    }
}
