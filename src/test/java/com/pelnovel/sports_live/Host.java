package com.pelnovel.sports_live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * What a device and its network give the app, done here by the host under Robolectric, for the
 * start and the tests: the backend stand-in, one URL handler that sends every http and https URL
 * the app opens to it (its address the setting "standin.address"), the sticky CONNECTIVITY_ACTION
 * broadcast, idling the paused main looper until a screen is filled, holding requests as a slow
 * network does, and letting every reply in before a test ends.
 */
public final class Host {
    private static final String ADDRESS = "standin.address";
    private static final String BACKEND = "standin.backend";
    private static volatile CountDownLatch gate;

    private Host() {}

    /** Starts the stand-in once per JVM unless "standin.address" names one, and drops overrides. */
    @SuppressWarnings("unchecked")
    public static synchronized void start() {
        if (System.getProperties().get(BACKEND) == null) {
            if (System.getProperty(ADDRESS) == null) {
                try {
                    Backend backend = new Backend(Paths.get(System.getProperty("basedir", "."), "stubs", "data")
                            .toAbsolutePath().normalize(), 0);
                    System.setProperty(ADDRESS, backend.address());
                    System.getProperties().put(BACKEND, (BiConsumer<String, String>) backend::override);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            } else {
                System.getProperties().put(BACKEND, (BiConsumer<String, String>) (key, reply) -> {});
            }
            URL.setURLStreamHandlerFactory(protocol ->
                    protocol.equals("http") || protocol.equals("https") ? new ToStandIn() : null);
        }
        ((BiConsumer<String, String>) System.getProperties().get(BACKEND)).accept(null, null);
        gate = null;
        connect(RuntimeEnvironment.getApplication());
    }

    /** Replaces one reply ("host/path") until the next start(); a null reply answers 404. */
    @SuppressWarnings("unchecked")
    public static void serve(String hostAndPath, String reply) {
        ((BiConsumer<String, String>) System.getProperties().get(BACKEND)).accept(hostAndPath, reply);
    }

    /** Holds every request the app opens, as a slow network does, until the gate is counted down. */
    public static CountDownLatch hold() {
        gate = new CountDownLatch(1);
        return gate;
    }

    /** The live network dispatcher threads of every request queue the app has started. */
    public static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher && thread.isAlive()).count();
    }

    /**
     * Runs the main looper until no request queue or image loader thread is at work, so that every
     * reply the app asked for reaches it within the test. A reply still on its way when a test ends
     * would be handed to the app while Robolectric sets up the next test, before that test's
     * application exists, and fail it.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 15_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; pause(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.isAlive()
                    && thread.getState() != Thread.State.WAITING
                    && (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher
                        || thread.getName().startsWith("glide-"))) ? 0 : quiet + 1;
        }
    }

    /** The sticky broadcast that a device's system sends when the network comes or goes. */
    public static void connect(Context context) {
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** What a pull on a list does: its spinner turns and the listener the app set is called. */
    public static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Runs the main looper, its clock going on, until done is true or about 15 s have passed. */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            pause(20);
        }
    }

    /** Runs the main looper for about ms of real time. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(20);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Opens the same path and query on the stand-in, telling it the host the app asked for. */
    private static final class ToStandIn extends sun.net.www.protocol.http.Handler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return openConnection(url, null);
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            CountDownLatch held = gate;
            if (held != null) {
                try {
                    held.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            URLConnection connection = super.openConnection(
                    new URL("http://" + System.getProperty(ADDRESS) + url.getFile()), Proxy.NO_PROXY);
            connection.setRequestProperty("X-Forwarded-Host", url.getHost());
            return connection;
        }
    }
}
