package com.cmcm.orion.picks.api;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** J1: a native ad loads through the app's start (LoipoApplication sets the SDK's context). */
@RunWith(RobolectricTestRunner.class)
public class NativeAd3Test {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Records what the listener heard: "loaded" or the failure code. */
    static final class Heard implements AdLoadListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onAdLoaded(NativeAd3 ad) {
            calls.add("loaded");
        }

        @Override
        public void onFailed(int errorCode) {
            calls.add(String.valueOf(errorCode));
        }

        void awaitCalls(int count) throws InterruptedException {
            for (int i = 0; i < 500 && calls.size() < count; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(count, calls.size());
        }
    }

    private int picksRequests() {
        int count = 0;
        for (StandInServer.Request request : server.requests()) {
            count += request.path.startsWith("/ad.picks.example/b") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void loadGivesTheServedAdAndALaterLoadGivesTheHeldAdAgain() throws Exception {
        NativeAd3 ad = new NativeAd3("p1");
        Heard heard = new Heard();
        ad.setLoadListener(heard);

        ad.load();
        heard.awaitCalls(1);
        assertEquals("loaded", heard.calls.get(0));
        assertEquals("Demo", ad.getTitle());

        ad.load();
        heard.awaitCalls(2);
        assertEquals("loaded", heard.calls.get(1));
        assertEquals(1, picksRequests());
    }

    @Test
    public void aSlotWithNoAdsGives114AndALaterLoad120() throws Exception {
        NativeAd3 ad = new NativeAd3("p0");
        Heard heard = new Heard();
        ad.setLoadListener(heard);

        ad.load();
        heard.awaitCalls(1);
        ad.load();
        heard.awaitCalls(2);

        assertEquals("[114, 120]", heard.calls.toString());
        assertEquals("", ad.getTitle());
    }

    @Test
    public void aRefusedRequestReachesTheListenerAsAFailure() throws Exception {
        NativeAd3 ad = new NativeAd3("no such slot");
        Heard heard = new Heard();
        ad.setLoadListener(heard);

        ad.load();
        heard.awaitCalls(1);

        assertEquals("116", heard.calls.get(0));
        assertEquals(1, picksRequests());
    }
}
