/*
 * Tests the contacts tab and the org chart reached from it, after logging in as user 10001.
 * Screens are read as lists of row texts through MainScreen.rows, and rows are tapped with
 * MainScreen.tapRow. The tests cover the tab's summary, walking the chart down by rows and back up
 * by its breadcrumb tabs and the back key, a colleague's card that adds her to the usual contacts
 * and dials her, and a member whose number is hidden. Expected lists compare in display order, so
 * a change in the order of the seed data fails them.
 */
package com.zenraren.employee;

import static com.zenraren.employee.MainScreen.rows;
import static com.zenraren.employee.MainScreen.tapRow;
import static com.zenraren.employee.Phone.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.library.SuperTextView;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.framework.FrameWorkActivity;
import com.zenraren.employee.ui.activity.framework.MemberInfoActivity;
import com.zenraren.employee.ui.fragment.ContactsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ContactsTest {
    private Phone phone;

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }

    /**
     * Wraps Arrays.asList so nested expected rows stay short; List equality holds only for the
     * same elements in the same order.
     */
    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return Arrays.asList(items);
    }

    @Test
    public void contactsTabShowsMyCompanyDepartmentsAndUsualContacts() {
        phone = MainScreen.logIn("10001");
        View page = MainScreen.tab(phone, MainScreen.CONTACTS, ContactsFragment.class);

        assertEquals("North Harbour Holdings", MainScreen.text(page, R.id.tv_company));
        // The department names in ll_depart_list are compared in order, so a reordered list fails.
        assertEquals(list("General Office", "Sales Department"), texts(page.findViewById(R.id.ll_depart_list)));
        // Each usual contact is one row of name and title.
        assertEquals(list(list("Li Na", "Finance Manager"), list("Liu Yang", "Plant Manager")),
                rows(page.findViewById(R.id.recycler_view)));
    }

    @Test
    public void orgChartGoesDownToMembersAndBackUpByItsTabs() {
        phone = MainScreen.logIn("10001");
        View page = MainScreen.tab(phone, MainScreen.CONTACTS, ContactsFragment.class);
        page.findViewById(R.id.group_layout1).performClick();
        phone.run(1500);
        assertTrue(phone.top() instanceof FrameWorkActivity);
        RecyclerView companies = phone.top().findViewById(R.id.frame_company_list);
        RecyclerView depts = phone.top().findViewById(R.id.frame_depart_list);
        RecyclerView tabs = phone.top().findViewById(R.id.tab_recycler_view);
        // Each company row has a single text, unlike member rows.
        assertEquals(list(list("North Harbour Holdings"), list("North Harbour Cement Co."), list("North Harbour Logistics Co.")),
                rows(companies));

        // Tapping a company shows the department list inside the same FrameWorkActivity instead of
        // opening a new screen.
        tapRow(phone, companies, 0);
        assertEquals(View.VISIBLE, depts.getVisibility());
        // The bracketed number counts a department's entries. For example, the second department's
        // (2) is one section plus one direct member, as the next tap shows.
        assertEquals(list(list("General Office(1)"), list("Finance Department(2)")), rows(depts));

        tapRow(phone, depts, 1);
        assertEquals(list(list("Accounting Section(1)"), list("Li Na", "Finance Manager")), rows(depts));
        // Each step down adds a breadcrumb tab: two fixed tabs, then the company, then the
        // department, four in all.
        assertEquals(list(list("Contacts"), list("Group"), list("North Harbour Holdings"), list("Finance Department")), rows(tabs));

        tapRow(phone, depts, 0);
        // Member rows inside a section carry an index letter before the name and title, giving
        // three texts per row.
        assertEquals(list(list("W", "Wang Fang", "Accountant")), rows(depts));

        // the company's tab takes the chart back up to the company's departments
        tapRow(phone, tabs, 2);
        // Tabs after the tapped one are dropped, so tapping index 2 keeps three tabs.
        assertEquals(list(list("Contacts"), list("Group"), list("North Harbour Holdings")), rows(tabs));
        assertEquals(list(list("General Office(1)"), list("Finance Department(2)")), rows(depts));

        // back goes up to the companies, then leaves the chart
        phone.top().onBackPressed();
        phone.run(1500);
        // The first back press stays in FrameWorkActivity and swaps the lists back; only the
        // second leaves the chart.
        assertEquals(View.VISIBLE, companies.getVisibility());
        assertEquals(View.GONE, depts.getVisibility());
        phone.top().onBackPressed();
        phone.run(500);
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void colleagueCardShowsDetailsAddsToUsualContactsAndDials() {
        phone = MainScreen.logIn("10001");
        View page = MainScreen.tab(phone, MainScreen.CONTACTS, ContactsFragment.class);
        // Chen Jing from the org chart: Cement Co. > Production Department
        page.findViewById(R.id.group_layout1).performClick();
        phone.run(1500);
        // The indexes follow the seed data: the second company, its first department, then that
        // department's second row, which is a member.
        tapRow(phone, phone.top().findViewById(R.id.frame_company_list), 1);
        RecyclerView depts = phone.top().findViewById(R.id.frame_depart_list);
        tapRow(phone, depts, 0);
        tapRow(phone, depts, 1);
        assertTrue(phone.top() instanceof MemberInfoActivity);
        // containsAll ignores order and extra texts, so labels on the card besides these do not
        // matter.
        List<String> card = phone.texts();
        assertTrue(card.containsAll(list("Chen Jing", "North Harbour Cement Co.", "Production Department", "Process Engineer",
                "13800000005", "chen.jing@north-harbour.example")));

        ((SuperTextView) phone.top().findViewById(R.id.phone)).getRightIconIV().performClick();
        phone.run(1500);
        // Only the newest intent in phone.outside() is checked, so earlier entries do not affect
        // the test.
        Intent dial = phone.outside().get(phone.outside().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent must carry a tel: Uri with the number shown on the card.
        assertEquals(Uri.parse("tel:13800000005"), dial.getData());

        // she is now among the usual contacts on the contacts tab
        phone.top().finish();
        phone.run(300);
        phone.top().finish();
        phone.run(1500);
        // The newly added contact comes last and, unlike the two seed contacts, its row starts
        // with an index letter.
        assertEquals(list(list("Li Na", "Finance Manager"), list("Liu Yang", "Plant Manager"), list("C", "Chen Jing", "Process Engineer")),
                rows(page.findViewById(R.id.recycler_view)));
    }

    @Test
    public void hiddenNumberStaysHiddenAndCannotBeDialled() {
        phone = MainScreen.logIn("10001");
        View page = MainScreen.tab(phone, MainScreen.CONTACTS, ContactsFragment.class);
        page.findViewById(R.id.group_layout1).performClick();
        phone.run(1500);
        tapRow(phone, phone.top().findViewById(R.id.frame_company_list), 0);
        RecyclerView depts = phone.top().findViewById(R.id.frame_depart_list);
        // Second department, then its first section, then that section's first member: the same
        // member the org chart test reaches.
        tapRow(phone, depts, 1);
        tapRow(phone, depts, 0);
        tapRow(phone, depts, 0);
        assertTrue(phone.top() instanceof MemberInfoActivity);
        List<String> card = phone.texts();
        assertTrue(card.toString(), card.contains("Wang Fang") && card.contains("Hidden"));
        // Every text is searched for the number as a substring, so it cannot appear even inside a
        // longer string.
        assertTrue(card.stream().noneMatch(t -> t.contains("13800000003")));
        // With the dial icon GONE, the card offers nothing to tap to dial.
        assertEquals(View.GONE, ((SuperTextView) phone.top().findViewById(R.id.phone)).getRightIconIV().getVisibility());
    }
}
