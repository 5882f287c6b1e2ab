/*
 * Abstract base for bindings over a layout with export and report buttons. It passes the
 * component, root and observable-field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBindingBase extends ViewDataBinding {
    protected ButtonsBindingBase(Object component, View root, int localFieldCount
            , Button btnExport, Button btnReports, ImageView imgAdd, TextView txtTitle
           ) {
        super(component, root, localFieldCount);
    }
}
