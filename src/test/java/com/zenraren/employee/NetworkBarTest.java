/*
 * Checks that the notice bar on the tab with index 3 shows a warning while system notifications
 * are off, and again while the network is down, and hides once each cause is gone. Notification
 * state is set through the NotificationManager shadow and rechecked when the screen stops and
 * resumes. Network changes are sent straight to the callbacks the app registered with
 * ConnectivityManager.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.zenraren.employee.view.NoticeBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkBarTest {
    private Phone phone;

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        Backend.restart();
    }

    /**
     * The bar counts as hidden when its layout height is zero, not when its visibility changes.
     */
    private static boolean shown(NoticeBar bar) {
        return bar.getLayoutParams().height > 0;
    }

    /**
     * The title is read from the bar's second child; its third child is the action label.
     */
    private static String text(NoticeBar bar) {
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    /** The system tells the app's network callbacks that the network went or came. */
    private void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is set first, so it agrees with the callbacks that follow.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, up));
        // The same Network object, id 1, is passed to every registered callback for both lost and
        // available.
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (up) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }

    @Test
    public void theBarWarnsWhileNotificationsAreOffOrTheNetworkIsDown() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are off before sign-in, so the bar must already be showing when the tab
        // first opens.
        shadowOf(notifications).setNotificationsEnabled(false);
        phone = UserSteps.mainAs("10001");
        UserSteps.tab(phone, 3);
        NoticeBar bar = phone.top().findViewById(R.id.notice_bar);
        assertTrue(shown(bar));
        assertEquals(NoticeBar.NoticeBarType.NOTIFICATION.title, text(bar));
        // its action label stands out from the bar
        TextView action = (TextView) bar.getChildAt(2);
        assertEquals(NoticeBar.NoticeBarType.NOTIFICATION.des, action.getText().toString());
        // The bar's background must be a ColorDrawable for this cast to work.
        assertNotEquals(((ColorDrawable) bar.getBackground()).getColor(), action.getCurrentTextColor());

        // The user turns notifications on in the system settings and comes back.
        shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing, stopping, restarting and resuming the top activity is what makes the bar check
        // the notification setting again.
        phone.awayAndBack();
        assertTrue(!shown(bar));

        network(false);
        // The half second lets the updates posted by the callbacks run on the main looper.
        phone.run(500);
        assertTrue(shown(bar));
        assertEquals(NoticeBar.NoticeBarType.NET_ERROR.title, text(bar));
        network(true);
        phone.run(500);
        assertTrue(!shown(bar));
    }
}
