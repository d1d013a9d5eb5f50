package com.gallevio.photogrid.resources;

import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.JsonParser;
import com.gallevio.baselib.resources.ResourceCache;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The downloaded packs of one kind of collage material, newest first, and where their files go:
 * each pack unzips into its own folder under the kind's folder.
 */
public abstract class MaterialCache<T extends MaterialInfo> extends ResourceCache<T> {

    private final String folder;
    private final Type listType;

    protected MaterialCache(String folder, Type listType) {
        super(folder + "_downloaded_list_file");
        this.folder = folder;
        this.listType = listType;
    }

    /** The folder that the pack's archive unzips into. */
    public final String archivePath(T info) {
        return FileUtils3.getDirPath(folder + File.separator + info.packageName);
    }

    @Override
    protected final String getArchivesPath(T info) {
        return archivePath(info);
    }

    @Override
    protected final File getArchiveFile(int mode) {
        return AppContext.getContext().getFileStreamPath(folder + "_info_" + mode);
    }

    @Override
    protected final String getRequestPath() {
        return folder + "_check_cycle";
    }

    @Override
    protected final String getListKey() {
        return folder + "_info";
    }

    /** No pack comes with the app. */
    @Override
    protected final void initDefaults() {
    }

    @Override
    protected final boolean isResourceReady(T info, boolean alreadyUnzip) {
        return new File(archivePath(info)).isDirectory();
    }

    /**
     * Read from the list file once; null while it holds nothing.
     */
    @Override
    public final synchronized LinkedList<T> getItemList() {
        if (items == null) {
            String json = FileUtils3.readString(getFile(), "UTF-8");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            items = new Gson().fromJson(json, listType);
        }
        return items;
    }

    /** The packs of a served catalogue ({@code data.packages}), in its order. */
    public abstract static class Catalogue<T extends MaterialInfo> extends ArrayList<T> implements JsonParser {

        protected abstract T newInfo();

        @Override
        public final void parseJson(JSONObject root, boolean isFromCache, boolean isFirstTime, int fromType) {
            JSONObject data = root.optJSONObject("data");
            JSONArray packages = data == null ? null : data.optJSONArray("packages");
            for (int i = 0; packages != null && i < packages.length(); i++) {
                T info = newInfo();
                info.parse(packages.optJSONObject(i));
                add(info);
            }
        }
    }
}
