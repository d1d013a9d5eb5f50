package com.gallevio.baselib.tenor;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallevio.baselib.tenor.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TenorClientTest {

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
    public void aSearchGivesTheGifsTaggedWithTheKeywordAndAnUnknownOneNone() throws Exception {
        TenorClient client = new TenorClient();

        List<String> cats = ids(search(client, "cat"));
        List<SearchResult> zebras = search(client, "zebra");

        assertEquals(List.of("8001", "8003"), cats);
        assertTrue(zebras.isEmpty());
        assertTrue(server.requests().stream().anyMatch(request -> request.query.contains("q=cat")));
    }

    @Test
    public void aFailedRequestReachesOnFailure() throws Exception {
        TenorClient client = new TenorClient();
        server.stop();
        Listener listener = new Listener();

        client.loadTrending(listener);
        waitFor(() -> listener.failed);
    }

    private static List<SearchResult> search(TenorClient client, String keyword)
            throws InterruptedException {
        Listener listener = new Listener();
        client.search(keyword, listener);
        waitFor(() -> listener.results != null || listener.failed);
        return listener.results;
    }

    private static List<String> ids(List<SearchResult> results) {
        List<String> ids = new ArrayList<>();
        for (SearchResult result : results) {
            ids.add(result.getId());
        }
        return ids;
    }

    private static final class Listener implements TenorResultListener {
        volatile List<SearchResult> results;
        volatile boolean failed;

        @Override
        public void onSuccess(List<SearchResult> list) {
            results = list;
        }

        @Override
        public void onFailure() {
            failed = true;
        }
    }
}
