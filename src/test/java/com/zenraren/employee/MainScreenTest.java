/*
 * Robolectric tests of the main activity after sign-in. One test walks the five bottom tabs and
 * checks which of the four pager pages shows and what the title bar says, including the unread
 * count in the messages title. The other publishes a forced release before the main screen opens,
 * then checks that the update dialog has no cancel button and survives the back key.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.example.appupdate.news.dialog.UpdateDialogFragment;
import com.zenraren.employee.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsSwitchThePagesAndTheMessagesTitleCountsTheUnread() {
        Phone phone = SignedIn.main("10001");
        MainActivity main = (MainActivity) phone.top();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // There are five tabs (0 to 4) but only four pages. Tab 2 leaves the pager on page 1, and
        // tabs 3 and 4 show pages 2 and 3, so a tab index is not a page index.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, SignedIn.titleBar(main).getVisibility());

        SignedIn.tab(phone, 1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Contacts", SignedIn.title(main));

        SignedIn.tab(phone, 2);
        assertEquals(1, pager.getCurrentItem());

        SignedIn.tab(phone, 3);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Messages(4)", SignedIn.title(main));

        SignedIn.tab(phone, 4);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, SignedIn.titleBar(main).getVisibility());

        SignedIn.tab(phone, 0);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aForcedUpdateBlocksTheBackKey() {
        // The release is published after SignedIn.as and before SignedIn.open, so it exists when
        // the main screen starts and asks for updates.
        SignedIn.as("10001");
        Backend.server().publishRelease("2.1.0", true);
        Phone phone = SignedIn.open();
        UpdateDialogFragment update = SignedIn.fragment(phone.top(), UpdateDialogFragment.class);
        assertEquals(View.GONE, update.getDialog().findViewById(R.id.tv_cancel).getVisibility());

        // Both the down and the up of back are sent; the dialog must still show and stay added to
        // its manager.
        update.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        phone.run(500);
        assertTrue(update.getDialog().isShowing());
        assertTrue(update.isAdded());
    }
}
