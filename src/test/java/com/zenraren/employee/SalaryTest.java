/*
 * Checks the salary list reached from the me tab: its first page of ten slips, a second page added
 * by load-more, and the detail opened from a row. The detail's sections are read as text,
 * including the old and new earnings formats, which are chosen by the slip's verify date. The
 * screen size is fixed by qualifiers so every run lays out the same screen.
 */
package com.zenraren.employee;

import static com.zenraren.employee.MainScreen.rows;
import static com.zenraren.employee.MainScreen.tapRow;
import static com.zenraren.employee.Phone.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenraren.employee.ui.activity.usercenter.SalaryDetailActivity;
import com.zenraren.employee.ui.activity.usercenter.SalaryListActivity;
import com.zenraren.employee.ui.fragment.MeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SalaryTest {
    private Phone phone;

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, which is only used here to compare for equality.
     */
    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return Arrays.asList(items);
    }

    /** The me tab's salary entry. */
    private void salaryList(String empNo) {
        phone = MainScreen.logIn(empNo);
        // Opens the me tab and waits for its MeFragment page, where the salary entry is clicked.
        View page = MainScreen.tab(phone, MainScreen.ME, MeFragment.class);
        page.findViewById(R.id.salary_information).performClick();
        phone.run(1500);
        assertTrue(phone.top() instanceof SalaryListActivity);
    }

    /** The slip opened from the list row: its head, earnings rows, deduction rows, remark. */
    private static List<List<String>> slip(Phone phone, RecyclerView slips, int position) {
        // Reads the sections in a fixed order: head, earnings, deductions, remark. Finishing the
        // detail and running 500 ms lets Phone pop it and resume the list, so the next call can
        // tap another row.
        tapRow(phone, slips, position);
        assertTrue(phone.top() instanceof SalaryDetailActivity);
        List<List<String>> slip = list(texts(phone.top().findViewById(R.id.salary_detail_top_layout)),
                texts(phone.top().findViewById(R.id.salary_detail_should_layout)),
                texts(phone.top().findViewById(R.id.salary_detail_debet_layout)),
                texts(phone.top().findViewById(R.id.salary_detail_remark)));
        phone.top().finish();
        phone.run(500);
        return slip;
    }

    @Test
    public void salarySlipsPageAndOpenWithTheirItems() {
        salaryList("10001");
        RecyclerView slips = phone.top().findViewById(R.id.salary_recyclerview);
        List<List<String>> rows = rows(slips);
        assertEquals(10, rows.size());
        // The net pay is gross minus deductions: 9010.00 − 1440.30 = 7569.70.
        assertEquals(list("10", "Net pay (CNY)", "2020-11-10 10:00:00", "7569.70", "Gross: 9010.00", "Deductions: 1440.30"), rows.get(0));

        ((SmartRefreshLayout) phone.top().findViewById(R.id.refresh_layout)).autoLoadMore();
        phone.run(2000);
        List<List<String>> all = rows(slips);
        assertEquals(12, all.size());
        assertEquals(rows, all.subList(0, 10));
        // 9250.00 − 1427.50 = 7822.50.
        assertEquals(list("11", "Net pay (CNY)", "2019-12-10 10:00:00", "7822.50", "Gross: 9250.00", "Deductions: 1427.50"), all.get(11));

        List<List<String>> slip = slip(phone, slips, 0);
        assertTrue(slip.get(0).containsAll(list("10", "¥7569.70")));
        // Earnings add up to the gross: 6700 + 710 + 1300 + 300 = 9010.00. Deductions 1020 + 0 +
        // 150 + 270.30 = 1440.30 match the list row.
        assertEquals(list("Position salary", "¥6700.00", "Monthly bonus", "¥710.00", "Monthly performance pay", "¥1300.00",
                "Additional pay", "¥300.00", "Gross pay", "¥9010.00"), slip.get(1));
        assertEquals(list("Social insurance", "¥1020.00", "Attendance deduction", "¥0.00", "Other deductions", "¥150.00",
                "Income tax", "¥270.30"), slip.get(2));
        assertEquals(list("Paid on 2020-11-15"), slip.get(3));
    }

    @Test
    public void slipFormatFollowsItsVerifyDate() {
        salaryList("10001");
        RecyclerView slips = phone.top().findViewById(R.id.salary_recyclerview);
        // April 2020, verified 2020-05-10: the new format (no performance shares)
        assertEquals(list("Position salary", "¥6700.00", "Monthly bonus", "¥650.00", "Monthly performance pay", "¥1300.00",
                "Additional pay", "¥300.00", "Gross pay", "¥8950.00"), slip(phone, slips, 6).get(1));
        // March 2020, verified 2020-04-10: the old format
        List<List<String>> old = slip(phone, slips, 7);
        // The old format has its own rows and order, including the two performance shares: 6500 +
        // 1200 + 300 + 540 + 400 + 350 = 9290.00.
        assertEquals(list("Base salary", "¥6500.00", "Monthly performance pay", "¥1200.00", "Additional pay", "¥300.00",
                "Monthly bonus", "¥540.00", "Personal performance", "¥400.00", "Department performance", "¥350.00",
                "Gross pay", "¥9290.00"), old.get(1));
        assertEquals(list("Social insurance", "¥980.00", "Attendance deduction", "¥0.00", "Other deductions", "¥120.00",
                "Income tax", "¥278.70"), old.get(2));
    }
}
