/*
 * Turns a filter group's JSON resource files into arrays of filter descriptors. Both methods read
 * the "infos" array through FilterResourceResolver and build one CloudFilterInfo per entry,
 * picking the display name by device language. Each returns an array one slot longer than the
 * entry count: slot 0 is an "Original" entry with code 1024, followed by the parsed filters in
 * file order. parseFilterInfos copies numeric ranges and a string extras Bundle, while
 * parseChainedFilterInfos collects each "chains" object as a string map. Both return null when the
 * entry list is missing or empty or the JSON is malformed.
 */
package com.gallevio.imagelib.resources.filter;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.LocalFilterInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudFilterParser {

    /**
     * Returns null rather than an empty array when "infos" is missing or empty. It also returns
     * null when an entry lacks a "name" or "extra" object, because the resulting
     * NullPointerException is caught before filterInfoArray is assigned.
     */
    public static IFilterInfo[] parseFilterInfos(FilterGroupInfo info) {
        IFilterInfo[] filterInfoArray = null;
        try {
            JSONObject content = new JSONObject(FilterResourceResolver.readFilterJson(info));
            JSONArray filterInfos = content.optJSONArray("infos");
            if (null != filterInfos && filterInfos.length() != 0) {
                //从json文件中读取filterInfo信息.
                CloudFilterInfo[] temp = new CloudFilterInfo[filterInfos.length()];
                // The language code, such as "fr", picks the key in each entry's "name" object,
                // and a missing key falls back to "default". So {"default":"Warm","fr":"Chaud"}
                // gives "Chaud" on a French device and "Warm" elsewhere.
                String language = AppContext.getContext().getResources().getConfiguration().locale.getLanguage();
                for (int i = 0, count = temp.length; i < count; ++i) {
                    JSONObject json = filterInfos.optJSONObject(i);
                    CloudFilterInfo filterInfo = new CloudFilterInfo();
                    filterInfo.category = json.optInt("type");
                    filterInfo.filterType = json.optInt("id");
                    filterInfo.fileName = json.optString("icon");
                    final JSONObject name = json.optJSONObject("name");
                    filterInfo.name = name.optString(language, name.optString("default"));
                    // Folder and version come from the group rather than the entry, so every
                    // filter in the array shares the group's package name and version code.
                    filterInfo.folder = info.getPkgName();
                    filterInfo.version = info.versionCode;
                    // The entry's minValue, maxValue and defaultValue are stored in weight, score
                    // and rank; optDouble yields NaN for an absent key.
                    filterInfo.weight = json.optDouble("minValue");
                    filterInfo.score = json.optDouble("maxValue");
                    filterInfo.rank = json.optDouble("defaultValue");

                    JSONObject filter_extra = json.optJSONObject("extra");
                    // Every extra is stored as a string, so numeric or nested values reach the
                    // Bundle in their string form.
                    Iterator<String> keys = filter_extra.keys();
                    Bundle extraBundle = new Bundle();
                    String key;
                    while (keys.hasNext()){
                        key = keys.next();
                        extraBundle.putString(key,filter_extra.optString(key));
                    }
                    filterInfo.extras = extraBundle;
                    temp[i] = filterInfo;
                }
                // Index 0 is reserved for the Original entry, so parsed filter i ends up at index
                // i + 1; three entries give an array of length 4.
                filterInfoArray = new IFilterInfo[filterInfos.length() + 1];
                CloudFilterInfo originInfo = null;
                // The archived Original thumbnail replaces the bundled icon only when the group
                // has an archive path and the file exists directly under it. The path is
                // concatenated as is, so archivesPath must end with a separator.
                if (!TextUtils.isEmpty(info.archivesPath)) {
                    // temp is non-empty here because the enclosing check requires at least one
                    // entry, so temp[0] safely supplies the group's shared version and folder.
                    CloudFilterInfo temp0 = temp[0];
                    if (new File(info.archivesPath + "thumnbnail_ori").exists()) {
                        originInfo = new CloudFilterInfo();
                        originInfo.category = 0;
                        originInfo.version = temp0.version;
                        originInfo.filterType = 1024;
                        originInfo.fileName = "thumnbnail_ori";
                        originInfo.folder = temp0.folder;
                        originInfo.name = "Original";
                    }
                }

                // Without the thumbnail file the Original entry uses the bundled drawable; both
                // variants carry code 1024 and category 0.
                if (null == originInfo) {
                    filterInfoArray[0] = new LocalFilterInfo(0, R.drawable.gallevio_imagelib_original_icon, "Original", 1024);
                } else {
                    filterInfoArray[0] = originInfo;
                }

                System.arraycopy(temp, 0, filterInfoArray, 1, temp.length);
            }
        } catch (JSONException e) {
        } catch (NullPointerException e) {
        }
        return filterInfoArray;
    }

    /**
     * Works like parseFilterInfos but for chain files. It catches only JSONException, and slot 0
     * is always the bundled Original entry, with no thumbnail lookup.
     */
    public static IFilterInfo[] parseChainedFilterInfos(FilterGroupInfo info) {
        IFilterInfo[] filterInfoArray = null;
        try {
            JSONObject content = new JSONObject(FilterResourceResolver.readChainJson(info));
            JSONArray filterInfos = content.optJSONArray("infos");
            if (null != filterInfos && filterInfos.length() != 0) {
                //从json文件中读取filterInfo信息.
                CloudFilterInfo[] temp = new CloudFilterInfo[filterInfos.length()];
                String language = AppContext.getContext().getResources().getConfiguration().locale.getLanguage();
                for (int i = 0, count = temp.length; i < count; ++i) {
                    JSONObject json = filterInfos.optJSONObject(i);
                    CloudFilterInfo filterInfo = new CloudFilterInfo();
                    filterInfo.category = json.optInt("type");
                    filterInfo.filterType = json.optInt("id");
                    filterInfo.fileName = json.optString("icon");
                    final JSONObject name = json.optJSONObject("name");
                    filterInfo.name = name.optString(language, name.optString("default"));
                    filterInfo.folder = info.getPkgName();
                    filterInfo.version = info.versionCode;
                    JSONArray chainArray = json.optJSONArray("chains");
                    // entries is always a list, left empty when "chains" is absent or empty, so
                    // callers can iterate without a null check.
                    filterInfo.entries = new ArrayList<HashMap<String, String>>();
                    if (null != chainArray && chainArray.length() > 0) {
                        // Each chain step becomes one map of string values, and the order of the
                        // "chains" array is kept as the order of the steps.
                        for(int j = 0; j < chainArray.length(); ++j) {
                            JSONObject item = chainArray.optJSONObject(j);
                            Iterator<String> keys = item.keys();
                            HashMap<String, String> config = new HashMap<String, String>();
                            String key;
                            while (keys.hasNext()) {
                                key = keys.next();
                                config.put(key, item.optString(key));
                            }
                            filterInfo.entries.add(config);
                        }
                    }
                    temp[i] = filterInfo;
                }
                filterInfoArray = new IFilterInfo[filterInfos.length() + 1];
                filterInfoArray[0] = new LocalFilterInfo(0, R.drawable.gallevio_imagelib_original_icon, "Original", 1024);
                System.arraycopy(temp, 0, filterInfoArray, 1, temp.length);
            }
        } catch (JSONException e) {
        }
        return filterInfoArray;
    }
}
