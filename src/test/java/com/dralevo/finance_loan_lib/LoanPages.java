package com.dralevo.finance_loan_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.zenraren.employee.Backend;
import com.zenraren.employee.SignedIn;
import com.zenraren.employee.manager.RouterManager;
import com.zenraren.uilibrary.view.PasswordInputView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Driving the loan pages as a user does: the loan home opened from its app tile by the employee signed in to the app
 * (the library signs in as that employee's loan user), the pages it opens, the trade password dialog. The back-end
 * stand-in is started fresh by {@link #freshServer()}.
 */
final class LoanPages {
    private LoanPages() {
    }

    /** A fresh stand-in, and the permissions the user granted. */
    static void freshServer() {
        Backend.restart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The loan home opened from its tile by the employee (see {@link #openFromTile}), once it shows the credit left. */
    static FLMainActivity openHome(String empNo) {
        FLMainActivity home = openFromTile(empNo);
        waitUntil(() -> !"0.00".equals(home.mPageBinding.tvLoanAmount.getText().toString()));
        return home;
    }

    /** The employee logs in to the app (a fresh stand-in) and taps the "Loans" tile. */
    static FLMainActivity openFromTile(String empNo) {
        SignedIn.as(empNo);
        return tapTile();
    }

    /**
     * The signed-in employee taps the "Loans" tile: RouterManager starts the loan home from the tile's model (the seed's
     * app A2, start type 1), with a location fix on the phone.
     */
    static FLMainActivity tapTile() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().startActivity(host,
                "{\"appName\":\"Loans\",\"startType\":1,\"startUriAndroid\":\"com.dralevo.finance_loan_lib.ui.FLMainActivity\"}");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<FLMainActivity> controller = Robolectric.buildActivity(FLMainActivity.class, intent);
        LocationManager locationManager = (LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9075);
        fix.setLongitude(116.3972);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        return controller.setup().get();
    }

    /** Runs the main looper (answers arrive there) until the condition holds; fails after 10 s. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next activity the page starts (waiting for it), which must be of the class. */
    static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The page the intent starts, created and shown. */
    static <T extends Activity> ActivityController<T> open(Class<T> page, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Taps the view (a click listener must be set). */
    static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view of the list at position, as the list's adapter draws it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row of the list at position. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The trade password dialog now shown, waiting for it. */
    static Dialog passwordDialog() {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> (found[0] = shownPasswordDialog()) != null);
        assertNotNull("no trade password dialog", found[0]);
        return found[0];
    }

    private static Dialog shownPasswordDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.passwordview) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Types the six digits into the trade password dialog and confirms. */
    static void enterPayPassword(String digits) {
        Dialog dialog = passwordDialog();
        ((PasswordInputView) dialog.findViewById(R.id.passwordview)).getEt_password().setText(digits);
        tap(dialog.findViewById(R.id.tv_confirm));
    }
}
