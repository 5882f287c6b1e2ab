/*
 * Robolectric tests that inflate the app's data-binding layouts with the app theme. They check
 * each binding class's view fields and how bound items reach the views. Bindings rebind on a later
 * main-looper pass, so each test calls idle() after setting or changing a model. Only then does it
 * read texts back through view ids or child positions.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvevia.expensemanager.appBase.model.SummaryItem;
import com.lanvevia.expensemanager.appBase.model.report.ReportItem;
import com.lanvevia.expensemanager.appBase.model.toolbar.ToolbarModel;
import com.telteq.expensemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static LayoutInflater inflater() {
        // The theme wrapper lets the theme attributes used by the layouts resolve when inflating
        // outside an activity.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    private static <T extends ViewDataBinding> T inflate(int layout) {
        // T is inferred from the variable being assigned. A layout whose binding is another class
        // fails there with a ClassCastException.
        return DataBindingUtil.inflate(inflater(), layout, null, false);
    }

    private static void idle() {
        // Runs pending main-looper work, which includes bindings scheduled by requestRebind.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ViewDataBinding binding, int id) {
        // Reads the first view with this id under the binding's root.
        return ((TextView) binding.getRoot().findViewById(id)).getText().toString();
    }

    private static void assertViews(Object... views) {
        for (Object view : views) {
            assertNotNull(view);
        }
    }

    @Test
    public void eachLayoutInflatesToItsBindingWithItsViews() {
        ToolbarBinding toolbar = inflate(R.layout.toolbar_binding);
        assertSame(toolbar.getRoot(), toolbar.toolbar);
        assertViews(toolbar.imgBack, toolbar.imgDelete);

        MainDrawerBinding drawer = inflate(R.layout.main_drawer);
        assertSame(drawer.getRoot(), drawer.drawerLayout);
        // The included app bar's root must sit directly inside the drawer layout.
        assertSame(drawer.drawerLayout, drawer.appBar.getRoot().getParent());

        RecyclerScreenBinding screen = inflate(R.layout.recycler_screen);
        assertSame(screen.getRoot(), screen.container);
        assertSame(screen.container, screen.toolbar.toolbar.getParent());
        assertViews(screen.toolbar.imgBack, screen.toolbar.imgDelete);

        AddDialogBinding add = inflate(R.layout.add_dialog);
        assertViews(add.btnCancel, add.btnOk, add.etName, add.txtTitle);

        ExportDialogBinding export = inflate(R.layout.export_dialog);
        assertViews(export.btnCancel, export.btnOk, export.txtDec, export.txtTitle, export.radioPdf);
        assertSame(export.radioGroup, export.radioExcel.getParent());

        // These two are only checked to inflate into non-null bindings.
        assertViews((ReportsBinding) inflate(R.layout.reports), (AppBarBinding) inflate(R.layout.app_bar_main));
        ReportRowBinding row = inflate(R.layout.report_row);
        assertSame(row.getRoot(), row.container);
    }

    @Test
    public void reportRowsShowTheItemAndFollowIt() {
        // The binding from DataBindingUtil and the directly built ReportRowDataBinding, which has
        // a null component, must behave alike through ReportRowBindingBase.
        ReportRowBindingBase[] rows = {inflate(R.layout.report_row),
                new ReportRowDataBinding(null, inflater().inflate(R.layout.report_row, null))};
        for (ReportRowBindingBase row : rows) {
            ReportItem item = new ReportItem();
            item.setTitle("Food");
            item.setSubTitle("12.50");
            row.setItem(item);
            idle();
            assertEquals("Food", text(row, R.id.txtTitle));
            assertEquals("12.50", text(row, R.id.txtSubtitle));

            // Changing the held item without calling setItem again must still show after idle, so
            // the row has to observe the item.
            item.setSubTitle("20.00");
            idle();
            assertEquals("20.00", text(row, R.id.txtSubtitle));

            // A null item clears both texts to empty.
            row.setItem(null);
            idle();
            assertEquals("", text(row, R.id.txtTitle));
            assertEquals("", text(row, R.id.txtSubtitle));
        }
    }

    @Test
    public void toolbarShowsTheModelTitleAndFilterButton() {
        ToolbarBinding toolbar = inflate(R.layout.toolbar_binding);
        ToolbarModel model = new ToolbarModel();
        model.setTitle("Reports");
        toolbar.setModel(model);
        idle();
        assertEquals("Reports", text(toolbar, R.id.txtTitle));
        // A new model leaves the filter button, imgDelete, hidden.
        assertEquals(View.GONE, toolbar.imgDelete.getVisibility());

        model.setFilterVisible(true);
        model.setTitle("Filtered");
        // Two changes made before one idle both show in the same pass.
        idle();
        assertEquals("Filtered", text(toolbar, R.id.txtTitle));
        assertEquals(View.VISIBLE, toolbar.imgDelete.getVisibility());
    }

    @Test
    public void homeShowsItsSummary() {
        HomeBinding home = inflate(R.layout.home);
        SummaryItem summary = new SummaryItem();
        summary.setTitle("March");
        summary.setSubTitle("Balance 40");
        home.setSummary(summary);
        idle();
        // The summary texts follow the included toolbar in linContent.
        assertEquals("March", ((TextView) home.linContent.getChildAt(1)).getText().toString());
        assertEquals("Balance 40", ((TextView) home.linContent.getChildAt(2)).getText().toString());
        // The toolbar include's root is a direct child of linContent.
        assertSame(home.linContent, home.toolbar.getRoot().getParent());
    }
}
