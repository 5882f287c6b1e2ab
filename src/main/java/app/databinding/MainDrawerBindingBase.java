/*
 * Base for the drawer layout binding, keeping the root DrawerLayout and the binding of the
 * included app bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainDrawerBindingBase extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final AppBarBinding appBar;

    protected MainDrawerBindingBase(Object component, View root, int localFieldCount
            , DrawerLayout drawerLayout, ImageView imgDrawer, AppBarBinding appBar, LinearLayout linDrawerTop
            , RecyclerView recyclerDrawer) {
        super(component, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.appBar = appBar;
        // Makes the app bar binding a child of this one, so its rebind requests are handled
        // through the parent.
        setContainedBinding(this.appBar);
    }
}
