package com.gallevio.imagelib;

import android.content.ContentProviderClient;

import com.gallevio.baselib.provider.ConfigStore;
import com.gallevio.baselib.provider.PGConfigProvider;
import com.gallevio.baselib.resources.ResourceCallback;
import com.gallevio.imagelib.resources.facesticker.FaceStickerManager;
import com.gallevio.imagelib.resources.facesticker.FreeCropStickerManager;
import com.gallevio.imagelib.resources.filter.FilterGroupManager;
import com.gallevio.imagelib.resources.music.MusicManager;

import java.lang.reflect.Field;
import java.util.HashSet;

import org.robolectric.RuntimeEnvironment;

/**
 * Test support for imagelib: its resource managers are singletons that keep the files of the test
 * that made them, so each test starts them afresh.
 */
public final class ImagelibTests {

    private ImagelibTests() {
    }

    public static void resetManagers() throws ReflectiveOperationException {
        for (Class<?> manager : new Class<?>[] {FilterGroupManager.class, FaceStickerManager.class,
                FreeCropStickerManager.class, MusicManager.class}) {
            set(manager, "instance", null);
        }
        set(FilterGroupManager.class, "unlockedPackages", new HashSet<String>());
    }

    /**
     * The settings store of this test's process: the one an earlier test made still writes to
     * that test's files.
     */
    public static void restartConfigStore() throws ReflectiveOperationException {
        set(ConfigStore.class, "instance", null);
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(PGConfigProvider.CONTENT_URI);
        client.getLocalContentProvider().onCreate();
        client.release();
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Keeps what a load or download hands back. */
    public static final class Recorder<T> implements ResourceCallback<T> {
        public volatile T result;
        public volatile Integer error;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onError(int statusCode, Exception ex) {
            error = statusCode;
        }
    }
}
