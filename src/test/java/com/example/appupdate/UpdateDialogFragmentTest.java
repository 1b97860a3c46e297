/*
 * Drives a forced app-update dialog from start to finish under Robolectric, against a local HTTP
 * server that serves a random 256 KiB package. The server's handler ends the first response
 * halfway and answers any later Range request with a 206 holding the rest. The test can then check
 * that the download fails midway, leaves the partial file on disk, and resumes from that offset
 * once a connectivity broadcast reports the network back. Outcomes go into synchronized lists
 * because the server handler runs on its own threads. waitFor polls those lists while draining the
 * main looper. Finally, the started activity intent is checked as the installer request.
 */
package com.example.appupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.appupdate.news.dialog.ProgressDialogFragment;
import com.example.appupdate.news.dialog.UpdateDialogFragment;
import com.example.appupdate.news.interf.SimpleDownloadListener;
import com.example.appupdate.news.utils.UpdateUtils;
import com.example.appupdate.view.BubbleSeekBar;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogFragmentTest {

    /**
     * 256 × 1024 = 262144 bytes, so CUT is 131072, exactly half, which is why the progress checks
     * below expect 50.
     */
    private static final int SIZE = 256 * 1024;
    /** The first answer breaks off after this many bytes, as if the network dropped. */
    private static final int CUT = SIZE / 2;

    /**
     * Created inside the test and stopped in stopServer, so the port is released even when an
     * assertion fails partway.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops at once, without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    @Test
    public void forcedUpdateDownloadsWithProgressAndResumesAfterTheNetworkReturns() throws Exception {
        byte[] apk = new byte[SIZE];
        // The fixed seed makes the content repeatable. Random bytes make the final byte-for-byte
        // comparison catch a resumed part written at the wrong offset.
        new Random(7).nextBytes(apk);
        List<String> ranges = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port; the URL below reads the real one back from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/employee.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(range);
            // Takes the digits between "bytes=" and the dash, so "bytes=131072-" gives 131072 and
            // "bytes=0-" gives 0. A missing header also counts as 0.
            int from = range == null ? 0 : Integer.parseInt(range.substring("bytes=".length(), range.indexOf('-')));
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            if (from == 0) {
                // Declares the full SIZE as the length but writes only CUT bytes before closing,
                // so the client sees the body end short of what was promised.
                exchange.sendResponseHeaders(200, SIZE);
                OutputStream out = exchange.getResponseBody();
                out.write(apk, 0, CUT);
                out.flush();
                exchange.close();
            } else {
                // For from = 131072 this sends "bytes 131072-262143/262144" with a 206 and a body
                // of 131072 bytes, the remainder of the same array.
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (SIZE - 1) + "/" + SIZE);
                exchange.sendResponseHeaders(206, SIZE - from);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk, from, SIZE - from);
                }
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/employee.apk";

        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions are granted before the dialog starts, so a denied permission
        // cannot be what ends the download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateUtils.APK_DIR = "";
        // Deletes any file left by an earlier run, so the first request starts at offset 0 rather
        // than resuming; the Range assertion later depends on that.
        File apkFile = new File(UpdateUtils.getApkPath(app));
        apkFile.delete();

        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        UpdateDialogFragment dialog = new UpdateDialogFragment.Builder()
                .setApkUrl(url)
                .setDesc("修复了已知问题")
                .setForceUpdate(true)
                .setDownLoadStateListener(new SimpleDownloadListener() {
                    // onStart records nothing, so the events list holds only end states, and the
                    // indexes used below stay at 0 for the failure and 1 for the success.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCancel() {
                        events.add("cancel");
                    }

                    @Override
                    public void onLoadFailed(String value) {
                        events.add("failed:" + value);
                    }

                    @Override
                    public void onLoadSuccess(String path) {
                        events.add("success:" + path);
                    }
                })
                .build();
        dialog.show(activity.getSupportFragmentManager());
        // The show is a fragment transaction; running the main looper commits it, so getView()
        // below is not null.
        idle();

        // A forced update: no cancel button, and back does not close the dialog.
        View view = dialog.getView();
        assertEquals("修复了已知问题", ((TextView) view.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tv_cancel).getVisibility());
        // Only the key-up back event is sent. For a forced update the dialog must stay showing
        // afterwards.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(dialog.getDialog().isShowing());

        // Tapping OK swaps the update dialog for a progress dialog. The loop keeps the last
        // ProgressDialogFragment the fragment manager holds.
        view.findViewById(R.id.tv_ok).performClick();
        idle();
        ProgressDialogFragment progress = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressDialogFragment) {
                progress = (ProgressDialogFragment) fragment;
            }
        }
        assertNotNull(progress);
        assertFalse(dialog.isAdded());

        // The first answer breaks off halfway: the dialog shows 50% and the part is on disk.
        waitFor(() -> !events.isEmpty());
        // The short body must produce exactly one failure, carrying the message 下载异常, and no other
        // event.
        assertEquals(Arrays.asList("failed:下载异常"), events);
        View progressView = progress.getView();
        TextView percent = progressView.findViewById(R.id.txt_progress_percent);
        TextView sizes = progressView.findViewById(R.id.txt_progress);
        BubbleSeekBar seekBar = progressView.findViewById(R.id.seekbar);
        assertEquals("50%", percent.getText().toString());
        assertEquals(50f, seekBar.getProgress(), 0f);
        // The expected text is built with the same helper: 131072 and 262144 bytes are 0.125 and
        // 0.25 MB, each formatted to two decimals.
        assertEquals(megabytes(CUT) + "M/" + megabytes(SIZE) + "M", sizes.getText().toString());
        // The part on disk is exactly the bytes received, and its length is the offset the resume
        // should ask for.
        assertEquals(CUT, apkFile.length());

        // The network goes and comes back: the download resumes from the part with a Range request.
        sendConnectivity(app, NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED, false);
        sendConnectivity(app, NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED, true);
        waitFor(() -> events.size() == 2);

        // Two requests only: the first asked from byte 0 and the second from 131072, the length of
        // the partial file.
        assertEquals(Arrays.asList("bytes=0-", "bytes=" + CUT + "-"), ranges);
        assertEquals("success:" + apkFile.getPath(), events.get(1));
        assertEquals("100%", percent.getText().toString());
        assertEquals(100f, seekBar.getProgress(), 0f);
        // The whole file must equal the served array, which shows the second part was appended
        // after the first and not written over it.
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        assertFalse(progress.isAdded());

        // Then the package installer is asked to open the file through the app's FileProvider.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data must be a content URI under the app's provider authority, not a file URI.
        assertEquals("com.zenraren.employee.provider", install.getData().getAuthority());
        // The read grant lets the installer open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    private static String megabytes(long bytes) {
        // Divides in float and then widens to double for %.2f, e.g. 131072 gives 0.125. The
        // separator follows the default locale.
        return String.format("%.2f", (double) ((float) bytes / (1024 * 1024)));
    }

    /**
     * Builds a CONNECTIVITY_ACTION broadcast whose shadow NetworkInfo is Wi-Fi with subtype 0,
     * then idles so receivers have run before it returns.
     */
    private static void sendConnectivity(Application app, NetworkInfo.DetailedState detailed,
                                         NetworkInfo.State state, boolean available) {
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, available, state));
        app.sendBroadcast(intent);
        idle();
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so posted work runs only when a test idles
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the download thread's posts make the condition true. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for at most 15 s, idling each time. A last idle before the assertion
        // delivers a final post, and a timeout fails with "timed out".
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            idle();
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
