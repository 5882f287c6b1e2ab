/*
 * Drives the demo list screen end to end: a MainActivity is built, its drawer item opens
 * DemoListFragment, and the rows and the empty state are checked against what the demo DAO stores.
 * Adding, editing and deleting go through AddEditDemoActivity, whose result edit() passes to the
 * fragment by hand, so every test sees the list after the database has changed.
 */
package com.lanvevia.expensemanager.appBase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvevia.expensemanager.TestSupport;
import com.lanvevia.expensemanager.appBase.roomsDB.AppDataBase;
import com.lanvevia.expensemanager.appBase.roomsDB.entity.DemoDao;
import com.lanvevia.expensemanager.appBase.roomsDB.entity.DemoItem;
import com.telteq.expensemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemoListFragmentTest {

    private DemoListFragment fragment;

    /**
     * Runs both before and after each test, so no stored items leak into another test whatever
     * order the tests run in.
     */
    @Before
    @After
    public void reset() {
        TestSupport.resetDatabase();
    }

    private static DemoDao dao() {
        return AppDataBase.getInstance(RuntimeEnvironment.getApplication()).demoDao();
    }

    private static void stored(String name) {
        DemoItem item = new DemoItem();
        item.setName(name);
        dao().insert(item);
    }

    private void showList() {
        // A new MainActivity is built on every call, which is how a test that stores items after a
        // first showList sees them listed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_demo_list, 0);
        TestSupport.settle();
        fragment = (DemoListFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Starts the editor the fragment asked for, lets it act, and hands its result back to the fragment. */
    private AddEditDemoActivity edit(View opener, String name, int button) {
        opener.performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        AddEditDemoActivity editor = Robolectric.buildActivity(AddEditDemoActivity.class, started).setup().get();
        ((TextView) editor.findViewById(R.id.edtDemoName)).setText(name);
        editor.findViewById(button).performClick();
        // A refused save leaves the editor open, and then no result is passed on; the empty-name
        // test relies on this to see nothing stored.
        if (editor.isFinishing())
            fragment.onActivityResult(1002, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        TestSupport.settle();
        return editor;
    }

    private String row(int index) {
        // Reads laid-out child views, so index counts only rows currently attached to the
        // RecyclerView, and each row must be a TextView.
        return ((TextView) fragment.binding.recyclerView.getChildAt(index)).getText().toString();
    }

    @Test
    public void listsStoredItemsAndShowsNoDataOnlyWhenEmpty() {
        showList();
        assertEquals(View.VISIBLE, fragment.binding.linNoData.getVisibility());
        assertEquals(View.GONE, fragment.binding.linData.getVisibility());
        // Child 1 of the no-data layout is expected to hold the message text.
        assertEquals(fragment.getString(R.string.noDataTitleDemo),
                ((TextView) fragment.binding.linNoData.getChildAt(1)).getText().toString());

        stored("Rent");
        stored("Food");
        showList();
        assertEquals(View.GONE, fragment.binding.linNoData.getVisibility());
        assertEquals(2, fragment.binding.recyclerView.getChildCount());
        // Rows follow insertion order: Rent at 0 and Food at 1.
        assertEquals("Food", row(1));
    }

    @Test
    public void addingStoresTheItemAndListsIt() {
        showList();
        edit(fragment.binding.fabAdd, "Books", R.id.btnDemoSave);
        assertEquals("Books", dao().getAll().get(0).getName());
        assertEquals("Books", row(0));
        assertEquals(View.GONE, fragment.binding.linNoData.getVisibility());
    }

    @Test
    public void editingUpdatesTheItemInPlace() {
        stored("Rent");
        stored("Food");
        showList();
        // Row 1 is Food; the stored count staying at 2 shows that the edit replaced that item and
        // added none.
        edit(fragment.binding.recyclerView.getChildAt(1), "Groceries", R.id.btnDemoSave);
        assertEquals("Groceries", dao().getAll().get(1).getName());
        assertEquals(2, dao().getAll().size());
        assertEquals("Groceries", row(1));
    }

    @Test
    public void deletingRemovesTheItem() {
        stored("Rent");
        showList();
        edit(fragment.binding.recyclerView.getChildAt(0), "Rent", R.id.btnDemoDelete);
        assertTrue(dao().getAll().isEmpty());
        // The adapter must drop the item as well as the database.
        assertEquals(0, fragment.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.linNoData.getVisibility());
    }

    @Test
    public void emptyNameIsRefusedAndStoresNothing() {
        showList();
        // A name of a single space is refused like an empty one, so the editor must treat blank
        // input as missing before saving.
        AddEditDemoActivity editor = edit(fragment.binding.fabAdd, " ", R.id.btnDemoSave);
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.demoNameRequired), ShadowToast.getTextOfLatestToast());
        // The delete button stays hidden because the editor was opened from the add button for a
        // new item.
        assertEquals(View.GONE, editor.findViewById(R.id.btnDemoDelete).getVisibility());
        assertTrue(dao().getAll().isEmpty());
    }

    @Test
    public void addButtonHidesOnScrollDownAndShowsOnScrollUp() {
        // Forty rows make the list taller than the screen, so scrollBy actually moves it.
        for (int i = 0; i < 40; i++)
            stored("Item " + i);
        showList();
        fragment.binding.recyclerView.scrollBy(0, 200);
        TestSupport.settle();
        assertEquals(View.GONE, fragment.binding.fabAdd.getVisibility());
        // Scrolling back up by less than the earlier distance is enough to show the button again.
        fragment.binding.recyclerView.scrollBy(0, -100);
        TestSupport.settle();
        assertEquals(View.VISIBLE, fragment.binding.fabAdd.getVisibility());
    }
}
