/*
 * Uploads a file through PictureBusinessManager and checks the round trip. The bytes written to
 * external storage are sent with the signed-in home as context, and getSafeUrlPicture turns the
 * path from the callback into a full url. Fetching that url with OkHttp must then return the same
 * bytes.
 */
package com.dralevo.finance_loan_lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dralevo.finance_loan_lib.impl.ResultsCallback;
import com.dralevo.finance_loan_lib.manager.PictureBusinessManager;
import com.dralevo.finance_loan_lib.ui.FLMainActivity;
import com.zenraren.employee.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picture upload (no loan page uploads pictures; the manager is driven from the signed-in loan home): a picture in
 * the phone's storage is sent, and the path answered, on the picture host, serves the same bytes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FLMainActivityTest.HostGeocoder.class)
public class PictureBusinessManagerTest {

    @Before
    public void freshServer() {
        LoanPages.freshServer();
    }

    @Test
    public void uploadsAPictureToThePictureHost() throws IOException {
        FLMainActivity home = LoanPages.openHome("10001");
        File picture = new File(Environment.getExternalStorageDirectory(), "receipt.png");
        // mkdirs creates the storage directory in the test's file system so that the write below
        // does not fail for a missing parent.
        picture.getParentFile().mkdirs();
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3};
        Files.write(picture.toPath(), bytes);

        AtomicReference<String> path = new AtomicReference<>();
        PictureBusinessManager.getInstance().picUpload(home, picture.getPath(), new ResultsCallback() {
            @Override
            public void callback(boolean isSuccess, String result) {
                // A failed upload stores "failed", so the await still returns and the next
                // assertion fails with that text as its message.
                path.set(isSuccess ? result : "failed");
            }
        });
        String uploaded = Backend.await(path);
        // The server answers with a relative path under files/upload/ that keeps the file's .png
        // extension.
        assertTrue(uploaded, uploaded.startsWith("files/upload/") && uploaded.endsWith(".png"));
        String url = PictureBusinessManager.getInstance().getSafeUrlPicture(uploaded);
        // The full url must be the picture host followed by the path the upload returned.
        assertTrue(url, url.startsWith("http://192.168.173.94/files/upload/"));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, response.body().bytes());
        }
    }
}
