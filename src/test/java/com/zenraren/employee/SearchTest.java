/*
 * Drives the contacts search through the real screens, all at one fixed screen size. Each test
 * logs in, reaches a search screen (the search page from the contacts tab, or the employee search
 * list started directly), types a key and fires the keyboard's search action. It then reads row
 * titles, coloured spans and texts from the RecyclerViews of the all, people and company pages.
 * page() finds those pages among the fragments of SearchPageActivity. The phone field carries the
 * session from the opening helper to closeApp, which shuts it down after every test.
 */
package com.zenraren.employee;

import static com.zenraren.employee.MainScreen.row;
import static com.zenraren.employee.MainScreen.rows;
import static com.zenraren.employee.MainScreen.tapRow;
import static com.zenraren.employee.Phone.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.SearchListActivity;
import com.zenraren.employee.ui.activity.SearchPageActivity;
import com.zenraren.employee.ui.activity.framework.FrameWorkActivity;
import com.zenraren.employee.ui.activity.framework.MemberInfoActivity;
import com.zenraren.employee.ui.fragment.ContactsFragment;
import com.zenraren.employee.ui.fragment.contacts.SearchAllFragment;
import com.zenraren.employee.ui.fragment.contacts.SearchCompanyFragment;
import com.zenraren.employee.ui.fragment.contacts.SearchPeopleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every test here uses one configuration, 360 by 720 dp at xhdpi, so the lists are laid out the
 * same way on each run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SearchTest {
    /**
     * Set by searchPage() or by the test itself when it logs in. It stays null if a test fails
     * before that, which is why closeApp checks it.
     */
    private Phone phone;

    @After
    public void closeApp() {
        // Without this check, a failure before login would be hidden behind a NullPointerException
        // in the @After method.
        if (phone != null) {
            phone.shutDown();
        }
    }

    /**
     * Arrays.asList gives a fixed-size list whose equals compares elements in order with any List,
     * so the asserts can compare it directly against the ArrayList from names(). Nesting works
     * too: list(list(...)) builds the list of row texts that rows() is checked against.
     */
    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return Arrays.asList(items);
    }

    /** From the contacts tab: a tap on the search box opens the search page. */
    private void searchPage() {
        phone = MainScreen.logIn("10001");
        View contacts = MainScreen.tab(phone, MainScreen.CONTACTS, ContactsFragment.class);
        // The contacts tab's search box is clicked, not typed into: the click is what leads to
        // SearchPageActivity.
        contacts.findViewById(R.id.clear_edit).performClick();
        phone.run(1000);
        assertTrue(phone.top() instanceof SearchPageActivity);
    }

    /** Types the key in the search box and presses the keyboard's search key. */
    private static void search(Phone phone, String key) {
        // Reads the box from whatever screen is on top, so the same helper serves
        // SearchPageActivity and SearchListActivity.
        EditText box = phone.top().findViewById(R.id.clear_edit);
        box.setText(key);
        // IME_ACTION_SEARCH plays the part of the keyboard's search key after the text is set. The
        // 2000 ms run that follows gives results time to bind before the caller reads the lists.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.run(2000);
    }

    /**
     * Casts the top screen to SearchPageActivity, so calling this on another screen fails with
     * ClassCastException. It returns the view of the first attached fragment of the given class.
     * An AssertionError naming the class is thrown when none is attached.
     */
    private static View page(Phone phone, Class<?> fragment) {
        for (Fragment f : ((SearchPageActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /** The names of the list's rows (the title of each). */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Counts from the adapter rather than from laid-out children, so every item the adapter
        // holds is named, relying on row() for each position's view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(title(list, i).toString());
        return names;
    }

    private static CharSequence title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText();
    }

    /** The parts of the text shown in colour. */
    private static List<String> highlighted(CharSequence text) {
        // Returns an empty list when the text is plain (not Spanned) or carries no
        // ForegroundColorSpan. Example: a title with a colour span over characters 0 to 2 yields
        // one entry holding those first two characters.
        List<String> parts = new ArrayList<>();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                parts.add(text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
            }
        }
        return parts;
    }

    @Test
    public void searchFindsPeopleByNameOrDepartmentAndCompaniesWithTheKeyHighlighted() {
        searchPage();
        search(phone, "ha");
        View all = page(phone, SearchAllFragment.class);
        RecyclerView people = all.findViewById(R.id.search_people_recycleview);
        RecyclerView companies = all.findViewById(R.id.search_company_recycleview);
        // at most three of each here
        assertEquals(list("Zhang Wei", "Zhao Lei", "Sun Hao"), names(people));
        // Row 0 colours a lowercase "ha" and row 2 a capital "Ha", so matching ignores case while
        // the colour keeps the title's own letters.
        assertEquals(list("ha"), highlighted(title(people, 0)));
        assertEquals(list("Ha"), highlighted(title(people, 2)));
        assertEquals(list("North Harbour Holdings", "North Harbour Cement Co.", "North Harbour Logistics Co."), names(companies));
        assertEquals(list("Ha"), highlighted(title(companies, 0)));

        // by department, on the people tab, which "more people" opens
        search(phone, "Warehouse");
        all.findViewById(R.id.search_more_people).performClick();
        phone.run(500);
        // Position 1 of the search ViewPager is the people tab. "More people" switches to it
        // instead of opening a new screen.
        assertEquals(1, ((ViewPager) phone.top().findViewById(R.id.search_viewpager)).getCurrentItem());
        RecyclerView found = page(phone, SearchPeopleFragment.class).findViewById(R.id.recycler_view);
        assertEquals(list("Ma Jun", "Hu Bin", "Guo Qiang", "He Ping", "Lin Tao", "Luo Xin", "Zheng Yu", "Liang Chen", "Song Jie",
                "Xie Lan", "Tang Ming", "Han Bo", "Feng Li", "Deng Hui"), names(found));
        // A people row's texts are the initial, the name, then company and position joined by " ·
        // ".
        assertEquals(list("M", "Ma Jun", "North Harbour Logistics Co. · Warehouse Supervisor"), texts(row(found, 0)));

        tapRow(phone, found, 1);
        assertTrue(phone.top() instanceof MemberInfoActivity);
        // The member screen shows the tapped person's name, department and mobile number.
        assertTrue(phone.texts().containsAll(list("Hu Bin", "Warehouse Department", "13800000010")));

        // a company found opens in the org chart; its first tab closes the chart and the search
        phone.top().finish();
        phone.run(500);
        search(phone, "logistics");
        // companies is still the view read at the start of the test; after the new search its
        // first row is the logistics company.
        tapRow(phone, companies, 0);
        assertTrue(phone.top() instanceof FrameWorkActivity);
        // rows() gives each row's texts: two department rows with their member counts in brackets,
        // then a member row (initial, name, position).
        assertEquals(list(list("Transport Department(1)"), list("Warehouse Department(14)"), list("Z", "Zhou Min", "Driver")),
                rows(phone.top().findViewById(R.id.frame_depart_list)));
        tapRow(phone, phone.top().findViewById(R.id.tab_recycler_view), 0);
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyState() {
        searchPage();
        // A key that matches nothing must give the same message on all three pages.
        search(phone, "xyz");
        String empty = "No results for \"xyz\"";
        assertTrue(texts(page(phone, SearchAllFragment.class)).contains(empty));
        assertTrue(texts(page(phone, SearchPeopleFragment.class)).contains(empty));
        assertTrue(texts(page(phone, SearchCompanyFragment.class)).contains(empty));
    }

    @Test
    public void secondPageOfPeopleAppends() {
        searchPage();
        View companyPage = page(phone, SearchCompanyFragment.class);
        // a pull-up before any search has no page to follow
        ((SmartRefreshLayout) companyPage.findViewById(R.id.refresh_layout)).autoLoadMore();
        phone.run(500);

        // "100" matches 22 people, so the first page holds 20 and a second page holds the
        // remaining 2.
        search(phone, "100");
        View peoplePage = page(phone, SearchPeopleFragment.class);
        RecyclerView people = peoplePage.findViewById(R.id.recycler_view);
        List<String> first = names(people);
        assertEquals(20, first.size());
        assertEquals("Zhang Wei", first.get(0));

        ((SmartRefreshLayout) peoplePage.findViewById(R.id.refresh_layout)).autoLoadMore();
        phone.run(2000);
        List<String> both = names(people);
        assertEquals(22, both.size());
        // The first 20 rows keep their order: the second page is appended, not swapped in.
        assertEquals(first, both.subList(0, 20));
        assertEquals(list("Feng Li", "Deng Hui"), both.subList(20, 22));
    }

    @Test
    public void employeeSearchListPagesOnLoadMore() {
        phone = MainScreen.logIn("10001");
        // nothing in the app opens this screen: it is started here directly
        phone.top().startActivity(new Intent(phone.top(), SearchListActivity.class));
        phone.run(1000);
        assertTrue(phone.top() instanceof SearchListActivity);
        SmartRefreshLayout refresh = phone.top().findViewById(R.id.refresh_layout);
        // Pull-up before any search, as on the search page; only that it does not throw matters
        // here.
        refresh.autoLoadMore();
        phone.run(500);

        search(phone, "100");
        RecyclerView people = phone.top().findViewById(R.id.recycler_view);
        // refresh is the view read before the search; it still drives paging of the list that the
        // search filled.
        assertEquals(20, people.getAdapter().getItemCount());
        refresh.autoLoadMore();
        phone.run(2000);
        List<String> names = names(people);
        assertEquals(22, names.size());
        assertEquals(list("Zhang Wei", "Li Na"), names.subList(0, 2));
        assertEquals(list("Feng Li", "Deng Hui"), names.subList(20, 22));
    }
}
