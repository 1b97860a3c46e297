package com.zenraren.employee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the back-end stand-in and points the app's server setting at it
 * (TestApp), grants what a user grants in system settings, and has Robolectric, the app's host here, start
 * EmployeeApplication and the launcher activity as a phone would; then prints the visible screen's texts and
 * saves a PNG of it (target/screen.png, or the path given as the first argument).
 */
public class AppStart {
    static String png = "target/screen.png";

    public static void main(String[] args) {
        if (args.length > 0) {
            png = args[0];
        }
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        Backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public static class Host {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Phone phone = Phone.launch(launcher).run(7000);
            System.out.println("Started " + app.getClass().getSuperclass().getName() + ", back-end stand-in at " + Backend.url());
            System.out.println("Visible screen: " + phone.top().getClass().getName());
            for (String text : phone.texts()) {
                System.out.println("  " + text);
            }
            phone.screenshot(png);
            System.out.println("Screen saved to " + png);
        }
    }
}
