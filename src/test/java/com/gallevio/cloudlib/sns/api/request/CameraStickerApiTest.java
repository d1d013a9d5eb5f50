package com.gallevio.cloudlib.sns.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.Settings;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.sns.data.response.CameraStickerModel;
import com.gallevio.baselib.sns.data.response.CameraStickerResponse;
import com.gallevio.baselib.sns.request.CameraStickerRequest;
import com.gallevio.cloudlib.sns.data.ProfileManager;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandInServer;

/** The camera-sticker catalogue fetched from the sticker host, as a guest and signed in. */
@RunWith(RobolectricTestRunner.class)
public class CameraStickerApiTest {
    private Application app;
    private static int port;
    private StandInServer server;
    private final List<String> loaded = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        // The sticker service keeps the host it was built with: every test serves on one port.
        server = StandInServer.start(port);
        port = URI.create(server.origin()).getPort();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void aGuestGetsTheServedStickersUnderTheDeviceId() throws Exception {
        useProfile(null);

        CameraStickerApi.fetchCameraStickers(models -> {
            for (CameraStickerModel model : models) {
                loaded.add(model.identifier);
            }
        });

        assertEquals(List.of("101", "102", "103", "104"), loaded);
        StandInServer.Request request = server.requests().get(0);
        assertEquals("/cdn.app.example/v1/wow", request.path);
        assertEquals("5e1f0a2b3c4d5e6f", request.headers.getFirst("X-UniqueID"));
        assertNull(request.headers.getFirst("X-SessionToken"));
        // The reply is kept for the camera's sticker list.
        CameraStickerResponse kept = new CameraStickerRequest<>(CameraStickerResponse.class).execute();
        assertEquals(4, kept.dataResponse.cameraStickerModelList.size());
    }

    @Test
    public void aSignedInUserIsKnownByUidAndToken() throws Exception {
        useProfile("{\"selfInfo\":{\"uid\":1001,\"activeTime\":0,\"followState\":true},"
                + "\"token\":\"sample-session-token\",\"ttl\":3600}");

        CameraStickerApi.fetchCameraStickers(models -> loaded.add(String.valueOf(models.size())));

        assertEquals(List.of("4"), loaded);
        StandInServer.Request request = server.requests().get(0);
        assertEquals("1001", request.headers.getFirst("X-UniqueID"));
        assertEquals("sample-session-token", request.headers.getFirst("X-SessionToken"));
    }

    /** Stores the profile file (none for null) and lets ProfileManager read it anew. */
    private void useProfile(String json) throws Exception {
        if (json == null) {
            app.getFileStreamPath("sns_profile").delete();
        } else {
            FileUtils3.writeString(json, app.getFileStreamPath("sns_profile"), "UTF-8");
        }
        Field instance = ProfileManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
