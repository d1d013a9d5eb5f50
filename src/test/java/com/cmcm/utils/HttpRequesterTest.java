package com.cmcm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cmcm.adsdk.AdError;
import com.gallevio.baselib.common.ServerSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** The ad SDK's HTTP client against the click tracker of the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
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
    public void followsRedirectsToThePageAndDeliversItsBody() throws Exception {
        Result result = get(ServerSetting.resolve("https://ad-click.example/l/landing"));
        assertEquals(200, result.code);
        assertEquals("<html><body>Landing page</body></html>\n", result.body);
        assertEquals("utf-8", result.charset);
        assertTrue(server.requests().get(1).path.endsWith("/ad-click.example/p/landing.html"));
    }

    @Test
    public void givesUpAfterTenRedirects() throws Exception {
        Result result = get(ServerSetting.resolve("https://ad-click.example/l/loop"));
        assertEquals(-1, result.code);
        assertEquals(AdError.NETWORK_REDIRECT_ERROR.getErrorCode(), result.error.getErrorCode());
        assertEquals(11, server.requests().size());
    }

    @Test
    public void failsOnOtherProtocolsAndOnErrorResponses() throws Exception {
        Result ftp = get("ftp://127.0.0.1/file");
        assertEquals(AdError.NETWORK_PROTOCOL_ERROR.getErrorCode(), ftp.error.getErrorCode());
        assertTrue(server.requests().isEmpty());

        Result missing = get(ServerSetting.resolve("https://ad-click.example/l/nothing"));
        assertEquals(404, missing.code);
        assertSame(AdError.NETWORK_RESPONSE_ERROR, missing.error);
    }

    @Test
    public void postsTheBodyAndTellsTheListener() throws Exception {
        final Result result = new Result();
        HttpRequester.sendPost(ServerSetting.resolve("https://ad-report.example/rp/"), "en=click", result);
        result.await();
        assertEquals(200, result.code);
        List<StandInServer.Request> requests = server.requests();
        assertEquals("POST", requests.get(0).method);
        assertEquals("en=click", requests.get(0).bodyText());
    }

    private static Result get(String url) throws InterruptedException {
        Result result = new Result();
        HttpRequester.sendGet(url, result);
        result.await();
        return result;
    }

    private static final class Result implements ResponseListener {
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        String body;
        String charset;
        AdError error;

        @Override
        public void onResponse(int code, HashMap<String, String> headers, InputStream in, String charset,
                int contentLength) {
            this.code = code;
            this.charset = charset;
            body = HttpRequester.readString(in, charset);
            done.countDown();
        }

        @Override
        public void onError(int code, AdError error) {
            this.code = code;
            this.error = error;
            done.countDown();
        }

        void await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }
}
