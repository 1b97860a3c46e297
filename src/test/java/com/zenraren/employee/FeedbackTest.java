/*
 * Tests the image grid on FeedBackActivity through a picker that lists the files in the directory
 * named by PictureSelectorActivity.DIR_PROPERTY. The directory here is a temporary folder with six
 * small files. Each round taps the grid's last cell, chooses the next file in the ListActivity
 * that opens, and checks the adapter count. The noGallery teardown clears the property so that
 * later tests see no gallery.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.zenraren.employee.ui.activity.usercenter.FeedBackActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Nothing in the app opens the feedback screen; it is started here directly. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class FeedbackTest {
    private Phone phone;

    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }

    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    @After
    public void noGallery() {
        System.clearProperty(PictureSelectorActivity.DIR_PROPERTY);
    }

    @Test
    public void atMostFiveImagesArePicked() throws IOException {
        for (int i = 1; i <= 6; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(gallery.getRoot(), "photo" + i + ".png"))) {
                // Each file holds only the first four bytes of a PNG signature.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
        }
        System.setProperty(PictureSelectorActivity.DIR_PROPERTY, gallery.getRoot().getPath());
        UserSteps.grant();
        phone = Phone.launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        RecyclerView images = phone.top().findViewById(R.id.recyc_image);
        // With no pictures the grid has one item, the cell that adds one.
        assertEquals(1, images.getAdapter().getItemCount());

        for (int picked = 1; picked <= 5; picked++) {
            // the last cell adds a picture: the gallery opens, the user taps one more photo
            images.getChildAt(images.getChildCount() - 1).performClick();
            phone.run(300);
            ListActivity picker = (ListActivity) phone.top();
            // Item picked-1 is chosen, so each round takes a file that has not been picked yet.
            picker.getListView().performItemClick(null, picked - 1, picked - 1);
            phone.run(500);
            assertTrue(phone.top() instanceof FeedBackActivity);
            // The grid is looked up again on the activity now on top rather than reusing the
            // earlier reference.
            images = phone.top().findViewById(R.id.recyc_image);
            // Below the limit the grid holds the photos plus the add cell, so round 3 gives 4. At
            // five photos the count stays 5, so the add cell is gone.
            assertEquals(picked < 5 ? picked + 1 : 5, images.getAdapter().getItemCount());
        }
    }
}
