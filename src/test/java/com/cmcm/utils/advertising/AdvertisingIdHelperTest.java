package com.cmcm.utils.advertising;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The advertising id, read off the main thread from Play services' identifier service. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newHelper() throws Exception {
        Field instance = AdvertisingIdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void isEmptyWithoutThePlayStore() throws Exception {
        assertEquals("", readOffTheMainThread());
    }

    @Test
    public void isReadFromTheBoundIdentifierService() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        Intent start = new Intent("com.google.android.gms.ads.identifier.service.START");
        start.setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(start,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        data.enforceInterface(AdvertisingIdProxy.DESCRIPTOR);
                        reply.writeNoException();
                        if (code == 1) {
                            reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
                        } else {
                            reply.writeInt(data.readInt());
                        }
                        return true;
                    }
                });
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", readOffTheMainThread());
    }

    private static String readOffTheMainThread() throws InterruptedException {
        final String[] id = new String[1];
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                id[0] = AdvertisingIdHelper.getInstance().getAdvertisingId();
            }
        });
        reader.start();
        // The service connection is told on the main thread.
        for (int i = 0; i < 100 && reader.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reader.join(50);
        }
        return id[0];
    }
}
