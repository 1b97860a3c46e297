/*
 * Creates the "tbs-view" Weex component on a plain activity and sets its path twice. A path to a
 * small text file in the cache directory must show that text in the host view's first child. A
 * path to a file that does not exist must raise the toast 文件不存在.
 */
package com.jalmetor.unitbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class TbsComponentTest {

    @Test
    public void opensALocalDocumentInTheReaderView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The component is made through the engine's registry by its type name, with null for the
        // remaining arguments, and cast to the concrete class.
        TbsComponent component = (TbsComponent) WXSDKEngine.createComponent("tbs-view", new WXSDKInstance(activity), null, null);
        File doc = new File(activity.getCacheDir(), "handbook.txt");
        try (FileWriter out = new FileWriter(doc)) {
            out.write("Employee handbook");
        }
        component.setPath(doc.getAbsolutePath());
        TextView page = (TextView) component.getHostView().getChildAt(0);
        // Only the end of the text is checked, so anything shown before the file content does not
        // fail the test.
        assertTrue(page.getText().toString().endsWith("Employee handbook"));

        component.setPath(new File(activity.getCacheDir(), "missing.txt").getAbsolutePath());
        // Idling the main looper lets any posted toast appear before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }
}
