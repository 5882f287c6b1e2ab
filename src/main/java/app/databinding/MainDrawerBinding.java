/*
 * Binds the main drawer layout, whose root DrawerLayout includes the app bar layout, alongside a
 * header row, image and drawer list. Its only observable slot tracks the app bar binding.
 * Invalidation and pending checks go down into the app bar, and each rebind just clears the flags
 * and runs the app bar's bindings, because this layout binds no values of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telteq.expensemanager.R;

public class MainDrawerBinding extends MainDrawerBindingBase  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: app bar changed, 0x2: everything invalidated
    private long mDirtyFlags = -1;


    static {
        // The slot count of 5 covers the root, the included app bar and the three ID-mapped views.
        sIncludes = new IncludedLayouts(5);
        // The include sits directly in the root (slot 0), and its AppBarBinding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"app_bar_main"}, new int[] {1}, new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linDrawerTop, 2);
        sViewsWithIds.put(R.id.imgDrawer, 3);
        sViewsWithIds.put(R.id.recyclerDrawer, 4);
    }

    public MainDrawerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private MainDrawerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 gives a single observable slot, which onFieldChange handles as case 0 for the app
        // bar.
        super(component, root, 1
                , (DrawerLayout) bindings[0], (ImageView) bindings[3], (AppBarBinding) bindings[1]
                , (LinearLayout) bindings[2], (RecyclerView) bindings[4]);
        this.drawerLayout.setTag(null);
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
        // Pending work in the app bar counts as pending for the whole drawer.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Full invalidation is passed down so the app bar also rebinds everything.
        appBar.invalidateAll();
        requestRebind();
    }
    private boolean onAppBarChanged(AppBarBinding AppBar, int fieldId) {
        // Only fieldId 0 sets the app-bar bit; other ids are ignored and return false.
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
                return onAppBarChanged((AppBarBinding) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing else is bound here, so the app bar's bindings are the only work.
        executeBindingsOn(appBar);
    }
}
