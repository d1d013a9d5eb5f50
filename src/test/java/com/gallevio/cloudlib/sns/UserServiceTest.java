package com.gallevio.cloudlib.sns;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.sns.data.ProfileInfo;
import com.gallevio.cloudlib.sns.data.ProfileManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The stored SNS profile, fetched again from the user API when it has expired. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    private static final String EXPIRED = "{\"selfInfo\":{\"uid\":1001,\"activeTime\":1000,"
            + "\"nickname\":\"Old Name\",\"followState\":false},\"token\":\"%s\",\"ttl\":3600}";

    private Application app;
    private StandInServer server;
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anExpiredProfileIsFetchedAgainAndReloaded() throws Exception {
        ProfileManager manager = storeProfile("sample-session-token");
        assertTrue(LoginState.isLoggedIn(app));
        assertEquals("Old Name", manager.getProfile().selfInfo.nickname);

        assertTrue(manager.refreshIfExpired());
        waitFor(() -> manager.getProfile().selfInfo.activeTime > 1000);

        assertEquals("Sample User", manager.getProfile().selfInfo.nickname);
        assertEquals("/api.app.example/v1/user/profile", server.requests().get(0).path);
        assertFalse(manager.refreshIfExpired());
        assertEquals(1, server.requests().size());
    }

    @Test
    public void theCallbackHearsTheProfileThenTheEndOnTheMainThread() throws Exception {
        ProfileManager manager = storeProfile("sample-session-token");

        UserService.requestProfile("sample-session-token", 1001, recorder()).send(manager);
        waitFor(() -> heard.contains("end"));

        assertEquals(List.of("success Sample User", "result Sample User", "end"), heard);
    }

    @Test
    public void aTokenTheServerDoesNotKnowFailsAndKeepsTheStoredProfile() throws Exception {
        ProfileManager manager = storeProfile("stale-token");

        UserService.requestProfile("stale-token", 1001, recorder()).send(manager);
        waitFor(() -> heard.contains("end"));

        assertEquals(List.of("failure 401", "end"), heard);
        assertEquals("Old Name", manager.getProfile().selfInfo.nickname);
    }

    /** Stores an expired profile with the token and has ProfileManager read it anew. */
    private ProfileManager storeProfile(String token) throws Exception {
        FileUtils3.writeString(String.format(EXPIRED, token), app.getFileStreamPath("sns_profile"), "UTF-8");
        Field instance = ProfileManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return ProfileManager.getInstance(app);
    }

    private ResultCallback<ProfileInfo> recorder() {
        return new ResultCallback<ProfileInfo>() {
            @Override
            public void onSuccess(ProfileInfo result) {
                heard.add("success " + result.selfInfo.nickname);
            }

            @Override
            public void onFailure(int code, Exception e) {
                heard.add("failure " + code);
            }

            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onResult(ProfileInfo result) {
                heard.add("result " + result.selfInfo.nickname);
            }

            @Override
            public void onProgress(ProfileInfo progress) {
                heard.add("progress");
            }

            @Override
            public void onEnd() {
                heard.add("end");
            }
        };
    }
}
