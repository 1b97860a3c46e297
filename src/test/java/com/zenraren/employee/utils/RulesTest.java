/*
 * Unit-checks the utilities and models the app relies on: click debouncing, mapping network info
 * to types, an Rx countdown, ChannelItem parcel and JSON round trips, and cache size and deletion.
 * Time is virtual in every time-based test: Robolectric's system clock drives the debounce, and a
 * TestScheduler installed as the Rx computation scheduler drives the countdown. The main looper is
 * idled so that main-thread deliveries run.
 */
package com.zenraren.employee.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.model.RouterModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Rules of the models and utils that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The countdown test replaces the computation scheduler globally; resetting after each test
     * keeps that TestScheduler from leaking into other tests.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void antiShakeRefusesASecondClickOnTheSameViewWithinOneSecond() {
        View view = new View(RuntimeEnvironment.getApplication());
        View other = new View(RuntimeEnvironment.getApplication());
        // Trace: the first click at 0 ms is valid, a click at 999 ms on the same view is refused,
        // another view is unaffected, and at 1000 ms the first view is valid again, so the window
        // is under one second and kept per view.
        assertFalse(AntiShakeUtils.isInvalidClick(view));
        ShadowSystemClock.advanceBy(999, TimeUnit.MILLISECONDS);
        assertTrue(AntiShakeUtils.isInvalidClick(view));
        assertFalse(AntiShakeUtils.isInvalidClick(other));
        ShadowSystemClock.advanceBy(1, TimeUnit.MILLISECONDS);
        assertFalse(AntiShakeUtils.isInvalidClick(view));
    }

    @Test
    public void netTypeValuesAreTheNoticeBarTypes() {
        // NoticeBar.NoticeBarType: NET_ERROR -1 (shows the bar), NET_WIFI 1, NET_MOBILE 2
        assertEquals(-1, NetworkUtils.getNetType(null).value);
        // A Wi-Fi info that is not connected maps to NONE, not to the Wi-Fi type.
        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED);
        assertEquals(NetworkUtils.NetType.NONE, NetworkUtils.getNetType(lost));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        assertEquals(1, NetworkUtils.getNetType(wifi).value);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        assertEquals(2, NetworkUtils.getNetType(mobile).value);
    }

    @Test
    public void countdownTicksEverySecondUpToAndIncludingTheCountOnTheMainThread() {
        TestScheduler scheduler = new TestScheduler();
        // Every Rx operator that uses the computation scheduler now runs on virtual time, which
        // advanceTimeBy moves forward.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        List<Long> ticks = new ArrayList<>();
        RxJavaUtils.intervalRange(3, tick -> {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            ticks.add(tick);
        });
        // The first tick comes at once, so after 2 virtual seconds the ticks are 0, 1 and 2, three
        // in all.
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS);
        // The ticks are observed on the main thread, so they are only delivered when the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ticks.size());
        // A further 10 seconds adds only tick 3: a count of 3 means ticks 0 through 3 inclusive,
        // and the sequence then ends.
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0, 1, 2, 3]", ticks.toString());
    }

    @Test
    public void channelItemKeepsItsIdentityAndJumpFieldsAcrossParcelAndJson() {
        ChannelItem item = new ChannelItem();
        item.setId("42");
        item.setStartType(3);
        item.setStartUriAndroid("com.sytalix.finance.activity.MainActivity");
        item.setClassNameAndroid("com.sytalix.finance.base.FinanceRouterManager");
        item.setMethodNameAndroid("startActivity");
        item.setDomain("wallet.example");

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts at the first written field.
        parcel.setDataPosition(0);
        ChannelItem copy = ChannelItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(item, copy);
        // A parcelled item reports item type 1.
        assertEquals(1, copy.getItemType());
        ChannelItem label = new ChannelItem();
        // Two freshly built items with no fields set still compare unequal.
        assertFalse(label.equals(new ChannelItem()));

        // Serialising the ChannelItem and parsing it as a RouterModel carries the start type, URI,
        // class, method and domain across, so the two classes share these JSON field names.
        RouterModel router = JSON.parseObject(JSON.toJSONString(copy), RouterModel.class);
        assertEquals(3, router.getStartType());
        assertEquals("com.sytalix.finance.activity.MainActivity", router.getStartUriAndroid());
        assertEquals("com.sytalix.finance.base.FinanceRouterManager", router.getClassNameAndroid());
        assertEquals("startActivity", router.getMethodNameAndroid());
        assertEquals("wallet.example", router.getDomain());
    }

    @Test
    public void cacheSizeCountsNestedFilesAndDeleteDirRemovesThem() throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rules");
        File nested = new File(dir, "a/b");
        assertTrue(nested.mkdirs());
        write(new File(dir, "one"), 1000);
        write(new File(nested, "two"), 2048);
        // 1000 bytes at the top plus 2048 bytes two folders down gives 3048, so getFolderSize
        // descends into subfolders.
        assertEquals(3048, GlideCacheUtils.getInstance().getFolderSize(dir));
        // 3048 / 1024 = 2.9765..., rounded to two decimals and shown as "2.98KB".
        assertEquals("2.98KB", GlideCacheUtils.getInstance().getFormatSize(3048));
        assertTrue(FileUtil.deleteDir(dir));
        assertFalse(dir.exists());
        // A folder that no longer exists counts as 0 bytes rather than throwing.
        assertEquals(0, GlideCacheUtils.getInstance().getFolderSize(dir));
    }

    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the given number of zero bytes, so the file length equals bytes exactly.
            out.write(new byte[bytes]);
        }
    }
}
