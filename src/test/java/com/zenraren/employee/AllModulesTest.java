/*
 * Edits the employee's app list on the all-modules screen and checks the home tiles afterwards.
 * manage opens that screen from the home's last tile and turns on edit mode. The tests then
 * remove, add and drag apps, and save taps the title bar's last right-hand button and goes back to
 * MainActivity. phone.run is called after each action, before any result is read. Rows are found
 * among the list's attached children, so each must be laid out when it is looked up. Employee
 * 10001 ends with a reordered list; 10003 ends with none, leaving only the "All" tile.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.ui.activity.AllAppModulesActivity;
import com.zenraren.employee.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllModulesTest {

    private static RecyclerView modules(Activity activity) {
        // The module list is the first RecyclerView found under base_container.
        return find((ViewGroup) activity.findViewById(R.id.base_container));
    }

    /**
     * Searches nested groups depth first and returns the first RecyclerView it meets, or null if
     * there is none.
     */
    private static RecyclerView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }

    /** The names of my apps on the screen, in their order. */
    private static List<String> mine(RecyclerView modules) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views, so items that are not drawn still count.
        for (Object item : ((BaseQuickAdapter) modules.getAdapter()).getData()) {
            if (((ChannelItem) item).getItemType() == 1) names.add(((ChannelItem) item).getAppName());
        }
        return names;
    }

    /** The row (or grid cell) of the app with this name. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            // A child holding recycler_more_view also contains the nested list's rows, whose
            // tv_name could match; skipping that child returns the app's own cell.
            if (text != null && text.getText().toString().equals(name) && list.getChildAt(i).findViewById(R.id.recycler_more_view) == null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // One event whose down time and event time are both now, with no meta state, sent straight
        // to the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static Phone manage(Phone phone) {
        // The last attached home tile opens AllAppModulesActivity; it is the "All" tile in the
        // expected lists.
        SignedIn.tapTile(phone, ((RecyclerView) phone.top().findViewById(R.id.recycler_view_app)).getChildCount() - 1);
        assertTrue(phone.top() instanceof AllAppModulesActivity);
        RecyclerView modules = modules(phone.top());
        // The edit button sits in the first child of the module list.
        modules.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        return phone.run(500);
    }

    private static Phone save(Phone phone) {
        ViewGroup right = SignedIn.titleBar(phone.top()).getLinearLayout(Gravity.RIGHT);
        // The last child of the title bar's right-hand group is the button that saves.
        right.getChildAt(right.getChildCount() - 1).performClick();
        phone.run(2000);
        // Back leaves the module screen, and callers expect MainActivity on top afterwards.
        phone.top().onBackPressed();
        return phone.run(2000);
    }

    @Test
    public void addRemoveAndReorderMyAppsAndTheHomeFollows() {
        Phone phone = manage(SignedIn.main("10001"));
        RecyclerView modules = modules(phone.top());
        assertEquals(Arrays.asList("Wallet", "Loans", "Training", "Handbook"), mine(modules));

        // iv_state on one of my apps removes it; Recruitment, tapped in the nested list of all
        // apps, is added and appears first.
        row(modules, "Training").findViewById(R.id.iv_state).performClick();
        phone.run(500);
        RecyclerView all = modules.findViewById(R.id.recycler_more_view);
        row(all, "Recruitment").performClick();
        phone.run(500);
        assertEquals(Arrays.asList("Recruitment", "Wallet", "Loans", "Handbook"), mine(modules));

        // drag Handbook onto the first place
        View handbook = row(modules, "Handbook");
        View first = row(modules, "Recruitment");
        float x0 = handbook.getLeft() + handbook.getWidth() / 2f, y0 = handbook.getTop() + handbook.getHeight() / 2f;
        float x1 = first.getLeft() + first.getWidth() / 4f, y1 = first.getTop() + first.getHeight() / 2f;
        touch(modules, MotionEvent.ACTION_DOWN, x0, y0);
        // The long click starts the drag after ACTION_DOWN has marked where the finger is.
        handbook.performLongClick();
        for (int i = 1; i <= 6; i++) {
            // Move i goes i/6 of the way, so the sixth move lands exactly on (x1, y1), a quarter
            // of the way across the first cell; 300 ms after each move lets the list react.
            touch(modules, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 6, y0 + (y1 - y0) * i / 6);
            phone.run(300);
        }
        touch(modules, MotionEvent.ACTION_UP, x1, y1);
        phone.run(500);
        assertEquals(Arrays.asList("Handbook", "Recruitment", "Wallet", "Loans"), mine(modules));

        save(phone);
        assertTrue(phone.top() instanceof MainActivity);
        // The home shows my apps in the saved order, followed by the All tile.
        assertEquals(Arrays.asList("Handbook", "Recruitment", "Wallet", "Loans", "All"),
                SignedIn.column(phone.top().findViewById(R.id.recycler_view_app), R.id.tv_name));
    }

    @Test
    public void removingEveryAppLeavesTheHomeWithTheAllTile() {
        Phone phone = manage(SignedIn.main("10003"));
        RecyclerView modules = modules(phone.top());
        // mine returns a new list, so removing apps inside the loop does not change what is
        // iterated.
        for (String name : mine(modules)) {
            row(modules, name).findViewById(R.id.iv_state).performClick();
            phone.run(1200);
        }
        assertEquals(0, mine(modules).size());

        save(phone);
        // With no apps left, the home still keeps the All tile as its only tile.
        assertEquals(Arrays.asList("All"), SignedIn.column(phone.top().findViewById(R.id.recycler_view_app), R.id.tv_name));
    }
}
