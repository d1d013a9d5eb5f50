package com.gallevio.imagelib.resources.filter;

import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;

import java.io.File;
import java.util.List;

/**
 * Where filter packs live: the server list, the list caches, and each downloaded pack's folder
 * (one a package and version) with its filter list, {@code filter.json}, or its list of filter
 * chains, {@code chain.json}.
 */
public final class FilterResourceResolver {

    /**
     * The pack list: refresh flag, app version, channel, country, OS release, position, count.
     */
    public static final String URL_FORMAT = "https://cdn.example/filters/list?new=%d&ver=%s"
            + "&channel=%s&country=%s&os=%s&pos=%d&count=%d";

    static final String FILTER_JSON = "filter.json";
    static final String CHAIN_JSON = "chain.json";

    private FilterResourceResolver() {
    }

    /**
     * The pack's folder, ending with a separator.
     */
    public static String getArchivesPath(String packageName, int versionCode) {
        return FileUtils3.getStoragePath("filter") + packageName + "_" + versionCode + File.separator;
    }

    public static String getFilterDir(String folder, int version) {
        return getArchivesPath(folder, version);
    }

    /**
     * Local groups are built in; a cloud pack is ready when its folder holds its filter list or
     * its chain list.
     */
    public static boolean isResourceReady(FilterGroupInfo group) {
        if (group == null) {
            return false;
        }
        if (group.isLocal()) {
            return true;
        }
        if (TextUtils.isEmpty(group.getPkgName())) {
            return false;
        }
        String dir = getArchivesPath(group.getPkgName(), group.versionCode);
        return new File(dir, FILTER_JSON).isFile() || new File(dir, CHAIN_JSON).isFile();
    }

    /**
     * The cached list of one load mode (1 normal, 2 refresh).
     */
    public static File getCacheFile(int mode) {
        return AppContext.getContext().getFileStreamPath("filter_list_cache" + mode);
    }

    public static String readFilterJson(FilterGroupInfo group) {
        return readPackFile(group, FILTER_JSON);
    }

    public static String readChainJson(FilterGroupInfo group) {
        return readPackFile(group, CHAIN_JSON);
    }

    private static String readPackFile(FilterGroupInfo group, String name) {
        return FileUtils3.readString(
                new File(getArchivesPath(group.getPkgName(), group.versionCode), name), "UTF-8");
    }

    /**
     * The downloaded pack of that package name, or null.
     */
    public static FilterGroupInfo findGroup(String packageName) {
        List<FilterGroupInfo> groups = FilterGroupManager.getInstance().getItemList();
        if (groups != null && packageName != null) {
            for (FilterGroupInfo group : groups) {
                if (packageName.equals(group.getPkgName())) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Whether the pack can be used here: this build renders its algorithm and its files are on
     * disk.
     */
    public static boolean isAvailable(FilterGroupInfo group) {
        return group != null && group.isSupport() && isResourceReady(group);
    }

    /**
     * The pack's filters, "Original" first: from its chain list when it has one, else from its
     * filter list. Null when neither can be read.
     */
    public static IFilterInfo[] loadFilterInfos(FilterGroupInfo group) {
        if (new File(getArchivesPath(group.getPkgName(), group.versionCode), CHAIN_JSON).isFile()) {
            return CloudFilterParser.parseChainedFilterInfos(group);
        }
        return CloudFilterParser.parseFilterInfos(group);
    }
}
