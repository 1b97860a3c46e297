// stand-in for PictureSelector 2.x (com.luck.picture.lib, not served), only what this project calls.
package com.luck.picture.lib;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The picker screen: one list row (the file name) per image file in the folder named by the
 * system property "picture.selector.dir", else the shared Pictures folder. A click on a row picks
 * that file: in single mode the result is that file, in multiple mode the files passed through
 * selectionMedia plus that one (up to maxSelectNum). The result goes back as RESULT_OK with the
 * LocalMedia list. In preview mode (openExternalPreview) the rows are the given files and a click
 * does nothing.
 */
public class PictureSelectorActivity extends ListActivity {

    public static final String DIR_PROPERTY = "picture.selector.dir";

    static final String EXTRA_MODE = "picture_selection_mode";
    static final String EXTRA_MAX = "picture_max_select_num";
    static final String EXTRA_GIF = "picture_is_gif";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_CROP = "picture_enable_crop";
    static final String EXTRA_SELECTED = "picture_selected";
    static final String EXTRA_PREVIEW = "picture_preview";
    static final String EXTRA_POSITION = "picture_position";

    private static final List<String> IMAGE_EXTENSIONS =
            Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");

    private final List<LocalMedia> rows = new ArrayList<>();
    private ArrayList<LocalMedia> selected;
    private boolean preview;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        preview = intent.getBooleanExtra(EXTRA_PREVIEW, false);
        selected = (ArrayList<LocalMedia>) intent.getSerializableExtra(EXTRA_SELECTED);
        if (selected == null) {
            selected = new ArrayList<>();
        }

        // Lists a folder on disk; PictureSelector reads its media from the system media store,
        // grouped in albums.
        File dir = pictureDir();
        if (preview) {
            rows.addAll(selected);
            // The position only goes into the title and the list opens at its top;
            // PictureSelector's external preview pages through the images starting at that one.
            setTitle((intent.getIntExtra(EXTRA_POSITION, 0) + 1) + "/" + rows.size());
        } else {
            rows.addAll(listImages(dir, intent.getBooleanExtra(EXTRA_GIF, false)));
            setTitle(dir.getAbsolutePath());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("No pictures in " + dir.getAbsolutePath());
        root.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(empty);
        setContentView(root);

        List<String> names = new ArrayList<>();
        for (LocalMedia media : rows) {
            names.add(new File(media.getPath()).getName());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    static File pictureDir() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private static List<LocalMedia> listImages(File dir, boolean gif) {
        List<LocalMedia> images = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (file.isFile() && IMAGE_EXTENSIONS.contains(ext) && (gif || !ext.equals("gif"))) {
                images.add(new LocalMedia(file.getAbsolutePath()));
            }
        }
        return images;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (preview) {
            return;
        }
        Intent intent = getIntent();
        boolean compress = intent.getBooleanExtra(EXTRA_COMPRESS, false);
        boolean crop = intent.getBooleanExtra(EXTRA_CROP, false);
        LocalMedia picked = rows.get(position).processed(compress, crop);

        ArrayList<LocalMedia> result = new ArrayList<>();
        if (intent.getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE) {
            result.add(picked);
        } else {
            // One click adds one file and returns at once, with nothing deselected;
            // PictureSelector lets several files be toggled and returns them on confirm.
            result.addAll(selected);
            int max = intent.getIntExtra(EXTRA_MAX, 9);
            if (!result.contains(picked) && result.size() < max) {
                result.add(picked);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }
}
