package com.cmcm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;

import com.cmcm.adsdk.base.CMBaseNativeAd;
import com.cmcm.adsdk.nativead.CMNativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/** Ad event reports, from the user's impression of an ad to the report server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdEventReportTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void userImpressionReachesTheReportServerWithItsPrivateParamsEncrypted() throws Exception {
        CMNativeAd ad = newAd();
        impression(ad, false);
        Map<String, String> first = query(awaitRequests(1).get(0));
        assertEquals("user_impression", first.get("en"));
        assertEquals("2433101", first.get("posid"));
        assertEquals("2433", first.get("mid"));
        assertEquals("req-1", first.get("rid"));
        assertEquals("3", first.get("adindex"));
        assertEquals("mp", first.get("ontime"));
        assertEquals("v", first.get("k"));
        assertEquals("0", first.get("imp_dup"));
        assertFalse(first.containsKey("gaid"));
        // base64 of [iv 16 bytes][sequence "0001"][AES blocks]
        byte[] ep = Base64.decode(first.get("ep"), Base64.DEFAULT);
        assertEquals("0001", new String(ep, 16, 4, "utf-8"));
        assertTrue(ep.length > 20 && (ep.length - 20) % 16 == 0);

        impression(ad, false);
        assertEquals("1", query(awaitRequests(2).get(1)).get("imp_dup"));
    }

    @Test
    public void cachedAndInsertViewEventsSendNothing() throws Exception {
        impression(newAd(), true);
        AdEventReporter.reportEvent("insertview", "2433101", "req-1", 0, null, null, null, false);
        AdEventReporter.reportEvent("click", "2433101", "req-1", 0, null, null, null, false);
        awaitRequests(1);
        Thread.sleep(300);
        List<StandInServer.Request> requests = server.requests();
        assertEquals(1, requests.size());
        assertEquals("click", query(requests.get(0)).get("en"));
    }

    private static CMNativeAd newAd() {
        return new CMBaseNativeAd() {
            @Override
            public String getAdTypeName() {
                return "mp";
            }

            @Override
            public boolean registerViewForInteraction(View view) {
                return true;
            }

            @Override
            public void unregisterView() {
            }

            @Override
            public Object getAdObject() {
                return null;
            }
        };
    }

    private static void impression(CMNativeAd ad, boolean skip) {
        new UserImpressionTask("2433101", "req-1", 3, Collections.singletonMap("k", "v"), "mp",
                "native", skip, ad).reportUserImpression();
    }

    private List<StandInServer.Request> awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.requests().size() < count; i++) {
            Thread.sleep(50);
        }
        List<StandInServer.Request> requests = server.requests();
        assertEquals(count, requests.size());
        assertTrue(requests.get(count - 1).path.endsWith("/ad-report.example/rp/"));
        return requests;
    }

    private static Map<String, String> query(StandInServer.Request request) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (String pair : request.query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
        }
        return params;
    }
}
