/*
 * Singleton cache of downloaded filter groups and fetcher of the cloud group list, built on
 * ResourceCache. The downloaded list is read lazily from the cache file through Gson and seeded by
 * initDefaults from the bundled asset. It is searched by package name to tell whether a group is
 * downloaded or needs an update. fetchFromServer loads a FilterListResult and passes its groups to
 * the caller's callback, while unlocked package names live in a static set mirrored to a private
 * file.
 */
package com.gallevio.imagelib.resources.filter;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.ResourceCache;
import com.gallevio.baselib.resources.ResourceCallback;
import com.gallevio.baselib.resources.ResourceFileUtils;
import com.gallevio.baselib.resources.ResourceLoader;

import comroidapp.baselib.util.DebugLog;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterGroupManager extends ResourceCache {
    /**
     * Held only in memory for FilterListResult to append; null until setStoreEntries is called.
     */
    private FilterGroupInfo[] storeEntries;

    private static FilterGroupManager instance;
    /**
     * Static, so one unlock set is shared by the whole process; getUnlockedPackages may replace it
     * when loading from the file.
     */
    private static HashSet<String> unlockedPackages = new HashSet<String>();

    /**
     * Creates the single instance on the first call; later calls return it without taking the
     * lock.
     */
    public static FilterGroupManager getInstance() {
        if (null == instance) {
            synchronized (FilterGroupManager.class) {
                if (null == instance) {
                    instance = new FilterGroupManager();
                }
            }
        }
        return instance;
    }

    private FilterGroupManager() {
        super("filter_downloaded_list_file");
    }

    @Override
    protected final String getRequestPath() {
        return "filter_check_cycle";
    }

    @Override
    protected final String getListKey() {
        return "filter_info";
    }

    @Override
    protected final String getUrlFormat() {
        return FilterResourceResolver.URL_FORMAT;
    }

    @Override
    protected final String getArchivesPath(BaseResourcesInfo info) {
        final FilterGroupInfo groupInfo = (FilterGroupInfo) info;
        return FilterResourceResolver.getArchivesPath(groupInfo.packageName, groupInfo.versionCode);
    }

    @Override
    protected final boolean isResourceReady(BaseResourcesInfo info, boolean onlyCompatible) {
        return FilterResourceResolver.isResourceReady((FilterGroupInfo)info);
    }

    @Override
    protected final File getArchiveFile(int type) {
        return FilterResourceResolver.getCacheFile(type);
    }

    @Override
    public final boolean addResource(BaseResourcesInfo filterGroupInfo) {
        return super.addResource((FilterGroupInfo) filterGroupInfo);
    }

    @Override
    public final boolean removeResource(BaseResourcesInfo filterGroupInfo) {
        return super.removeResource((FilterGroupInfo) filterGroupInfo);
    }

    @Override
    public final LinkedList<FilterGroupInfo> getItemList() {
        // With no cache file, or an empty one, the method returns null and leaves items unset, so
        // the next call reads the file again.
        if (null == getFile()) {
            return null;
        }
        if (null == items) {
            // The second null check inside the lock stops two threads from both parsing the file.
            synchronized (this) {
                if (null == items) {
                    final String json = FileUtils3.readString(getFile(), "UTF-8");
                    if (TextUtils.isEmpty(json)) {
                        return null;
                    }
                    Gson gson = new Gson();
                    final LinkedList<FilterGroupInfo> loaded = gson.fromJson(json,
                            new TypeToken<LinkedList<FilterGroupInfo>>() {}.getType());
                    // The base-class filter is applied before the list is published in items.
                    BaseResourcesInfo.applyFilter(loaded);
                    DebugLog.log(loaded.size() + "");
                    items = loaded;
                }
            }
        }
        return items;
    }

    public final boolean isDownloaded(FilterGroupInfo info) {
        return null != findDownloaded(info);
    }

    public final boolean isUpdateNeeded(FilterGroupInfo info) {
        final FilterGroupInfo downloaded = findDownloaded(info);
        // An update is needed only for an already downloaded package whose stored version differs
        // from the given one, whether higher or lower.
        return null != downloaded && downloaded.versionCode != info.versionCode;
    }

    /**
     * Matches on package name alone and returns the first hit; returns null when info or the list
     * is null or nothing matches.
     */
    private FilterGroupInfo findDownloaded(FilterGroupInfo info) {
        final LinkedList<FilterGroupInfo> list = getItemList();
        if (null == info || null == list) {
            return null;
        }
        for (FilterGroupInfo item : list) {
            if (null != item && TextUtils.equals(item.packageName, info.packageName)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public final void initDefaults() {
        // Reads the bundled group list, keeps only groups whose resources are ready on disk, and
        // overwrites the cache file with them. A malformed asset leaves the file untouched.
        String json = ResourceFileUtils.readAssetText("filter_info");
        if(null != json) {
            FilterGroupList defaults = new FilterGroupList();
            try {
                defaults.parseJson(new JSONObject(json), false, true, 1);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            FilterGroupList filterList = new FilterGroupList();
            for (FilterGroupInfo group : defaults) {
                if (FilterResourceResolver.isResourceReady(group)) {
                    filterList.add(group);
                }
            }
            Gson gson = new Gson();
            json = gson.toJson(filterList);
            DebugLog.log(filterList.size() + "");
            FileUtils3.writeString(json, getFile(), "UTF-8");
        }
    }

    public final FilterGroupInfo[] getStoreEntries() {
        return storeEntries;
    }

    public final void setStoreEntries(FilterGroupInfo[] entries) {
        storeEntries = entries;
    }

    @Override
    public final void fetchFromServer(int range, int position, int count, boolean refresh, Class cls,
                                final ResourceCallback cb) {
        // Unwraps FilterListResult for the caller, passing an empty FilterGroupList when the
        // result is null, and forwards error and start events. A null caller callback is
        // tolerated.
        ResourceCallback callback = new ResourceCallback() {
            @Override
            public void onSuccess(Object result) {
                FilterListResult temp = (FilterListResult)result;
                if(null != cb) {
                    cb.onSuccess(null == temp ? new FilterGroupList() : temp.groups);
                }
            }

            @Override
            public void onError(int status, Exception e) {
                if(null != cb) cb.onError(status, e);
            }

            @Override
            public void onStart() {
                if(null != cb) cb.onStart();
            }
        };
        ResourceLoader loader = new ResourceLoader<FilterListResult>(FilterListResult.class);

        // The arguments fill URL_FORMAT in order: the refresh flag as 1 or 0, app version,
        // channel, country code, OS release, position and count.
        String url = String.format(FilterResourceResolver.URL_FORMAT,
                refresh ? 1 : 0, AppSession.getAppVersion(), AppSession.getChannel(),
                AppSession.getCountryCode(AppContext.getApp()), Build.VERSION.RELEASE, position, count);

        // Refresh and normal loads use modes 2 and 1, each with the matching cache file.
        final int mode = refresh ? 2 : 1;
        loader.setCallback(callback).setFile(FilterResourceResolver.getCacheFile(mode)).
                setUrl("filter_info").setPrefKey("filter_check_cycle").setMode(mode).load(url, range);
    }

    /**
     * Adds the name to the in-memory set and rewrites the whole set to the unlock file.
     */
    public static void unlockPackage(String packageName) {
        unlockedPackages.add(packageName);
        Gson gson = new Gson();
        FileUtils3.writeString(gson.toJson(unlockedPackages),
                AppContext.getContext().getFileStreamPath("filter_unlock_file"), "UTF-8");
    }

    public static HashSet<String> getUnlockedPackages() {
        // Reloads from the unlock file whenever the in-memory set is empty, so an empty set on
        // disk is read again on each call. A null Gson result is replaced with a new empty set.
        if(unlockedPackages.isEmpty()) {
            final File file = AppContext.getContext().getFileStreamPath("filter_unlock_file");
            if(null != file) {
                String content = FileUtils3.readString(file, "UTF-8");
                if(null != content) {
                    Gson gson = new Gson();
                    unlockedPackages = gson.fromJson(content, new TypeToken<HashSet<String>>() {}.getType());
                }
            }
            if(null == unlockedPackages) unlockedPackages = new HashSet<String>();
        }
        return unlockedPackages;
    }
}
