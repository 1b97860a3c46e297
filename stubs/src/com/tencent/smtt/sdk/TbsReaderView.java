/* Stand-in for the X5 document reader view (a renderer of the X5 engine; the served tbssdk 44286 refuses to create
 * it): only what this project calls. It shows the opened file's name and size, and a text file's content. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    private final TextView page;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        page = new TextView(context);
        page.setPadding(32, 32, 32, 32);
        addView(page);
    }

    /** Whether the reader can show files of this extension. */
    public boolean preOpen(String fileExt, boolean showToast) {
        return fileExt != null && TYPES.contains(fileExt.toLowerCase());
    }

    /** Shows the file under "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        StringBuilder text = new StringBuilder(file.getName()).append(" (").append(file.length()).append(" bytes)");
        if (file.getName().toLowerCase().endsWith(".txt")) {
            try {
                text.append("\n\n").append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                text.append("\n\n").append(e.getMessage());
            }
        }
        page.setText(text);
    }

    public void onStop() {
        page.setText(null);
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
