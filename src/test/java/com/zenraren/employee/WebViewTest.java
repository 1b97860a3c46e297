/*
 * Checks that tapping the Handbook tile opens a WebViewActivity on the back end's bridge-demo
 * page, then plays the page's script by calling the JSBridge object directly. Each call is
 * followed by a check of its effect: the title shown, a browser intent for the APK address, and a
 * TbsReaderActivity started with the PDF address.
 */
package com.zenraren.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenraren.employee.ui.activity.TbsReaderActivity;
import com.zenraren.employee.webview.WebViewActivity;
import com.zenraren.employee.webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * The X5 web view has no X5 core here and falls back to the system web view, which Robolectric does not render:
 * the test plays the page's part (its script calls the JSBridge object the app registers).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private Phone phone;

    /**
     * Runs after each test so the phone started by the test is shut down; the null check covers a
     * test that failed before it set the field.
     */
    @After
    public void closeApp() {
        if (phone != null) {
            phone.shutDown();
        }
    }


    @Before
    public void fresh() {
        Backend.restart();
    }

    /**
     * The "\\A" delimiter matches only at the start of input, so next() returns the whole body as
     * one token; an empty body makes next() throw NoSuchElementException.
     */
    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void theHandbookPageLoadsAndItsBridgeCallsReachTheApp() throws IOException {
        phone = UserSteps.mainAs("10001");
        UserSteps.tapTile(phone, "Handbook");
        phone.run(500);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof WebViewActivity);
        // X5WebView wraps the real view, and getView() gives the system WebView it fell back to,
        // which is what the Robolectric shadow can inspect.
        WebView engine = (WebView) ((X5WebView) phone.top().findViewById(R.id.web_view)).getView();
        String url = shadowOf(engine).getLastLoadedUrl();
        assertEquals(Backend.url() + "web/bridge-demo.html", url);
        // The object registered under the name "JSBridge" is the activity itself, so its bridge
        // methods can be called here as the page's script would call them.
        WebViewActivity bridge = (WebViewActivity) shadowOf(engine).getJavascriptInterface("JSBridge");

        // The page's load script: JSBridge.setTitle(document.title).
        String page = fetch(url);
        // 7 is the length of "<title>"; for "<title>Bridge demo</title>" this yields "Bridge
        // demo".
        String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        bridge.setTitle(title);
        phone.run(100);
        assertTrue(phone.texts().toString(), phone.texts().contains("Bridge demo"));

        // The page's three buttons.
        assertTrue(page.contains("JSBridge.setTitle('Title from page')"));
        bridge.setTitle("Title from page");
        phone.run(100);
        assertTrue(phone.texts().toString(), phone.texts().contains("Title from page"));

        String apk = Backend.url() + "files/app/employee.apk";
        assertTrue(page.contains("JSBridge.downloadApk('" + apk + "')"));
        bridge.downloadApk(apk);
        phone.run(100);
        // Takes the last intent sent outside the app, which is the one the download call just
        // produced.
        Intent browser = phone.outside().get(phone.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(apk, browser.getDataString());

        String pdf = Backend.url() + "files/doc/handbook.pdf";
        assertTrue(page.contains("JSBridge.readFile('" + pdf + "')"));
        bridge.readFile(pdf);
        // peek leaves the intent in the queue; readFile is expected to start the reader inside the
        // app rather than hand the address to a browser.
        Intent reader = shadowOf(phone.top()).peekNextStartedActivity();
        assertEquals(TbsReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(pdf, reader.getStringExtra("pdfUrl"));
    }
}
