/*
 * Robolectric tests of the messages tab (tab 3) and a project's message list. The tab shows three
 * projects with unread counts of 1, 1 and 2, and "Messages(4)" as the title. Mark-all-read clears
 * every count and the home page's unread dot. Inside a project, reading one message or all of them
 * lowers both the project's title and the tab's count, which the tests check after going back.
 * counts and unread read only the rows currently laid out as children of the list.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.NoticeOtherActivity;
import com.zenraren.employee.ui.fragment.HomeFragmentSecond;
import com.zenraren.employee.ui.fragment.MessageFragment;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.dcloud.feature.sdk.UniMPActivity;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * The project list lives in the MessageFragment hosted by the top activity, so the main screen
     * must be on top.
     */
    private static RecyclerView projects(Phone phone) {
        return SignedIn.fragment(phone.top(), MessageFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** The unread counts shown on the rows ("" where none shows). */
    private static List<String> counts(RecyclerView list, int id) {
        // Goes over laid-out children, not adapter items. A badge that is not visible counts as
        // "", so a row with no unread messages reads "".
        List<String> counts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View badge = list.getChildAt(i).findViewById(id);
            counts.add(badge.getVisibility() == View.VISIBLE ? String.valueOf(((android.widget.TextView) badge).getText()) : "");
        }
        return counts;
    }

    /**
     * The row index is a child index of the laid-out list. 2500 ms lets the project screen open
     * before the check.
     */
    private static Phone openProject(Phone phone, int row) {
        projects(phone).getChildAt(row).performClick();
        phone.run(2500);
        assertTrue(phone.top() instanceof NoticeOtherActivity);
        return phone;
    }

    /**
     * onBackPressed closes the top screen, and the phone is returned so calls can be chained, as
     * in back(back(phone)).
     */
    private static Phone back(Phone phone) {
        phone.top().onBackPressed();
        return phone.run(2500);
    }

    @Test
    public void theTabListsProjectsWithTheirLastMessageAndUnreadCountAndClearsAll() {
        Phone phone = SignedIn.tab(SignedIn.main("10001"), 3);
        RecyclerView list = projects(phone);
        assertEquals(Arrays.asList("Wallet", "System notices", "Training"), SignedIn.column(list, R.id.tv_title));
        assertEquals(Arrays.asList("Salary credited", "System maintenance tonight", "New course: Workplace safety basics"),
                SignedIn.column(list, R.id.tv_msg));
        // 1 + 1 + 2 unread messages make the 4 in the title.
        assertEquals(Arrays.asList("1", "1", "2"), counts(list, R.id.tv_num));
        assertEquals("Messages(4)", SignedIn.title(phone.top()));

        // The title bar's right-hand text marks everything read: the title loses its count and no
        // badge shows.
        SignedIn.titleBar(phone.top()).getTextView(Gravity.RIGHT).performClick();
        phone.run(2500);
        assertEquals("Messages", SignedIn.title(phone.top()));
        assertEquals(Arrays.asList("", "", ""), counts(list, R.id.tv_num));
        View home = SignedIn.fragment(phone.top(), HomeFragmentSecond.class).getView();
        assertEquals(View.GONE, home.findViewById(R.id.iv_unread).getVisibility());
    }

    @Test
    public void aProjectShowsItsMessagesReadsThemAllAndOpensTheLinkedApp() {
        Phone phone = openProject(SignedIn.tab(SignedIn.main("10001"), 3), 2);
        assertEquals("Training(2)", SignedIn.title(phone.top()));
        RecyclerView records = phone.top().findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("New course: Workplace safety basics", "Course completed"), SignedIn.column(records, R.id.tv_title));
        assertEquals(Arrays.asList("Sign up before 1 November.", "You completed Reading a balance sheet."),
                SignedIn.column(records, R.id.tv_content));
        assertEquals("Sign up", SignedIn.column(records, R.id.tv_state).get(0));
        assertEquals(Arrays.asList(true, true), unread(records));

        // a load-more that finds no server ends, so pulling the list again reloads it
        SmartRefreshLayout refresh = phone.top().findViewById(R.id.refresh_layout);
        // Port 9 on the local host is expected to refuse, so the load-more fails and ends. The
        // base URL is restored before the refresh, which must then load the list again.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:9/");
        refresh.autoLoadMore();
        phone.run(1500);
        EasyHttp.getInstance().setBaseUrl(Backend.url());
        refresh.autoRefresh();
        phone.run(1500);
        assertTrue(phone.texts().contains("Course completed"));

        SignedIn.titleBar(phone.top()).getTextView(Gravity.RIGHT).performClick();
        phone.run(2500);
        assertEquals("Training", SignedIn.title(phone.top()));
        assertEquals(Arrays.asList(false, false), unread(records));

        records.getChildAt(0).performClick();
        phone.run(3000);
        assertTrue(phone.top() instanceof UniMPActivity);
        // The embedded app shows its app id first, and its third text carries the start arguments.
        // There, slashes come escaped as JSON writes them.
        assertEquals("appid: __UNI__EMPLOY_TRAIN", phone.texts().get(0));
        assertTrue(phone.texts().get(2).contains("\"redirectPath\":\"pages\\/plan\\/detail\""));

        // Two backs close the embedded app and the project screen. Only Training's two messages
        // were read, so 4 - 2 leaves "Messages(2)".
        back(back(phone));
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("Messages(2)", SignedIn.title(phone.top()));
        assertEquals(Arrays.asList("1", "1", ""), counts(projects(phone), R.id.tv_num));
    }

    /**
     * A visible isRead view marks a row as unread, so true means unread.
     */
    private static List<Boolean> unread(RecyclerView records) {
        List<Boolean> unread = new ArrayList<>();
        for (int i = 0; i < records.getChildCount(); i++) {
            unread.add(records.getChildAt(i).findViewById(R.id.isRead).getVisibility() == View.VISIBLE);
        }
        return unread;
    }

    @Test
    public void readingOneMessageLowersTheProjectsAndTheTabsCountByOne() {
        Phone phone = openProject(SignedIn.tab(SignedIn.main("10001"), 3), 2);
        RecyclerView records = phone.top().findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList(true, true), unread(records));

        // Opening the second record reads it alone. Training drops to 1, the tab to 4 - 1 = 3, and
        // the counts become 1, 1, 1.
        records.getChildAt(1).performClick();
        phone.run(2500);
        assertEquals("Training(1)", SignedIn.title(phone.top()));
        assertEquals(Arrays.asList(true, false), unread(records));

        back(phone);
        assertEquals("Messages(3)", SignedIn.title(phone.top()));
        assertEquals(Arrays.asList("1", "1", "1"), counts(projects(phone), R.id.tv_num));
    }
}
