/*
 * Shared base for report row bindings. It exposes the row's container and the current ReportItem,
 * and it requires subclasses to implement setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanvevia.expensemanager.appBase.model.report.ReportItem;

public abstract class ReportRowBindingBase extends ViewDataBinding {
    public final LinearLayout container;
    /**
     * Set only through a subclass's setItem, which also registers the item for change notices.
     */
    protected ReportItem item;

    protected ReportRowBindingBase(Object component, View root, int localFieldCount
            , ImageView imgArrow, LinearLayout linearLayout, View viewBottom
           ) {
        super(component, root, localFieldCount);
        // The LinearLayout argument is the row's root, from slot 0 of the slot array.
        this.container = linearLayout;
    }
    public abstract void setItem(ReportItem Item);
}
