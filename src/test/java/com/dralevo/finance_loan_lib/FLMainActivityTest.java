package com.dralevo.finance_loan_lib;

import static com.dralevo.finance_loan_lib.LoanPages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.share.com.Constants;
import app.share.com.okhttp.OkHttpUtils;

import com.dralevo.finance_loan_lib.ui.FLConsts;
import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.dralevo.finance_loan_lib.utils.SharepreUtil;
import com.zenraren.employee.Backend;
import com.zenraren.employee.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The loan library opened from its app tile: the seed's app "Loans" (start type 1, native screen) names
 * FLMainActivity, and RouterManager.intentToApp starts it with the class name, the extra "args" (the router item's
 * parameters as JSON, "null" for this item) and the signed-in employee's number as "userName". FLMainActivity signs in
 * as that channel user (userType keeps its default 2): 10001's loan user is the seed's LU1. The host's part: the user
 * granted the permissions, the phone has a network location fix, and its geocoder names the place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class FLMainActivityTest {
    private static final String ADDRESS = "北京市北京市东城区东长安街";

    /** The phone's geocoder service: every fix is on Dongchang'an Street, Beijing. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("北京市");
            address.setLocality("北京市");
            address.setSubLocality("东城区");
            address.setFeatureName("东长安街");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void freshServer() {
        LoanPages.freshServer();
    }

    @After
    public void mockModeOff() {
        Constants.isMockData = false;
        OkHttpUtils.getOkHttpClientBuilder().interceptors().clear();
    }

    private static int bannerPages(FLMainActivity activity) {
        ViewPager pager = (ViewPager) activity.mPageBinding.banner.getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static int headerIcon(FLMainActivity activity) {
        return shadowOf(activity.mParentPageBinding.commonHeaderContainer.getIv_menu_one().getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signsInAndShowsTheLoanHome() {
        FLMainActivity activity = LoanPages.openFromTile("10001");
        waitUntil(() -> "135,000.00".equals(activity.mPageBinding.tvLoanAmount.getText().toString())
                && activity.mPageBinding.tvNotice.getText().length() > 0
                && bannerPages(activity) == 2
                && activity.mPageBinding.ivAdvertise.getVisibility() == View.VISIBLE
                && headerIcon(activity) == R.drawable.financeloan_message_redpoint
                && !TextUtils.isEmpty(SharepreUtil.getLoginUserInfo(activity).getRealName()));

        // located, then signed in as the loan user the seed keeps for employee 10001
        assertEquals(ADDRESS, FLConsts.LOCATION);
        assertFalse(activity.isFinishing());
        assertEquals("LU1", app.share.com.okhttp.utils.SharepreUtil.getLoginUserInformation(activity).getUserId());
        assertFalse(app.share.com.okhttp.utils.SharepreUtil.getAuthorization().isEmpty());
        // the user's information, kept for the other loan pages
        assertEquals("13800000001", SharepreUtil.getLoginUserInfo(activity).getPhone());
        assertEquals("Zhang Wei", SharepreUtil.getLoginUserInfo(activity).getRealName());
        assertEquals(1, SharepreUtil.getLoginUserInfo(activity).getPayPwd());
        // two unread messages: the header's messages icon has its red point
        assertEquals(R.drawable.financeloan_message_redpoint, headerIcon(activity));
        // the rolling notice: the latest three loans paid out
        assertEquals(View.VISIBLE, activity.mPageBinding.layNotice.getVisibility());
        assertEquals("138****0004 borrowed 30,000.00    138****0001 borrowed 20,000.00    138****0001 borrowed 5,000.00",
                activity.mPageBinding.tvNotice.getText().toString());
        // credit lines 100,000 + 50,000 less the 15,000 still owed; lowest day rate; a loan to repay
        assertEquals("135,000.00", activity.mPageBinding.tvLoanAmount.getText().toString());
        assertEquals("0.030%", activity.mPageBinding.tvHintInformation.getText().toString());
        assertEquals(View.VISIBLE, activity.mPageBinding.tvRepayMoney.getVisibility());
        // the banner's two pictures and the floating picture
        assertEquals(2, bannerPages(activity));
        assertEquals(View.VISIBLE, activity.mPageBinding.ivAdvertise.getVisibility());
    }

    @Test
    public void eachEmployeeSeesTheirOwnLoanAccount() {
        FLMainActivity liuYang = LoanPages.openHome("10004");
        assertEquals("LU2", app.share.com.okhttp.utils.SharepreUtil.getLoginUserInformation(liuYang).getUserId());
        // credit line 80,000 less the 30,000 still owed
        assertEquals("50,000.00", liuYang.mPageBinding.tvLoanAmount.getText().toString());
        assertEquals("135,000.00", LoanPages.openHome("10001").mPageBinding.tvLoanAmount.getText().toString());

        // no loan user yet: the loan server makes one without a mobile number and asks to bind one; the home closes
        FLMainActivity wangFang = LoanPages.openFromTile("10003");
        waitUntil(wangFang::isFinishing);
    }

    @Test
    public void mockModeAnswersFromTheAssets() {
        SignedIn.as("10001");
        Constants.isMockData = true;
        Backend.stop();
        FLMainActivity activity = LoanPages.tapTile();
        waitUntil(() -> "88,888.00".equals(activity.mPageBinding.tvLoanAmount.getText().toString())
                && activity.mPageBinding.tvNotice.getText().length() > 0
                && bannerPages(activity) == 1
                && headerIcon(activity) == R.drawable.financeloan_message_redpoint
                && "13900000000".equals(SharepreUtil.getLoginUserInfo(activity).getPhone()));

        assertFalse(activity.isFinishing());
        assertEquals("MOCK-U1", app.share.com.okhttp.utils.SharepreUtil.getLoginUserInformation(activity).getUserId());
        assertEquals("13900000000", SharepreUtil.getLoginUserInfo(activity).getPhone());
        assertEquals(R.drawable.financeloan_message_redpoint, headerIcon(activity));
        assertEquals("Mock notice: 139****0000 borrowed 8,888.00", activity.mPageBinding.tvNotice.getText().toString());
        assertEquals("88,888.00", activity.mPageBinding.tvLoanAmount.getText().toString());
        assertEquals("0.088%", activity.mPageBinding.tvHintInformation.getText().toString());
        assertEquals(View.GONE, activity.mPageBinding.tvRepayMoney.getVisibility());
        assertEquals(1, bannerPages(activity));
    }
}
