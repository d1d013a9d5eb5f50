/*
 * Keeps a resource list as JSON in a private app file and fetches remote lists through
 * ResourceLoader. The constructor opens or creates the file named by localPath, and asks the
 * subclass for defaults only when the file had to be created. addResource and removeResource edit
 * the in-memory items under the instance lock and rewrite the whole file each time. Subclasses
 * supply URLs, keys, paths and readiness checks through the abstract methods.
 */
package com.gallevio.baselib.resources;

import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.AppSession;
import com.gallevio.baselib.io.FileUtils3;

import comroidapp.baselib.util.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import rx.Observable;
import rx.schedulers.Schedulers;

public abstract class ResourceCache<T extends BaseResourcesInfo> {

    /**
     * Kept newest first; created lazily by addResource and removeResource, while containsResource
     * consults getItemList instead.
     */
    protected LinkedList<T> items = null;
    private File file;

    protected ResourceCache(String localPath) {
        file = AppContext.getContext().getFileStreamPath(localPath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // initDefaults runs only when the file did not exist, even if creating it failed; an
            // existing empty file does not trigger it.
            initDefaults();
        }
    }

    public <E extends JsonParser> void fetchFromServer(final int loadMode, int page, int imgSizeType,
            boolean forceFetch, Class<E> clazz, ResourceCallback<E> callback) {
        // Mode 2 means a forced fetch and 1 a normal one; it picks the archive file and reaches
        // parseJson as fromType. Example: forceFetch true, page 3, imgSizeType 1 fills the format
        // with 1, 3, 1, 0 and the session URL parameter.
        int mode = forceFetch ? 2 : 1;
        // getListKey becomes the asset name used when the cache file is empty, and getRequestPath
        // becomes the preference key holding the last fetch time.
        new ResourceLoader<>(clazz).
                setCallback(callback)
                .setFile(getArchiveFile(mode))
                .setUrl(getListKey())
                .setPrefKey(getRequestPath())
                .setMode(mode)
                .load(String.format(getUrlFormat(), forceFetch ? 1 : 0, page
                        , imgSizeType, 0, AppSession.getUrlParam()), loadMode);
    }

    public final void downloadResource(final T info, FragmentManager manager,
            ResourceCallback<String> callback) {
        // A ready resource reports success at once with its folder path, without onStart or a
        // dialog.
        if (isResourceReady(info, true)) {
            callback.onSuccess(getArchivesPath(info));
        } else {
            ResourceFileUtils.showDownloadDialog(
                    info.archivesUrl,//
                    getArchivesPath(info),//
                    info.packageName,//
                    manager, callback);
        }
    }

    public boolean addResource(T itemToComplete) {
        if (itemToComplete != null) {
            if (items == null) {
                items = new LinkedList<>();
            }
            // Duplicates are found through equals, so an item with the same id, version and
            // package returns true without changing downLoadTime or the file.
            if (items.contains(itemToComplete)) {
                return true;
            } else {
                synchronized (this) {
                    itemToComplete.downLoadTime = System.currentTimeMillis();
                    // New items go to the front and the whole list is rewritten as JSON; write
                    // failures are swallowed, so true is returned even if the file was not
                    // updated.
                    items.add(0, itemToComplete);
                    try {
                        final String json = new Gson().toJson(items);
                        DebugLog.log("" + items.size());
                        FileUtils3.writeToFile(json, file, "UTF-8");
                    } catch (Throwable ignored) {
                    }
                }
                return true;
            }
        }
        return false;
    }

    public boolean removeResource(T itemToRemove) {
        if (itemToRemove != null) {
            synchronized (this) {
                if (items == null) {
                    items = new LinkedList<>();
                }
                // Returns false when the item is absent. Deleting its archive folder is handed to
                // the IO scheduler, while the list file is rewritten on the calling thread.
                if (items.remove(itemToRemove)) {
                    DebugLog.log("delete success");
                    final String json = new Gson().toJson(items);
                    DebugLog.log("" + items.size());
                    Observable.just((Object) itemToRemove).observeOn(Schedulers.io())
                            .subscribe(new DeleteSubscriber(ResourceCache.this, itemToRemove));
                    FileUtils3.writeToFile(json, file, "UTF-8");
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean containsResource(T info) {
        return getItemList() != null && getItemList().contains(info);
    }

    protected final File getFile() {
        return file;
    }

    protected abstract File getArchiveFile(int mode);

    protected abstract String getRequestPath();

    protected abstract String getUrlFormat();

    protected abstract String getListKey();

    protected abstract void initDefaults();

    protected abstract boolean isResourceReady(T info, boolean alreadyUnzip);

    protected abstract LinkedList<T> getItemList();

    protected abstract String getArchivesPath(T info);
}
