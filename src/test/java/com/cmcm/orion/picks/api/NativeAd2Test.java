package com.cmcm.orion.picks.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.orion.adsdk.R;
import com.cmcm.orion.picks.impl.BrandScreenCardVideoActivity;
import com.cmcm.orion.picks.impl.BrandScreenCardViewImpl;
import com.cmcm.orion.picks.impl.BrandScreenDetailImageActivity;
import com.cmcm.orion.picks.impl.BrandScreenDetailVideoActivity;
import com.cmcm.orion.picks.impl.BrandScreenVideoCardView;
import com.cmcm.orion.picks.impl.ImageCardView;
import com.cmcm.orion.picks.impl.cache.AdCacheStore;
import com.cmcm.orion.picks.webview.PicksBrowser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * J6, J6a-J6c: the brand screen card's image path, from the app's start (LoipoApplication sets
 * the SDK's context) against the stand-in ad and media servers.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAd2Test {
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

    /** Records what the load and card listeners heard, in order. */
    static final class Heard implements NativeAdLoadListener, ScreenCardViewListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLoadSuccess() {
            calls.add("loaded");
        }

        @Override
        public void onLoadError(int errorCode) {
            calls.add("error " + errorCode);
        }

        @Override
        public void onViewShow(long showTime) {
            calls.add("show " + showTime);
        }

        @Override
        public void onViewShowFail(int errorCode) {
            calls.add("show failed " + errorCode);
        }

        @Override
        public void onViewClick() {
            calls.add("click");
        }

        @Override
        public void onSkipClick() {
            calls.add("skip");
        }

        @Override
        public void onLearnMoreClick() {
            calls.add("learn more");
        }

        @Override
        public void onVideoComplete() {
            calls.add("complete");
        }

        void awaitCalls(int count) throws InterruptedException {
            for (int i = 0; i < 500 && calls.size() < count; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(calls.toString(), count, calls.size());
        }
    }

    /** Loads the placement's ad and waits for the listener's answer. */
    private NativeAd2 load(String posId, Heard heard) throws InterruptedException {
        NativeAd2 ad = new NativeAd2(app, posId);
        ad.setLoadListener(heard);
        ad.load();
        heard.awaitCalls(1);
        return ad;
    }

    private NativeAd2 loaded(String posId, Heard heard) throws InterruptedException {
        NativeAd2 ad = load(posId, heard);
        assertEquals("loaded", heard.calls.get(0));
        return ad;
    }

    /** Shows card in an activity whose window is shown, with the screen on. */
    private Activity show(View card) {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        // Robolectric adds windows as shown to the user only when asked to.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        host.setContentView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        return host;
    }

    /** Video material is fetched on Wi-Fi; the media player can play the stand-in's video for 10 s. */
    private void onWifiWithPlayableVideo() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String video = AdCacheStore.getCachedPath("https://media.picks.example/brand-video.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many calls of a VAST tracking url of the stand-in's video ad reached the tracking host. */
    private int tracked(String vastEvent) {
        int count = 0;
        for (StandInServer.Request request : server.requests()) {
            if (request.path.equals("/track.picks.example/vast/" + vastEvent)) {
                count++;
            }
        }
        return count;
    }

    private void awaitTracked(String vastEvent) throws InterruptedException {
        for (int i = 0; i < 500 && tracked(vastEvent) == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(vastEvent, 1, tracked(vastEvent));
    }

    private StandInServer.Request awaitReport(String bodyPart) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (StandInServer.Request request : server.requests()) {
                if (request.path.startsWith("/report.picks.example/rp") && request.bodyText().contains(bodyPart)) {
                    return request;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void a4009AdShowsItsImageReportsItsViewOpensItsDetailPageAndIsNotFetchedAgainTooSoon() throws Exception {
        Heard heard = new Heard();
        NativeAd2 ad = loaded("p2", heard);

        BrandScreenCardView card = ad.getBrandScreenCardView();
        assertTrue(card instanceof ImageCardView);
        FrameLayout imageHolder = card.findViewById(R.id.feed_item_image_view);
        ImageView image = (ImageView) imageHolder.getChildAt(0);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        card.setScreenCardViewListener(heard);
        show(card);
        idle(1100);
        assertEquals("show 0", heard.calls.get(1));
        assertNotNull(awaitReport("ac=50&pos=p2&adid=brand-2"));

        imageHolder.performClick();
        assertEquals("click", heard.calls.get(2));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(BrandScreenDetailImageActivity.class.getName(), detail.getComponent().getClassName());
        BrandScreenDetailImageActivity page = Robolectric.buildActivity(BrandScreenDetailImageActivity.class, detail)
                .setup().get();
        WebView web = page.findViewById(R.id.brand_news_webview);
        assertEquals("https://www.example.com/brand/2/detail", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.brand_back).performClick();
        assertTrue(page.isFinishing());

        // The shown ad left the placement's cache: within the load interval nothing is fetched.
        ad.load();
        heard.awaitCalls(4);
        assertEquals("error 149", heard.calls.get(3));
        assertNull(ad.getBrandScreenCardView());
    }

    @Test
    public void anImageCardRemovedBeforeItWasSeenStopsCheckingIt() {
        for (View card : new View[] {new ImageCardView(app), new BrandScreenCardViewImpl(app, false)}) {
            card.setVisibility(View.INVISIBLE);
            show(card);
            idle(1100);
            ((ViewGroup) card.getParent()).removeView(card);
            idle(1100);
            assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }

    @Test
    public void anAdWithoutPowerLinkOpensItsLandingPageInTheBrowser() throws Exception {
        Heard heard = new Heard();
        BrandScreenCardView card = loaded("p3", heard).getBrandScreenCardView();

        card.findViewById(R.id.feed_item_image_view).performClick();

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PicksBrowser.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/brand/3", page.getDataString());
        assertNotNull(awaitReport("ac=60&pos=p3&adid=brand-3"));
    }

    @Test
    public void anInstallAdWhosePageIsAPackageAsksOffWifiThenOpensItsStorePage() throws Exception {
        Heard heard = new Heard();
        BrandScreenCardView card = loaded("p6", heard).getBrandScreenCardView();

        card.findViewById(R.id.feed_item_image_view).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://www.example.com/store/brand6", store.getDataString());
    }

    @Test
    public void anImageTheMediaHostLacksEndsInALoadError() throws Exception {
        Heard heard = new Heard();
        NativeAd2 ad = load("p5", heard);

        assertEquals("error 100", heard.calls.get(0));
        assertNull(ad.getBrandScreenCardView());
    }

    @Test
    public void a4010AdGivesTheVerticalStreamCardWithItsImage() throws Exception {
        Heard heard = new Heard();
        BrandScreenCardView card = loaded("p4", heard).getBrandScreenCardView();

        assertTrue(card instanceof BrandScreenCardViewImpl);
        FrameLayout imageHolder = card.findViewById(R.id.vertical_image_container);
        ImageView image = (ImageView) imageHolder.getChildAt(0);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        // Its window gains focus while the card is still hidden: the impression poll goes on.
        card.setScreenCardViewListener(heard);
        card.setVisibility(View.INVISIBLE);
        show(card);
        idle(100);
        card.onWindowFocusChanged(true);
        card.setVisibility(View.VISIBLE);
        idle(1100);
        assertEquals("show 0", heard.calls.get(1));
    }

    @Test
    public void aVideoCardShownBeforeItIsBoundDoesNotCrash() {
        show(new BrandScreenCardViewImpl(app, true));
        idle(100);
    }

    @Test
    public void a50012AdPlaysItsVastVideoInTheTopCardAndTracksItUntilTheEnd() throws Exception {
        onWifiWithPlayableVideo();
        Heard heard = new Heard();
        BrandScreenCardView card = loaded("p12", heard).getBrandScreenCardView();
        assertTrue(card instanceof BrandScreenVideoCardView);
        assertTrue(card.canShowAd());
        TextView secondsLeft = card.findViewById(R.id.button_seconds);
        assertEquals("11s", secondsLeft.getText().toString());

        card.setShowSkipButton(true);
        card.setScreenCardViewListener(heard);
        show(card);
        idle(1100);
        assertTrue(awaitReport("&event=SHOW_SUCCESS&").bodyText().contains("&pos=p12&"));
        assertEquals("show 10000", heard.calls.get(1));
        awaitTracked("start");
        assertEquals("9s", secondsLeft.getText().toString());

        idle(1800);
        awaitTracked("firstQuartile");
        assertEquals(0, tracked("midpoint"));
        
        assertEquals("8s", secondsLeft.getText().toString());

        idle(7500);
        assertEquals("complete", heard.calls.get(2));
        assertEquals(View.VISIBLE, card.findViewById(R.id.brand_replay_layout).getVisibility());
        awaitTracked("complete");

        card.getSkipView().performClick();
        // The card takes one click in 200 ms (of the wall clock).
        Thread.sleep(250);
        card.getSkipView().performClick();
        assertEquals("skip", heard.calls.get(3));
        assertEquals("skip", heard.calls.get(4));
        awaitTracked("skip");
        Thread.sleep(200);
        assertEquals(1, tracked("skip"));

        // The ad has a landing page: replaying opens its detail page, the video above the page.
        Thread.sleep(250);
        card.findViewById(R.id.brand_replay_button).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(BrandScreenDetailVideoActivity.class.getName(), detail.getComponent().getClassName());
        BrandScreenDetailVideoActivity page = Robolectric.buildActivity(BrandScreenDetailVideoActivity.class, detail)
                .setup().get();
        WebView web = page.findViewById(R.id.brand_news_webview);
        assertEquals("https://www.example.com/brand/12", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void a50013AdPlaysInTheVerticalCardAndOnInFullScreenUntilItCompletes() throws Exception {
        onWifiWithPlayableVideo();
        Heard heard = new Heard();
        BrandScreenCardView card = loaded("p13", heard).getBrandScreenCardView();
        assertTrue(card instanceof BrandScreenCardViewImpl);
        card.setScreenCardViewListener(heard);
        show(card);
        idle(1100);
        assertTrue(awaitReport("&event=SHOW_SUCCESS&").bodyText().contains("&pos=p13&"));
        assertEquals("show 10000", heard.calls.get(1));

        card.findViewById(R.id.mp4_viewer).performClick();
        assertEquals("click", heard.calls.get(2));
        Intent fullScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(BrandScreenCardVideoActivity.class.getName(), fullScreen.getComponent().getClassName());
        awaitTracked("fullscreen");
        // The full-screen page covers the card, which stops playing.
        card.onWindowFocusChanged(false);
        BrandScreenCardVideoActivity page = Robolectric.buildActivity(BrandScreenCardVideoActivity.class, fullScreen)
                .setup().get();
        idle(9500);

        assertTrue(page.isFinishing());
        assertEquals("complete", heard.calls.get(3));
        awaitTracked("complete");
        card.onWindowFocusChanged(true);
        assertEquals(View.VISIBLE, card.findViewById(R.id.brand_replay_layout).getVisibility());
    }

    @Test
    public void aVastDocumentWithoutMediaFileEndsInALoadErrorAndIsReported() throws Exception {
        onWifiWithPlayableVideo();
        Heard heard = new Heard();
        NativeAd2 ad = load("p14", heard);

        assertEquals("error 102", heard.calls.get(0));
        assertNull(ad.getBrandScreenCardView());
        awaitTracked("error");
        assertEquals("code=403", server.requests().stream()
                .filter(request -> request.path.equals("/track.picks.example/vast/error")).findFirst().get().query);
    }
}
