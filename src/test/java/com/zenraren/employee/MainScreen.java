package com.zenraren.employee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A user on the main screen: fresh stand-in, the location grant the main screen asks for, and a login with
 * employee number and password on the login screen. Also reads what screens and lists show.
 */
final class MainScreen {
    static final int CONTACTS = 1;
    static final int ME = 4;

    private MainScreen() {
    }

    static Phone logIn(String empNo) {
        Backend.restart();
        // the user info of an earlier test's login is still the bus's sticky event in this JVM
        EventBus.getDefault().removeAllStickyEvents();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        Phone phone = Phone.launch(new Intent(app, LoginActivity.class));
        ((EditText) phone.top().findViewById(R.id.et_user_code)).setText(empNo);
        ((EditText) phone.top().findViewById(R.id.input_password)).setText("Abc12345");
        phone.click(R.id.login).run(2000);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
        return phone;
    }

    /** Taps a bottom tab of the main screen and returns the view of the page it shows. */
    static View tab(Phone phone, int index, Class<? extends Fragment> page) {
        UserSteps.tab(phone, index);
        return SignedIn.fragment(phone.top(), page).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of each row of the list (rows laid out one by one, as scrolling brings them in). */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(Phone.texts(row(list, i)));
        return rows;
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " not laid out");
        return holder.itemView;
    }

    /** Taps the row at position of the list and lets a moment pass. */
    static void tapRow(Phone phone, RecyclerView list, int position) {
        row(list, position).performClick();
        phone.run(1500);
    }
}
