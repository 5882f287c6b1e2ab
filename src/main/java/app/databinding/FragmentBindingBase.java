/*
 * Base for screens whose root LinearLayout holds an included toolbar layout. It keeps the
 * toolbar's own binding and the container view for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBindingBase extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final LinearLayout container;

    protected FragmentBindingBase(Object component, View root, int localFieldCount
            , ToolbarBinding toolbar, LinearLayout container, RecyclerView recycler
           ) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        // Makes the toolbar binding a child of this one, so its rebinds run through the parent.
        setContainedBinding(this.toolbar);
        this.container = container ;
    }
}
