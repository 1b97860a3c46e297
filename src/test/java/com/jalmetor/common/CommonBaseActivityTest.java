/*
 * Exercises an activity built on the library's permission base class: its title bar, a LoadSir
 * state page over the content, and the permission flow from the explanation dialog through denial
 * to the system settings and back. Page counts grant, denial and reload callbacks in fields the
 * test reads directly. The single test runs one fixed sequence. Each step acts on the dialog the
 * previous step left, found by its fragment tag, so the steps cannot be reordered.
 */
package com.jalmetor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.jalmetor.common.base.CommonPermissionActivity;
import com.jalmetor.common.dialog.permissdialog.PermissionDialog;
import com.zenraren.employee.loadcallback.PageErrorCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonBaseActivityTest {

    /** A page on the library's bases: a title, one content view under LoadSir, and a permission to ask. */
    public static class Page extends CommonPermissionActivity<ViewDataBinding> {
        /**
         * Incremented only by the callbacks below; the test asserts exact values, so each callback
         * must fire once for a result to count.
         */
        int granted, denied, reloads;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate inflates any views, or they are styled
            // without it.
            setTheme(com.zenraren.employee.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public int getLayoutId() {
            // Returns 0 and builds its content in code in initView instead.
            return 0;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            setTitle("Library page");
            TextView content = new TextView(this);
            content.setText("content");
            // The text view goes into the parent binding's container and is then registered with
            // LoadSir, so state pages cover this view.
            mParentPageBinding.baseContainer.addView(content);
            registerLoadSir(content);
        }

        void showError() {
            loadService.showCallback(PageErrorCallback.class);
        }

        void request() {
            // Starts the base class's request for the list getPermission returns; the outcome is
            // counted through onGranted or onDenied.
            initPermission();
        }

        @Override
        protected void onReloadData() {
            reloads++;
        }

        @Override
        public String[] getPermission() {
            return new String[]{Manifest.permission.CALL_PHONE};
        }

        @Override
        public void onGranted() {
            granted++;
        }

        @Override
        public void onDenied() {
            denied++;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // AndPermission only asks for permissions the manifest lists; its final check runs in an AsyncTask.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // requestedPermissions can be null when the manifest lists none, so it is treated as
        // empty.
        String[] requested = info.requestedPermissions == null ? new String[0] : info.requestedPermissions;
        // Appended only when absent, so setting up again never lists CALL_PHONE twice.
        if (!Arrays.asList(requested).contains(Manifest.permission.CALL_PHONE)) {
            requested = Arrays.copyOf(requested, requested.length + 1);
            requested[requested.length - 1] = Manifest.permission.CALL_PHONE;
            info.requestedPermissions = requested;
        }
        // Runs AsyncTask work on the calling thread, so the final check finishes within an idle()
        // instead of on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PermissionDialog dialog(Page page) {
        // Both permission dialogs use this tag, so the lookup returns whichever is current; the
        // test tells them apart with assertNotSame.
        return (PermissionDialog) page.getSupportFragmentManager().findFragmentByTag("normalDialogFragment");
    }

    private static String text(PermissionDialog dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsTitleStatePageAndRunsThePermissionFlow() {
        // Denied, with the rationale flag set, so the flow shows its explanation first instead of
        // asking straight away.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        // The title bar shows the page's title.
        TitleBarView titleBar = page.findViewById(R.id.include_title_bar);
        // The title is read from the title bar's centre text view.
        assertEquals("Library page", titleBar.getTextView(Gravity.CENTER).getText().toString());

        // A LoadSir state page (registered by the app) covers the content; its button reloads.
        page.showError();
        idle();
        View container = page.findViewById(R.id.base_container);
        TextView stateText = container.findViewById(com.zenraren.employee.R.id.tv_text);
        assertEquals(app.getString(com.zenraren.employee.R.string.page_error_text), stateText.getText().toString());
        // The reload button ignores taps within 500 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        container.findViewById(com.zenraren.employee.R.id.tv_reset).performClick();
        // Exactly one reload, so a single tap calls onReloadData once.
        assertEquals(1, page.reloads);

        // Not granted yet: the explanation dialog lists the permission's group.
        page.request();
        idle();
        PermissionDialog rationale = dialog(page);
        assertTrue(rationale.getDialog().isShowing());
        assertEquals(app.getString(R.string.comm_permission_to_continue_the_program_tips), text(rationale, R.id.title));
        RecyclerView rows = rationale.getView().findViewById(R.id.recycler_view);
        // One row, because only CALL_PHONE is requested.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Refused in the explanation: the request ends denied and the denied dialog follows.
        rationale.getView().findViewById(R.id.cancel).performClick();
        // Cancelling ends the request as denied, and a second dialog under the same tag replaces
        // the first.
        idle();
        PermissionDialog deniedDialog = dialog(page);
        assertNotSame(rationale, deniedDialog);
        assertTrue(deniedDialog.getDialog().isShowing());
        assertEquals(app.getString(R.string.comm_permission_denied_tips), text(deniedDialog, R.id.title));
        // Nothing is granted yet, and the counter must not have moved.
        assertEquals(0, page.granted);

        // "Settings" opens this app's page in the system settings.
        deniedDialog.getView().findViewById(R.id.sure).performClick();
        idle();
        // The settings screen is started for a result, so the return comes back to this page.
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The data URI names this package, so settings opens this app's own page.
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());

        // Back from the settings with the permission turned on: the page is granted.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission is granted before the result is delivered, so the check that follows the
        // return passes.
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(1, page.granted);
        // denied stays at 0: refusing in the explanation did not call onDenied, and the later
        // grant did not either.
        assertEquals(0, page.denied);
    }
}
