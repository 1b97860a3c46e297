/*
 * Robolectric tests of the me tab on a fixed 360x720 dp xhdpi screen. The first test checks the
 * profile and balances, toggles their masking, and opens each entry screen in turn through
 * opens(), which returns to the tab after each one. The second test goes to personal info, picks a
 * generated PNG in the picture selector, and checks that the uploaded file matches it byte for
 * byte. It then edits two account fields through their dialogs and reopens the page to see all
 * values kept. closeApp shuts the phone down after each test.
 */
package com.zenraren.employee;

import static com.zenraren.employee.Phone.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ListActivity;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalmetor.common.utils.MMKVUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zenraren.employee.config.ApiConstant;
import com.zenraren.employee.ui.activity.MainActivity;
import com.zenraren.employee.ui.activity.usercenter.AccountSafeActivity;
import com.zenraren.employee.ui.activity.usercenter.PersonalActivity;
import com.zenraren.employee.ui.activity.usercenter.SalaryListActivity;
import com.zenraren.employee.ui.activity.usercenter.SettingActivity;
import com.zenraren.employee.ui.fragment.MeFragment;
import com.zenraren.employee.viewmodel.UserInfoViewModel;
import com.zenraren.employee.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.After;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Fixed screen qualifiers give every run the same layout size and density.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MeTest {
    private Phone phone;

    /**
     * phone stays null if the test fails before logging in, hence the check.
     */
    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }
    /**
     * JUnit creates the folder for each test and deletes it afterwards, so the generated picture
     * does not outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return Arrays.asList(items);
    }

    /** Taps the view of the me tab; the screen it opens is on top, then left again. */
    private static Class<?> opens(Phone phone, View page, int id) {
        // opens taps the view and records the class on top after 1500 ms. It closes that screen
        // unless the main activity is still on top, so the next call starts from the me tab again.
        // A tap that opens nothing returns MainActivity.class.
        page.findViewById(id).performClick();
        phone.run(1500);
        Class<?> opened = phone.top().getClass();
        if (!(phone.top() instanceof MainActivity)) {
            phone.top().finish();
            phone.run(500);
        }
        return opened;
    }

    @Test
    public void meTabShowsProfileAndBalancesAndOpensItsEntries() {
        phone = MainScreen.logIn("10001");
        View page = MainScreen.tab(phone, MainScreen.ME, MeFragment.class);
        assertEquals("Zhang Wei", MainScreen.text(page, R.id.tv_name));
        assertEquals("North Harbour Holdings  General Office", MainScreen.text(page, R.id.tv_des));
        assertEquals("1280.50", MainScreen.text(page, R.id.money));
        assertEquals("5000.00", MainScreen.text(page, R.id.financial));

        // the eye hides the balances, and shows them again
        page.findViewById(R.id.my_wallet).performClick();
        phone.run(600);
        assertEquals("****", MainScreen.text(page, R.id.money));
        assertEquals("****", MainScreen.text(page, R.id.financial));
        // my_wallet toggles masking: the first tap shows "****" in both balances, and a second tap
        // brings back the numbers.
        page.findViewById(R.id.my_wallet).performClick();
        phone.run(600);
        assertEquals("1280.50", MainScreen.text(page, R.id.money));

        assertEquals(PersonalActivity.class, opens(phone, page, R.id.rlInfo));
        assertEquals(SalaryListActivity.class, opens(phone, page, R.id.salary_information));
        assertEquals(AccountSafeActivity.class, opens(phone, page, R.id.user_security));
        assertEquals(SettingActivity.class, opens(phone, page, R.id.my_setting));
        page.findViewById(R.id.app_download).performClick();
        phone.run(500);
        assertTrue(phone.top() instanceof WebViewActivity);
        assertEquals(ApiConstant.APP_DOWNLOAD_URL, phone.top().getIntent().getStringExtra(WebViewActivity.URL));
        phone.top().finish();
        phone.run(500);

        // the balances open the wallet through the lock gate and the router
        page.findViewById(R.id.ll_wallet).performClick();
        // Only the package prefix of the screen reached is checked, after 3000 ms for the lock
        // gate and router to pass.
        phone.run(3000);
        assertTrue(String.valueOf(phone.top()), phone.top().getClass().getName().startsWith("com.sytalix.finance."));
    }

    /**
     * Writes a 64x64 RGB image filled with a single colour as me.png, a known file to compare the
     * upload against.
     */
    private static File png(File dir) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0x3366cc);
        File file = new File(dir, "me.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Proxy.NO_PROXY connects straight to the local server. The loop copies 8 KB at a time and
     * stops when read returns -1 at end of stream.
     */
    private static byte[] download(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * Taps a row, waits 300 ms for its edit dialog, types the value into its username field and
     * confirms. The 1500 ms wait covers the save.
     */
    private static void edit(Phone phone, int row, String value) {
        phone.top().findViewById(row).performClick();
        phone.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.username)).setText(value);
        dialog.findViewById(R.id.confirm).performClick();
        phone.run(1500);
    }

    @Test
    public void personalInfoChangesAvatarWechatAndQq() throws Exception {
        File picture = png(folder.newFolder("Pictures"));
        // The selector is pointed at the temporary Pictures folder through a system property. The
        // finally block clears it so other tests never see it.
        System.setProperty(PictureSelectorActivity.DIR_PROPERTY, picture.getParent());
        try {
            phone = MainScreen.logIn("10001");
            View page = MainScreen.tab(phone, MainScreen.ME, MeFragment.class);
            page.findViewById(R.id.rlInfo).performClick();
            phone.run(1500);
            assertTrue(phone.top() instanceof PersonalActivity);
            List<String> info = phone.texts();
            assertTrue(info.containsAll(list("Zhang Wei", "10001", "13800000001", "North Harbour Holdings", "General Office",
                    "Office Director", "zhangwei_nh", "100001")));

            // the avatar: picked in the picture selector, uploaded, and kept as the user's photo
            phone.top().findViewById(R.id.head_image).performClick();
            // The head image opens the picture selector, which is a ListActivity; its first entry
            // is the generated PNG.
            phone.run(500);
            assertTrue(phone.top() instanceof PictureSelectorActivity);
            ListView pictures = ((ListActivity) phone.top()).getListView();
            // performItemClick needs a view, so the first row is built through the adapter's
            // getView; position 0, id 0.
            pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
            phone.run(3000);
            assertTrue(phone.top() instanceof PersonalActivity);
            // The new photo URL is read from the activity's UserInfoViewModel and must point under
            // the backend's files/upload/ path.
            String photo = ViewModelProviders.of((FragmentActivity) phone.top()).get(UserInfoViewModel.class).user.get().getPhotoUrl();
            assertTrue(photo, photo.startsWith(Backend.url() + "files/upload/"));
            assertArrayEquals(Files.readAllBytes(picture.toPath()), download(photo));
            assertEquals(photo, MMKVUtils.getInstance(phone.top()).getString("user_head", ""));

            edit(phone, R.id.wechat, "zw_harbour");
            edit(phone, R.id.qq, "7654321");
            assertEquals(list("WeChat", "zw_harbour"), texts(phone.top().findViewById(R.id.wechat)));
            assertEquals(list("QQ", "7654321"), texts(phone.top().findViewById(R.id.qq)));

            // saved: shown again when the page is opened anew
            phone.top().finish();
            // The page is opened anew, so the values below come from what was saved, not from the
            // views just edited.
            phone.run(500);
            page.findViewById(R.id.rlInfo).performClick();
            phone.run(1500);
            assertEquals(list("WeChat", "zw_harbour"), texts(phone.top().findViewById(R.id.wechat)));
            assertEquals(list("QQ", "7654321"), texts(phone.top().findViewById(R.id.qq)));
            assertEquals(photo, ViewModelProviders.of((FragmentActivity) phone.top()).get(UserInfoViewModel.class).user.get().getPhotoUrl());
        } finally {
            // Cleared even when an assertion fails, so the property never leaks into later tests
            // in the JVM.
            System.clearProperty(PictureSelectorActivity.DIR_PROPERTY);
        }
    }
}
