package com.zenraren.employee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenraren.employee.ui.activity.LoginActivity;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.view.ChaosGestureView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the way to the screens under test: log in, pick a tab, draw a pattern. */
final class UserSteps {
    static final String PASSWORD = "Abc12345";

    private UserSteps() {
    }

    /** Grants what the user grants when asked (location, storage). */
    static Application grant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        return app;
    }

    /** Opens the login screen, logs in and waits for the main screen. */
    static Phone mainAs(String empNo) {
        grant();
        Phone phone = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        logIn(phone, empNo, PASSWORD);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof MainActivity);
        return phone;
    }

    /** Types the employee number and password on the login screen on top and taps login. */
    static void logIn(Phone phone, String empNo, String password) {
        ((EditText) phone.top().findViewById(R.id.et_user_code)).setText(empNo);
        ((EditText) phone.top().findViewById(R.id.login_pwd).findViewById(R.id.input_password)).setText(password);
        phone.click(R.id.login).run(3000);
    }

    /** Taps a tab of the main screen's bottom bar (0 home, 1 contacts, 3 messages, 4 me). */
    static void tab(Phone phone, int index) {
        ViewGroup bar = phone.top().findViewById(R.id.bottom_tab_view);
        ViewGroup row = (ViewGroup) bar.getChildAt(0);
        row.getChildAt(index).performClick();
        phone.run(1500);
    }

    /** Taps the tile of an app on the home tab. */
    static void tapTile(Phone phone, String appName) {
        RecyclerView tiles = phone.top().findViewById(R.id.recycler_view_app);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView name = tiles.getChildAt(i).findViewById(R.id.tv_name);
            if (name.getText().toString().equals(appName)) {
                tiles.getChildAt(i).performClick();
                phone.run(300);
                return;
            }
        }
        throw new AssertionError("no tile " + appName);
    }

    /** Back keys until the main screen shows. */
    static void backToMain(Phone phone) {
        while (!(phone.top() instanceof MainActivity)) {
            back(phone);
        }
    }

    /** The back key on the top screen. */
    static void back(Phone phone) {
        phone.top().onBackPressed();
        phone.run(500);
    }

    /**
     * Draws a pattern on the gesture panel: a finger goes down on the first dot, moves over the others and lifts.
     * Dots are numbered 0..8, row by row; their centres are read from the panel's geometry (a third of its width
     * per dot, below the tips area at the top).
     */
    static void draw(ChaosGestureView view, int... dots) {
        float cell = view.getWidth() / 3;
        float top = panelTop(view);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3 + 0.5f) * cell;
            float y = top + (dots[i] / 3 + 0.5f) * cell;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, y, 0));
        }
        float x = (dots[dots.length - 1] % 3 + 0.5f) * cell;
        float y = top + (dots[dots.length - 1] / 3 + 0.5f) * cell;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + dots.length * 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The height of the tips area above the dots, which the panel keeps in a field. */
    private static float panelTop(ChaosGestureView view) {
        try {
            java.lang.reflect.Field f = ChaosGestureView.class.getDeclaredField("panelHeight");
            f.setAccessible(true);
            return f.getInt(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the newest dialog while it shows, else none. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return Phone.texts(dialog.getWindow().getDecorView());
        }
        return new ArrayList<>();
    }

    /** Taps a view of the newest dialog. */
    static void tapInDialog(Phone phone, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(id);
        view.performClick();
        phone.run(500);
    }
}
