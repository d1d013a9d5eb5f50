package app.appwall;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import editor.collage.camera.photo.pic.loipo.R;
import nativesdk.ad.aw.R$id;
import nativesdk.ad.aw.activity.MarketActivity;
import nativesdk.ad.common.NativeSdkTests;
import nativesdk.ad.common.utils.SdkPreferences;
import standin.server.StandInServer;

/**
 * The app wall as the app's start sets the ad SDK up: the app key, the app's colours, the served
 * config's source id, and the config's Facebook header ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWallStartTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        NativeSdkTests.resetSdk();
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0);
        NativeSdkTests.restartApp(app);
        waitFor(() -> !SdkPreferences.getMarketSourceId(app).isEmpty());
        // The first test's own start may have sent a second config request.
        NativeSdkTests.waitForTasks();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStartInitsTheSdkAndTheWallListsTheServedAdsUnderAnEmptyHeader() throws Exception {
        assertEquals("YOUR_NATIVESDK_APP_KEY", SdkPreferences.getAppId(app));
        assertEquals(app.getColor(com.gallevio.cloudlib.R$color.color_avazu_appwall_title_background),
                SdkPreferences.getMarketStyle(app, "title_background_color"));

        BaseAppWallFragment featured = featuredPage();
        waitFor(() -> featured.adapter != null && featured.adapter.getCount() == 2);

        assertEquals(0, ((ViewGroup) header(featured)).getChildCount());
    }

    @Test
    public void anAdHandedToTheFacebookStandInShowsInTheHeader() throws Exception {
        NativeAd.fillNextLoad("Photo Frames", "Frames for every photo.", "Get it",
                new NativeAd.Image("https://cdn.anative.example/fan/icon.png", 64, 64),
                new NativeAd.Image("https://cdn.anative.example/fan/cover.png", 600, 314));

        BaseAppWallFragment featured = featuredPage();
        waitFor(() -> ((ViewGroup) header(featured)).getChildCount() > 0);

        View ad = header(featured);
        assertEquals("Photo Frames", ((TextView) ad.findViewById(R$id.anative_ad_title)).getText().toString());
        assertEquals("Get it", ((TextView) ad.findViewById(R$id.anative_ad_cta_text)).getText().toString());
    }

    /** Taps the launcher's "App wall" entry and gives the wall's first page. */
    private static BaseAppWallFragment featuredPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_app_wall).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        MarketActivity wall = Robolectric.buildActivity(MarketActivity.class, next).setup().get();
        TabbedAdFragment tabs = (TabbedAdFragment) wall.getSupportFragmentManager().findFragmentByTag("avad_fragment");
        return (BaseAppWallFragment) tabs.pagerAdapter.getItem(0);
    }

    /** The page's native ad container, the list's first header. */
    private static View header(BaseAppWallFragment page) {
        return ((HeaderViewListAdapter) page.listView.getAdapter()).getView(0, null, page.listView);
    }
}
