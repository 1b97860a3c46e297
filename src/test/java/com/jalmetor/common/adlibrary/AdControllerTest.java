/*
 * Checks that the ad controller fetches its list from the test backend once and answers later
 * requests by position from what it kept. ads() wraps the callback API: it stores the list in an
 * AtomicReference and returns what Backend.await gives back, while onError throws so any failure
 * fails the test.
 */
package com.jalmetor.common.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zenraren.employee.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    private static List<AdvertListModel.AdverModel> ads(String adType) {
        AtomicReference<List<AdvertListModel.AdverModel>> result = new AtomicReference<>();
        AdController.getInstance().getADData(RuntimeEnvironment.getApplication(), "employee", "", adType, new AdCallBack() {
            @Override
            public void adList(List<AdvertListModel.AdverModel> adList) {
                result.set(adList);
            }

            @Override
            public void onError(String s) {
                // Throwing here turns a backend error into a test failure instead of a null list.
                throw new AssertionError(s);
            }
        });
        return Backend.await(result);
    }

    @Test
    public void adsAreFetchedOnceAndSplitByPosition() {
        Backend.server();
        List<AdvertListModel.AdverModel> wallet = ads("AD_WALLET");
        assertEquals(1, wallet.size());
        assertEquals("Salary credit", wallet.get(0).getTitle());

        // With the server stopped, the later calls can succeed only from the first fetch.
        // assertSame requires the very same list object, not a fresh copy.
        Backend.stop();
        assertEquals("Update your profile", ads("AD_MYINFO").get(0).getTitle());
        assertSame(wallet, ads("AD_WALLET"));
    }
}
