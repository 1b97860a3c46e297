// Stand-in for the app's back-end servers (not the real server): starts the HTTP server on 127.0.0.1 and routes by host.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
    }

    /** Starts a server with fresh state from the seed; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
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
