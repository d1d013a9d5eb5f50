package nativesdk.ad.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.gallevio.ad.manager.AdSdkInitializer;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import app.appwall.AppWallManager;
import nativesdk.ad.common.async.AsyncTask2;
import nativesdk.ad.common.database.AdDatabase;
import nativesdk.ad.common.download.AdInfoCache;
import nativesdk.ad.common.gpurl.GpUrlPreferenceManager;
import nativesdk.ad.common.gpurl.NoticeStore;
import nativesdk.ad.common.modules.activityad.preload.MarketPreloader;
import nativesdk.ad.common.service.AdPreloadWrapper;
import nativesdk.ad.common.utils.AppConfig;

/**
 * Test support for the ad SDK: its singletons outlive a test's application, so each test starts
 * them afresh; its tasks run on a thread pool and answer on the main looper.
 */
public final class NativeSdkTests {

    private NativeSdkTests() {
    }

    /** Drops the SDK's singletons, which hold the previous test's application. */
    public static void resetSdk() throws ReflectiveOperationException {
        set(AppConfig.class, "instance", null);
        set(AppConfig.class, "forceReload", true);
        set(AppWallManager.class, "instance", null);
        set(MarketPreloader.class, "instance", null);
        set(AdInfoCache.class, "instance", null);
        set(NoticeStore.class, "instance", null);
        set(AdPreloadWrapper.class, "instance", null);
        set(GpUrlPreferenceManager.class, "instance", null);
        Field database = AdDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((AdDatabase) database.get(null)).close();
        }
        database.set(null, null);
    }

    /**
     * Runs the app's start again with the ad SDK's init, whose once-only flag outlives the
     * application that the first test of the run started.
     */
    public static void restartApp(Application app) throws ReflectiveOperationException {
        set(AdSdkInitializer.class, "initialized", false);
        app.onCreate();
    }

    /** Runs the main looper until {@code done}. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 5000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
    }

    /** Runs the main looper until the SDK's task pool is idle. */
    public static void waitForTasks() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask2.THREAD_POOL_EXECUTOR;
        waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds the next request that reaches {@code gate} while {@code wait} of the app's (virtual)
     * time passes, then passes it on to {@code origin} and hands back the answer: a request that
     * takes that long.
     */
    public static void passAfter(ServerSocket gate, String origin, Duration wait) throws IOException {
        gate.setSoTimeout(10000);
        try (Socket client = gate.accept()) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("UTF-8").endsWith("\r\n\r\n")) {
                head.write(in.read());
            }
            ShadowSystemClock.advanceBy(wait);
            String path = head.toString("UTF-8").split(" ")[1];
            HttpURLConnection server = (HttpURLConnection) new URL(origin + path).openConnection();
            int code = server.getResponseCode();
            byte[] body;
            try (InputStream answer = code < 400 ? server.getInputStream() : server.getErrorStream()) {
                body = answer == null ? new byte[0] : answer.readAllBytes();
            }
            OutputStream out = client.getOutputStream();
            out.write(("HTTP/1.1 " + code + " X\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        }
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
