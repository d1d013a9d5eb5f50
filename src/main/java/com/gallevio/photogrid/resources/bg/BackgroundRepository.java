package com.gallevio.photogrid.resources.bg;

import android.os.Build;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.resources.JsonParser;
import com.gallevio.baselib.resources.ResourceCallback;
import com.gallevio.baselib.resources.ResourceLoader;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.photogrid.resources.MaterialCache;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * The background packs: the served catalogue (cloudlib's background url) and the downloaded
 * packs.
 */
public final class BackgroundRepository extends MaterialCache<BeiJingResourcesInfo> {

    private static BackgroundRepository instance;

    public static synchronized BackgroundRepository getInstance() {
        if (instance == null) {
            instance = new BackgroundRepository();
        }
        return instance;
    }

    private BackgroundRepository() {
        super("background", new TypeToken<LinkedList<BeiJingResourcesInfo>>() {
        }.getType());
    }

    @Override
    protected String getUrlFormat() {
        return CloudManager.BACKGROUND_URL;
    }

    /** The url takes the session's country, locale and versions before the page. */
    @Override
    public <E extends JsonParser> void fetchFromServer(int loadMode, int page, int pageSize,
            boolean forceFetch, Class<E> clazz, ResourceCallback<E> callback) {
        int mode = forceFetch ? 2 : 1;
        new ResourceLoader<>(clazz).setCallback(callback).setFile(getArchiveFile(mode))
                .setUrl(getListKey()).setPrefKey(getRequestPath()).setMode(mode)
                .load(String.format(getUrlFormat(), forceFetch ? 1 : 0, AppSession.getCountry(),
                        AppSession.getLanguage(), AppSession.getVersionCode(AppContext.getContext()),
                        Build.VERSION.RELEASE, page, pageSize), loadMode);
    }

    public static final class BackgroundList extends Catalogue<BeiJingResourcesInfo> {
        @Override
        protected BeiJingResourcesInfo newInfo() {
            return new BeiJingResourcesInfo();
        }
    }
}
