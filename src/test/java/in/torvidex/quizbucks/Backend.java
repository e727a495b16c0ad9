/*
 * Test helpers around BackendServer and the app's network access. Failure and delay are injected
 * by replacing the JVM-wide default ProxySelector, which URL connections consult before they
 * connect. reachable() undoes either mode by clearing the selector and opening the gate. Each call
 * replaces the previous selector, so only one mode is active at a time.
 */
package in.torvidex.quizbucks;

import android.content.Context;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

import backend.BackendServer;

/**
 * Test helpers for the backend stand-in: its seed, restarting it, and the signed-in user's token.
 */
public final class Backend {

    /** Opened by {@link #reachable()}; the requests that {@link #held()} holds wait for it. */
    private static CountDownLatch gate = new CountDownLatch(0);

    private Backend() {
    }

    public static JSONObject seed() throws Exception {
        // seed.json is read from BackendServer.DIR as UTF-8 and parsed, so a test can change it
        // before passing it to start.
        return new JSONObject(new String(Files.readAllBytes(Paths.get(BackendServer.DIR + "seed.json")),
                StandardCharsets.UTF_8));
    }

    public static void start(JSONObject seed) throws Exception {
        BackendServer.start(seed.toString());
    }

    /** Stores the token the app sends as unique_id, as sign-in does. */
    public static void signedInAs(String token) {
        // commit writes at once, so the token is there for the very next read.
        RuntimeEnvironment.getApplication().getSharedPreferences("flybucks", Context.MODE_PRIVATE)
                .edit().putString("uuid", token).commit();
    }

    /** Makes every request fail with an exception that has no message, until {@link #reachable()}. */
    public static void failingWithoutMessage() {
        selecting(() -> {
            // The exception is thrown from select, so the request fails before any connection is
            // made.
            throw new IllegalStateException();
        });
    }

    /** Holds every request before it connects, until {@link #reachable()} lets them through. */
    public static void held() {
        // The new latch is kept both in gate, for reachable to open, and in a final local that the
        // selector can capture.
        final CountDownLatch held = gate = new CountDownLatch(1);
        selecting(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Once released, requests connect directly.
            return Collections.singletonList(Proxy.NO_PROXY);
        });
    }

    /** Every request asks the given proxies, until {@link #reachable()}. */
    private static void selecting(final Supplier<List<Proxy>> proxies) {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return proxies.get();
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public static void reachable() {
        ProxySelector.setDefault(null);
        gate.countDown();
    }
}
