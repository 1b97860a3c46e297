// stand-in for the uni-app mini-program runtime (io.dcloud, a host program), only what this project calls.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/**
 * Stands for a running mini program: shows its app id, start page and arguments, and the answers
 * its plugins gave. The splash view of startApp is shown over it while the mini program loads
 * (LOAD_MILLIS).
 * A test plays the mini program's JS with invokeFeature: it calls a method of a native plugin
 * (a StandardFeature subclass) by the feature name the host app registers for it in
 * assets/data/dcloud_properties.xml (<features><feature name="..." value="class"/></features>),
 * with the page's IWebview and a JSONArray; the callback answers are in
 * getRunningWebview().getCallbacks().
 */
public class UniMPActivity extends Activity {

    static final String EXTRA_APPID = "uni_appid";
    static final String EXTRA_REDIRECT_PATH = "uni_redirect_path";
    static final String EXTRA_ARGUMENTS = "uni_arguments";
    static final String EXTRA_SPLASH = "uni_splash_class";
    /** How long the mini program takes to load, with the splash view shown. */
    public static final long LOAD_MILLIS = 1000;

    private final UniMPWebview webview = new UniMPWebview();
    private final Map<String, StandardFeature> features = new HashMap<>();
    private TextView callbacksView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appid = getIntent().getStringExtra(EXTRA_APPID);
        DCUniMPSDK.getInstance().onAppStarted(this, appid);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(text("appid: " + appid));
        page.addView(text("path: " + getIntent().getStringExtra(EXTRA_REDIRECT_PATH)));
        page.addView(text("arguments: " + getIntent().getStringExtra(EXTRA_ARGUMENTS)));
        callbacksView = text("");
        page.addView(callbacksView);
        webview.setOnChange(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                for (UniMPWebview.Callback callback : webview.getCallbacks()) {
                    sb.append(callback).append('\n');
                }
                callbacksView.setText(sb);
            }
        });

        final FrameLayout root = new FrameLayout(this);
        root.addView(page, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        showSplash(root, appid);
    }

    private void showSplash(final FrameLayout root, String appid) {
        String splashClass = getIntent().getStringExtra(EXTRA_SPLASH);
        if (splashClass == null) {
            return;
        }
        final IDCUniMPAppSplashView splash;
        try {
            splash = (IDCUniMPAppSplashView) Class.forName(splashClass).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create splash view " + splashClass, e);
        }
        root.addView(splash.getSplashView(this, appid), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                splash.onCloseSplash(root);
            }
        }, LOAD_MILLIS);
    }

    private TextView text(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        return textView;
    }

    @Override
    protected void onDestroy() {
        DCUniMPSDK.getInstance().onAppClosed(this);
        super.onDestroy();
    }

    /** The running mini program's page, null when none runs. */
    public static UniMPWebview getRunningWebview() {
        UniMPActivity activity = DCUniMPSDK.getInstance().getRunningActivity();
        return activity == null ? null : activity.webview;
    }

    /**
     * Test hook, standing for the mini program's JS (plus.bridge.exec(feature, method, args)):
     * calls method(IWebview, JSONArray) of the plugin registered under the feature name, in the
     * running mini program (one plugin instance per feature, started with onStart on first use).
     * Returns the method's String answer (null for void). A feature the app does not register
     * fails, as it does for the JS.
     */
    public static String invokeFeature(String feature, String method, JSONArray args) {
        UniMPActivity activity = DCUniMPSDK.getInstance().getRunningActivity();
        if (activity == null) {
            throw new IllegalStateException("no mini program is running");
        }
        try {
            StandardFeature plugin = activity.features.get(feature);
            if (plugin == null) {
                String featureClass = registeredFeatures(activity).get(feature);
                if (featureClass == null) {
                    throw new IllegalArgumentException("feature " + feature + " is not registered in " + PROPERTIES);
                }
                plugin = (StandardFeature) Class.forName(featureClass).newInstance();
                plugin.onStart(activity, null, new String[0]);
                activity.features.put(feature, plugin);
            }
            Method m = plugin.getClass().getMethod(method, IWebview.class, JSONArray.class);
            Object result = m.invoke(plugin, activity.webview, args);
            return result == null ? null : result.toString();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no feature method " + feature + "." + method, e);
        }
    }

    static final String PROPERTIES = "data/dcloud_properties.xml";

    /** feature name -> plugin class, from the host app's assets/data/dcloud_properties.xml. */
    private static Map<String, String> registeredFeatures(Context context) {
        Map<String, String> features = new HashMap<>();
        try (InputStream in = context.getAssets().open(PROPERTIES)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "feature".equals(parser.getName())) {
                    features.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // no properties file: no plugins
        }
        return features;
    }
}
