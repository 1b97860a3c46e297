package com.zenraren.employee;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.BackendServer;

/**
 * The back-end stand-in for tests: one server per test JVM on a free port, started fresh (seed state) by
 * {@link #restart()}. Addresses fixed in the code reach it through the JVM's HTTP(S) proxy setting.
 */
public final class Backend {
    private static BackendServer server;
    private static int port;

    private Backend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(port);
            port = server.port();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(port));
        }
        return server;
    }

    /** The address the app's "ip" setting points at. */
    public static String url() {
        return "http://127.0.0.1:" + server().port() + "/";
    }

    /** A fresh server on the same port, with the seed state. */
    public static synchronized BackendServer restart() {
        stop();
        return server();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the reference is set (callbacks arrive on the main thread). */
    public static <T> T await(AtomicReference<T> ref) {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return ref.get();
    }
}
