package com.cmcm.orion.utils.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcm.orion.picks.PicksLoadingActivity;
import com.cmcm.orion.picks.api.AdInteractionListener;
import com.cmcm.orion.picks.api.AdLoadListener;
import com.cmcm.orion.picks.api.NativeAd3;
import com.cmcm.orion.picks.core.data.AdConfig;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.picks.webview.PicksBrowser;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

/**
 * J2 and J3 from the app's start (LoipoApplication starts the SDK): a click on an ad opens what
 * its type names and is reported; a resolved install ad's click is stored, and an install of its
 * package within the report window is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class AdClickAttributionTest {
    private StandInServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Polls (running the main looper between tries) until the answer is not null. */
    private static <T> T await(Callable<T> answer) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = answer.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private String reportWith(String part) {
        for (StandInServer.Request request : server.requests()) {
            if (request.path.startsWith("/report.picks.example/rp") && request.bodyText().contains(part)) {
                return request.bodyText();
            }
        }
        return null;
    }

    /** The packages of the stored clicks; null before the file is written. */
    private static List<String> storedPackages() {
        ArrayList<ClickRecord> records = ClickedPackageCache.getInstance().loadRecords();
        if (records == null) {
            return null;
        }
        List<String> packages = new ArrayList<>();
        for (ClickRecord record : records) {
            packages.add(record.packageName);
        }
        return packages;
    }

    /** Loads the placement's ad and registers a frame with one child; the child is returned. */
    private TextView shownAd(String posId, final List<String> heard) throws Exception {
        NativeAd3 ad = new NativeAd3(posId);
        ad.setLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(NativeAd3 loaded) {
                heard.add("loaded");
            }

            @Override
            public void onFailed(int errorCode) {
                heard.add("failed " + errorCode);
            }
        });
        ad.setInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClick() {
                heard.add("click");
            }
        });
        ad.load();
        assertEquals("loaded", await(() -> heard.isEmpty() ? null : heard.get(0)));
        FrameLayout frame = new FrameLayout(app);
        TextView child = new TextView(app);
        frame.addView(child);
        ad.registerViewForInteraction(frame);
        return child;
    }

    /** The first ad of the stand-in's data for the placement. */
    private static AdData servedAd(String posId) throws Exception {
        String ads = new String(Files.readAllBytes(Paths.get("stubs/data/orion", posId + ".json")), StandardCharsets.UTF_8);
        return AdData.fromJson(new JSONArray(ads).getJSONObject(0), posId);
    }

    @Test
    public void aClickOnAPageAdOpensThePicksBrowserAndIsReported() throws Exception {
        List<String> heard = new ArrayList<>();
        shownAd("p1", heard).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PicksBrowser.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.example.com/demo", opened.getDataString());
        assertEquals("[loaded, click]", heard.toString());
        assertTrue(await(() -> reportWith("ac=60&pos=p1&adid=demo-1")) != null);
    }

    @Test
    public void aClickOnAnInstallAdFollowsTheRedirectReportsTheTimeAndIsStored() throws Exception {
        shownAd("p8", new ArrayList<>()).performClick();

        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(PicksLoadingActivity.class.getName(), loading.getComponent().getClassName());
        Intent target = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(target);
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals("https://www.example.com/apps/demo8", target.getDataString());
        assertTrue(PicksLoadingActivity.dismissed);
        String redirected = await(() -> reportWith("ac=63&pos=p8&adid=demo-8"));
        assertNotNull(redirected);
        assertTrue(redirected.matches(".*&rt=\\d+.*"));
        assertEquals("[com.example.demo8]", String.valueOf(await(AdClickAttributionTest::storedPackages)));
    }

    @Test
    public void anInstallOfAClickedPackageIsReportedAndItsClickPruned() throws Exception {
        ClickedPackageCache.getInstance().recordClick(servedAd("p8"));
        assertNotNull(await(AdClickAttributionTest::storedPackages));

        install("com.example.demo8");

        String installed = await(() -> reportWith("ac=31&pos=p8&adid=demo-8"));
        assertNotNull(installed);
        assertTrue(installed.contains("&itime="));
        assertEquals("[]", String.valueOf(await(() -> {
            List<String> left = storedPackages();
            return left.isEmpty() ? left : null;
        })));
    }

    @Test
    public void anInstallLongAfterTheClickIsNotReportedAndTheClickIsPruned() throws Exception {
        ArrayList<ClickRecord> records = new ArrayList<>();
        long longAgo = System.currentTimeMillis() - AdConfig.getInstallReportWindow() - 1000;
        records.add(new ClickRecord(servedAd("p8"), "com.example.demo8", longAgo));
        ClickedPackageCache.getInstance().saveRecords(records);

        install("com.example.demo8");

        assertEquals("[]", String.valueOf(await(() -> {
            List<String> left = storedPackages();
            return left.isEmpty() ? left : null;
        })));
        Thread.sleep(200);
        assertNull(reportWith("ac=31"));
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
