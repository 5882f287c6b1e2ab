/*
 * Declares the home screen's views and an included toolbar binding as fields that a subclass fills
 * once through the constructor, and leaves setSummary to that subclass. The constructor forwards
 * the component, root and field count to ViewDataBinding. It stores every reference and registers
 * the toolbar binding as contained.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanvevia.expensemanager.appBase.model.SummaryItem;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.navigation.NavigationView;

/**
 * Base for the home screen: its views as public final references and the bound summary.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
    /**
     * Every field here is final and set once in the constructor from the matching parameter. A
     * subclass passes them from its own mapped views, so adding a view needs a field, a parameter,
     * an assignment and a matching argument in the subclass.
     */
    public final ImageButton btnSwitch;
    public final ImageButton btnSwitch2;
    public final BarChart chart;
    public final DrawerLayout drawerLayout;
    public final FrameLayout frameContainer;
    public final FrameLayout home1;
    public final FrameLayout home2;
    /**
     * A binding, not a view: the toolbar's own views, such as imgBack, are reached through its
     * fields, and it keeps its own model and dirty flags.
     */
    public final ToolbarBinding toolbar;
    public final ImageView ivHome;
    public final ImageView ivReports;
    public final TextView ivTransaction;
    public final LinearLayout libottom;
    public final LinearLayout lilSecind;
    public final TextView linAddExpense;
    public final TextView linAddIncome;
    public final LinearLayout linData;
    public final LinearLayout linData2;
    public final RelativeLayout linMain;
    public final LinearLayout linNoData;
    public final LinearLayout linContent;
    public final NavigationView navView;
    public final RelativeLayout rlFirst;
    public final RelativeLayout rlhome;
    public final TextView txtBalance;
    public final TextView txtBalance2;
    public final TextView txtExpense;
    public final TextView txtExpense2;
    public final TextView txtIncome;
    public final TextView txtIncome2;
    public final TextView txtMonth;
    public final TextView txtMonth2;

    /**
     * Protected and not final, so the subclass's setSummary can store the summary it binds; it
     * stays null until then.
     */
    protected SummaryItem summary;

    protected HomeBindingBase(Object component, View root, int localFieldCount
            , ImageButton btnSwitch, ImageButton btnSwitch2, BarChart chart
            , DrawerLayout drawerLayout, FrameLayout frameContainer, FrameLayout home1
            , FrameLayout home2, ToolbarBinding toolbar, ImageView ivHome
            , ImageView ivReports, TextView ivTransaction, LinearLayout libottom
            , LinearLayout lilSecind, TextView linAddExpense, TextView linAddIncome
            , LinearLayout linData, LinearLayout linData2, RelativeLayout linMain
            , LinearLayout linNoData, LinearLayout linContent, NavigationView navView
            , RelativeLayout rlFirst, RelativeLayout rlhome, TextView txtBalance
            , TextView txtBalance2, TextView txtExpense, TextView txtExpense2
            , TextView txtIncome, TextView txtIncome2, TextView txtMonth, TextView txtMonth2) {
        // localFieldCount is passed straight to ViewDataBinding and sets how many observable slots
        // the subclass may register.
        super(component, root, localFieldCount);
        this.btnSwitch = btnSwitch;
        this.btnSwitch2 = btnSwitch2;
        this.chart = chart;
        this.drawerLayout = drawerLayout;
        this.frameContainer = frameContainer;
        this.home1 = home1;
        this.home2 = home2;
        this.toolbar = toolbar;
        // Links the included toolbar as a child binding of the home.
        setContainedBinding(this.toolbar);
        this.ivHome = ivHome;
        this.ivReports = ivReports;
        this.ivTransaction = ivTransaction;
        this.libottom = libottom;
        this.lilSecind = lilSecind;
        this.linAddExpense = linAddExpense;
        this.linAddIncome = linAddIncome;
        this.linData = linData;
        this.linData2 = linData2;
        this.linMain = linMain;
        this.linNoData = linNoData;
        this.linContent = linContent;
        this.navView = navView;
        this.rlFirst = rlFirst;
        this.rlhome = rlhome;
        this.txtBalance = txtBalance;
        this.txtBalance2 = txtBalance2;
        this.txtExpense = txtExpense;
        this.txtExpense2 = txtExpense2;
        this.txtIncome = txtIncome;
        this.txtIncome2 = txtIncome2;
        this.txtMonth = txtMonth;
        this.txtMonth2 = txtMonth2;
    }

    /**
     * Left to the subclass, which decides how the summary is stored and when views refresh; this
     * base never reads summary itself.
     */
    public abstract void setSummary(SummaryItem summary);
}
