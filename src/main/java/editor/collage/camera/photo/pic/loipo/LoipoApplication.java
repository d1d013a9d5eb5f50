package editor.collage.camera.photo.pic.loipo;

import android.app.Application;

import com.alterel.base.crash.CrashHandlerSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.ViewTarget;
import com.cmcm.orion.adsdk.AdReporter;
import com.gallevio.ad.manager.AdSdkInitializer;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.ad.manager.AdDisplayController;
import com.gallevio.ad.provider.AdViewProviderRegistry;
import com.gallevio.ad.provider.CardAdViewProvider;
import com.gallevio.baselib.proxy.CommonLibrary;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.ads.AdUtils;

import java.io.File;
import java.io.InputStream;

import nativesdk.ad.common.analytics.AnalyticsManager;
import nativesdk.ad.common.analytics.AnalyticsSdkTracker;

/**
 * The app's process start: registers the libraries' hosts and delegates before any screen opens.
 */
public class LoipoApplication extends Application {

    /** Glide takes its tag id once a process (tests start many applications in one). */
    private static boolean glideTagIdSet;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // Glide keeps its request on a view under the id glide_loader, so list rows that tag their
        // views with their positions can still show images.
        if (!glideTagIdSet) {
            ViewTarget.setTagId(com.gallevio.baselib.R.id.glide_loader);
            glideTagIdSet = true;
        }
        Glide.get(this).register(GlideUrl.class, InputStream.class, new ServerGlideUrlLoader.Factory());
        CrashHandlerSDK.INSTANCE.setCrashKey(getPackageName());
        CrashHandlerSDK.INSTANCE.setDataVersionInt(1);
        CrashHandlerSDK.INSTANCE.setFileSavePath(new File(getFilesDir(), "crashlog").getPath());
        CrashHandlerSDK.INSTANCE.init(this);
        // The ad SDK's events (load times, clicks, impressions) go to the analytics SDK.
        AnalyticsManager.getInstance().setListener(AnalyticsSdkTracker.getInstance(this));
        // The ad SDK starts with the app's key and takes the app's colours for the app wall.
        AdSdkInitializer.init();
        AdSdkInitializer.applyTheme(this);
        // MoPub's ad requests carry the device's advertising id.
        AdUtils.syncAdvertisingId();
        // The Orion ad SDK's context and the app's media id there (a placeholder, as for the
        // other ad SDKs).
        AdReporter.init(this, "YOUR_ORION_MID");
        // baselib's events and cloud-config reads go to the app's host.
        CommonLibrary.getInstance().setDelegate(new CommonLibraryHost(this));
        // cloudlib's host services: screens, files, purchase state, events.
        CloudManager.getInstance().setDelegate(new CloudServiceHost(this));
        // Small-card ad screens render their ads as cards; the result page's ads start loading.
        AdViewProviderRegistry.getInstance().setFactory(new CardAdViewProvider.Factory());
        AdDisplayController.preloadAds();
    }
}
