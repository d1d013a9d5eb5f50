/*
 * Builds the list of filter groups from a server or asset response. parseJson takes the "packages"
 * array and passes it to parsePackageArray. That method parses each object into a FilterGroupInfo,
 * checks whether its archive is on disk, upgrades its lock state if the package has been unlocked,
 * and appends it in array order. Groups that fail to parse are skipped, and the base-class filter
 * runs over the whole list once every group has been added.
 */
package com.gallevio.imagelib.resources.filter;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterGroupList extends ArrayList<FilterGroupInfo> implements JsonParser {

    public final void parsePackageArray(JSONArray packageArray, boolean set) {
        if(null != packageArray) {
            // The unlocked set is fetched once per array, so packages unlocked during the loop are
            // not seen until the next parse.
            final HashSet<String> unlocked = FilterGroupManager.getUnlockedPackages();
            for(int i = 0; i < packageArray.length(); ++i) {
                final JSONObject filterGroup = packageArray.optJSONObject(i);
                if(null != filterGroup) {
                    final FilterGroupInfo groupInfo = FilterGroupInfo.parseJsonForFilterGroupInfo(filterGroup, null, set);
                    if(null != groupInfo) {
                        // Only groups still at -1 are checked on disk, not those the parser marked
                        // local with 3. A ready resource gives state 2 plus its archive path;
                        // otherwise the state becomes 1.
                        if (groupInfo.archieveState == -1) {
                            if (FilterResourceResolver.isResourceReady(groupInfo)) {
                                groupInfo.archieveState = 2;
                                groupInfo.archivesPath = FilterResourceResolver.getArchivesPath(groupInfo.packageName,
                                        groupInfo.versionCode);
                            } else {
                                groupInfo.archieveState = 1;
                            }
                        }
                        /**
                         * 判断服务器的下发的内容是否在已解锁包中.
                         */
                        switch (groupInfo.lockState) {
                            // Unlocked packages move from lock state 2 to 4 and from 6 to 7. Other
                            // states, and packages not in the set, are kept.
                            case 2:
                                if (unlocked.contains(groupInfo.packageName)) {
                                    groupInfo.lockState = 4;
                                }
                                break;
                            case 6:
                                if (unlocked.contains(groupInfo.packageName)) {
                                    groupInfo.lockState = 7;
                                }
                                break;
                        }
                        add(groupInfo);
                    }
                }
            }
            BaseResourcesInfo.applyFilter(this);
        }
    }


    @Override
    public final void parseJson(JSONObject rootJson, boolean isVipUser, boolean isAddListener, int cacheType) {
        final JSONArray packageArray = rootJson.optJSONArray("packages");
        if(null != packageArray) {
            parsePackageArray(packageArray, isVipUser);
        }
    }
}
