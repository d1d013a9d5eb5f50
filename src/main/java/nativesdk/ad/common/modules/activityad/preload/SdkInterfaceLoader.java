package nativesdk.ad.common.modules.activityad.preload;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

import nativesdk.ad.common.common.logging.AdLog;

public final class SdkInterfaceLoader {
    private static SdkInterfaceLoader instance = null;
    private Context context;
    private ClassLoader classLoader;

    public static synchronized SdkInterfaceLoader getInstance(Context context) {
        SdkInterfaceLoader sdkInterfaceLoader;
        synchronized (SdkInterfaceLoader.class) {
            if (instance == null) {
                instance = new SdkInterfaceLoader(context.getApplicationContext());
            }
            sdkInterfaceLoader = instance;
        }
        return sdkInterfaceLoader;
    }

    private SdkInterfaceLoader(Context context) {
        this.context = context.getApplicationContext();
        this.classLoader = getClass().getClassLoader();
    }

    public final StProvider getStProvider() {
        try {
            Class loadClass = this.classLoader.loadClass("com.sdk.st.StInterface");
            return (StProvider) loadClass.getDeclaredMethod("getInstance", new Class[0]).invoke(loadClass, new Object[0]);
        } catch (ClassNotFoundException e) {
            AdLog.logError(e);
            return null;
        } catch (IllegalAccessException e) {
            AdLog.logError(e);
            return null;
        } catch (NoSuchMethodException e) {
            AdLog.logError(e);
            return null;
        } catch (InvocationTargetException e) {
            AdLog.logError(e);
            return null;
        }
    }

    public final PreloaderFactory getPreloaderFactory() {
        try {
            Class loadClass = this.classLoader.loadClass("com.sdk.aw.AwInterface");
            return (PreloaderFactory) loadClass.getDeclaredMethod("getInstance", new Class[0]).invoke(loadClass, new Object[0]);
        } catch (ClassNotFoundException e) {
            AdLog.logError(e);
            return null;
        } catch (IllegalAccessException e) {
            AdLog.logError(e);
            return null;
        } catch (NoSuchMethodException e) {
            AdLog.logError(e);
            return null;
        } catch (InvocationTargetException e) {
            AdLog.logError(e);
            return null;
        }
    }

    public final NativeProvider getNativeProvider() {
        try {
            Class loadClass = this.classLoader.loadClass("com.sdk.nt.NtInterface");
            return (NativeProvider) loadClass.getDeclaredMethod("getInstance", new Class[0]).invoke(loadClass, new Object[0]);
        } catch (ClassNotFoundException e) {
            AdLog.logError(e);
            return null;
        } catch (IllegalAccessException e) {
            AdLog.logError(e);
            return null;
        } catch (NoSuchMethodException e) {
            AdLog.logError(e);
            return null;
        } catch (InvocationTargetException e) {
            AdLog.logError(e);
            return null;
        }
    }

    public final RewardProvider getRewardProvider() {
        try {
            Class loadClass = this.classLoader.loadClass("com.sdk.rw.RwInterface");
            return (RewardProvider) loadClass.getDeclaredMethod("getInstance", new Class[0]).invoke(loadClass, new Object[0]);
        } catch (ClassNotFoundException e) {
            AdLog.logError(e);
            return null;
        } catch (IllegalAccessException e) {
            AdLog.logError(e);
            return null;
        } catch (NoSuchMethodException e) {
            AdLog.logError(e);
            return null;
        } catch (InvocationTargetException e) {
            AdLog.logError(e);
            return null;
        }
    }
}
