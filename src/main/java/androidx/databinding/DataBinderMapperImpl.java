/*
 * Turns a layout resource id into the binding object for a view inflated from that layout. It does
 * this by constructing the matching binding class with the caller's component and root view. Each
 * binding's own constructor then maps its views and schedules its first bind, so this class keeps
 * no state.
 */
package androidx.databinding;

import android.view.View;

import com.telteq.expensemanager.R;
import com.telteq.expensemanager.databinding.ActivityStatisticsBinding;

import app.databinding.AddDialogBinding;
import app.databinding.AppBarBinding;
import app.databinding.ExportDialogBinding;
import app.databinding.FragmentDemoListBinding;
import app.databinding.HomeBinding;
import app.databinding.MainDrawerBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.ReportRowBinding;
import app.databinding.ReportsBinding;
import app.databinding.ToolbarBinding;

/**
 * The app's layout-to-binding map: one case per binding layout. Other layouts have no binding.
 */
public class DataBinderMapperImpl {

    /**
     * Each case calls the public two-argument constructor, which walks the view tree itself.
     * Adding a binding layout needs a new case here, or lookups for it fall through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.home:
                return new HomeBinding(component, view);
            case R.layout.main_drawer:
                return new MainDrawerBinding(component, view);
            case R.layout.app_bar_main:
                return new AppBarBinding(component, view);
            case R.layout.toolbar_binding:
                return new ToolbarBinding(component, view);
            case R.layout.recycler_screen:
                return new RecyclerScreenBinding(component, view);
            case R.layout.add_dialog:
                return new AddDialogBinding(component, view);
            case R.layout.export_dialog:
                return new ExportDialogBinding(component, view);
            case R.layout.reports:
                return new ReportsBinding(component, view);
            case R.layout.report_row:
                return new ReportRowBinding(component, view);
            case R.layout.activity_statistics:
                return new ActivityStatisticsBinding(component, view);
            case R.layout.fragment_demo_list:
                return new FragmentDemoListBinding(component, view);
        }
        // Callers get null for any id without a case and must check before use.
        return null;
    }
}
