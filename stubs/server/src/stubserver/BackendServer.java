// Stand-in for the app's back-end servers (not the real server): starts the HTTP server on 127.0.0.1 and routes by host.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Direct requests (Host 127.0.0.1:port, the app's "ip" setting) go to the main server. Addresses fixed in the code
 * arrive through the JVM HTTP proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=port) with an absolute URI and
 * their own Host header, and go to the handler registered for that host; other hosts get 502.
 */
public final class BackendServer {
    /** One back-end host; more (wallet, loan servers, picture host) can be registered in the constructor. */
    interface HostHandler {
        void handle(Call call) throws IOException;
    }

    private final HttpServer server;
    private final HttpsServer httpsServer;
    private final ServerSocket front;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, HostHandler> hosts = new HashMap<>();

    private BackendServer(int port) throws IOException {
        store = new Store(Store.loadSeed());
        Assets assets = new Assets(store.data);
        HostHandler main = new MainApi(store, assets);
        HostHandler release = new ReleaseHost(store, assets);
        hosts.put("127.0.0.1", main);
        hosts.put("localhost", main);
        hosts.put("api-host.example", main);
        hosts.put("apprelease.example", release);
        hosts.put("app.example", release);
        HostHandler loan = new LoanApi(store, assets);
        for (String host : LoanApi.HOSTS) hosts.put(host, loan);
        hosts.put(LoanApi.PICTURE_HOST, loan);
        hosts.put("wallet-host.example", new WalletApi(store));
        hosts.put("api.example", new AdHost(store, assets));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
        httpsServer.createContext("/", this::dispatch);
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        httpsServer.setExecutor(pool);
    }

    /** Starts a server with fresh state from the seed; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            s.httpsServer.start();
            s.pool.execute(s::accept);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
        httpsServer.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to the mobile (also printed as "SMS to mobile: code"), or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** Whether signData handed out this random/time for empNo within the last 5 minutes; each is good once. */
    public boolean checkWalletSign(String empNo, String random, String time) {
        return store.checkWalletSign(empNo, random, time);
    }

    /** How often the advert with this id was clicked (addLinkRecord for the buoy, addPopupRecord for the popup). */
    public int advertClicks(String id) {
        synchronized (store) {
            Integer n = store.advertClicks.get(id);
            return n == null ? 0 : n;
        }
    }

    /** Publishes a release of the app on the update host; a forced one must be installed. */
    public void publishRelease(String versionNo, boolean force) {
        synchronized (store) {
            store.data.getAsJsonObject("update").addProperty("versionNo", versionNo);
            store.data.getAsJsonObject("update").addProperty("isForceRelease", force ? 1 : 0);
        }
    }

    /** The push device tokens the app registered for empNo (addDeviceToken), none if it registered none. */
    public Set<String> deviceTokens(String empNo) {
        synchronized (store) {
            Set<String> tokens = store.deviceTokens.get(empNo);
            return tokens == null ? new HashSet<>() : new HashSet<>(tokens);
        }
    }

    /**
     * The port the app and the JVM proxy setting point at: a CONNECT (an https:// address through the proxy) is
     * answered with a tunnel to the HTTPS server, whose certificate the test JVM trusts (stand-in-trust.p12);
     * anything else is passed on to the HTTP server.
     */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                if (b == '\n') {
                    break;
                }
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            if (connect) {
                int n = 0;
                while (n < 4 && (b = in.read()) != -1) {
                    n = (b == '\r' || b == '\n') ? n + 1 : 0;
                }
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
            }
            InetSocketAddress target = (connect ? httpsServer : server).getAddress();
            try (Socket upstream = new Socket(target.getAddress(), target.getPort())) {
                if (!connect) {
                    upstream.getOutputStream().write(head.toByteArray());
                }
                pool.execute(() -> pipe(upstream, c));
                pipe(c, upstream);
            }
        } catch (IOException ignored) {
            // the client or the server closed the connection
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // one side closed
        }
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stand-in.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stand-in".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stand-in".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void dispatch(HttpExchange ex) {
        try {
            Call call = new Call(ex);
            HostHandler handler = hosts.get(call.host);
            if (handler == null) {
                call.sendText(502, "No stand-in for host " + call.host);
            } else {
                handler.handle(call);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    /** args[0] = port (default 8080); runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + s.port() + "/"
                + " (also proxy for apprelease.example, app.example and wallet-host.example)");
        new CountDownLatch(1).await();
    }
}
