/*
 * Abstract header binding that exposes an icon, a root LinearLayout and a label. The subclass sets
 * them once from its slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {
    public final ImageView imgIcon;
    public final LinearLayout linRoot;
    public final TextView txtLabel;

    protected HeaderBindingBase(Object component, View root, int localFieldCount
            , ImageView imgIcon, LinearLayout linRoot, TextView txtLabel
           ) {
        // Field count comes from the subclass and decides how many observable slots are reserved.
        super(component, root, localFieldCount);
        this.imgIcon = imgIcon;
        this.linRoot = linRoot;
        this.txtLabel = txtLabel;
    }
}
