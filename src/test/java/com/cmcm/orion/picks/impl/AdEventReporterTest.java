package com.cmcm.orion.picks.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cmcm.orion.adsdk.AdEvent;
import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.loader.PicksFetcher;
import com.cmcm.orion.picks.loader.PicksResult;
import com.cmcm.orion.picks.loader.model.AdData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** J7 and J8: reports reach the report server; the SDK's md5. */
@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private StandInServer.Request awaitRequest(String pathStart, String bodyPart) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (StandInServer.Request request : server.requests()) {
                if (request.path.startsWith(pathStart) && request.bodyText().contains(bodyPart)) {
                    return request;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static AdData servedAd(String posId) {
        final AdData[] served = {null};
        PicksFetcher fetcher = new PicksFetcher(posId);
        fetcher.setCallback(new AdCallback() {
            @Override
            public void onPicksLoaded(PicksResult result) {
                served[0] = result.getAds().get(0);
            }
        });
        fetcher.fetch();
        return served[0];
    }

    @Test
    public void aViewIsReportedWithItsAttachListFiredToTheAdsTrackerAndMarkedShown() throws Exception {
        AdData ad = servedAd("p1");
        Context app = AdReporter.getContext();
        String row = "p1_" + ad.getAid();
        assertFalse(app.getSharedPreferences("orion_ad_database", 0).contains(row));

        AdEventReporter.trackEvent("view", ad, "p1", null);

        StandInServer.Request report = awaitRequest("/report.picks.example/rp", "&attach=[");
        assertNotNull(report);
        assertEquals("POST", report.method);
        assertTrue(report.bodyText().contains("ac=50&pos=p1&adid=demo-1"));
        assertTrue(report.bodyText().contains("&attach=[{\"pkg\":\"com.example.demo\""));
        assertNotNull(awaitRequest("/track.picks.example/imp", ""));
        JSONObject stored = new JSONObject(app.getSharedPreferences("orion_ad_database", 0).getString(row, "{}"));
        assertTrue(stored.getBoolean("shown"));
    }

    @Test
    public void anSdkEventIsReportedWithItsPlacementAndAttachList() throws Exception {
        AdEventReporter.reportAdEvent(AdEvent.LOAD_PICKS_AD_START, null, "p1", 0, 12, null);

        StandInServer.Request report = awaitRequest("/report.picks.example/rp", "event=LOAD_PICKS_AD_START");
        assertNotNull(report);
        assertTrue(report.bodyText().contains("&pos=p1&mid=YOUR_ORION_MID"));
        assertTrue(report.bodyText().endsWith("&attach=[{\"pkg\":\"\",\"src\":131,\"extra\":\"\",\"rank\":0,\"count\":0}]"));
    }

    @Test
    public void md5HexIsTheLowerCaseHexDigest() {
        assertEquals("0cc175b9c0f1b6a831c399e269772661", AdEventReporter.md5Hex("a"));
    }
}
