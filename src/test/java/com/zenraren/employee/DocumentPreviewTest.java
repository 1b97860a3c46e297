/*
 * Opens TbsReaderActivity directly with a pdfUrl extra that points at a file on the restarted
 * server. It checks that the file name appears on screen and that the copy saved under the app's
 * external files directory matches the served bytes exactly. Storage permissions are granted first
 * through UserSteps.grant.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.zenraren.employee.ui.activity.TbsReaderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocumentPreviewTest {
    private Phone phone;

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        Backend.restart();
    }

    @Test
    public void aDocumentIsDownloadedAndHandedToTheReaderView() throws IOException {
        UserSteps.grant();
        // Backend.url() already ends in a slash, so the path is appended without one.
        String pdf = Backend.url() + "files/doc/handbook.pdf";
        Intent preview = new Intent(app, TbsReaderActivity.class).putExtra("pdfUrl", pdf);
        phone = Phone.launch(preview);
        phone.run(3000);
        assertTrue(phone.texts().toString().contains("handbook.pdf"));

        // The file is expected under the external files root, named after the last segment of the
        // URL.
        File saved = new File(app.getExternalFilesDir(null), "handbook.pdf");
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // The same URL is fetched again, reading 4 KB chunks until read returns -1, to give the
        // reference bytes.
        try (InputStream in = new URL(pdf).openStream()) {
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                served.write(buffer, 0, n);
            }
        }
        assertArrayEquals(served.toByteArray(), Files.readAllBytes(saved.toPath()));
    }
}
