/*
 * Parses the server response for the filter list and, for cloud responses, reorders it for
 * display. Groups come from the "packages" array inside the "data" object. When cacheType is 2 the
 * list is rebuilt in this order: up to two new groups the manager does not yet hold, then
 * downloaded groups not among them, then the manager's store entries whose dataType is not
 * store-entry, and finally one store-entry tile. Other cache types keep the parsed list unchanged.
 */
package com.gallevio.imagelib.resources.filter;

import com.gallevio.baselib.network.NetworkUtils;
import com.gallevio.baselib.resources.JsonParser;
import com.gallevio.imagelib.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FilterListResult implements JsonParser {
    public FilterGroupList groups = new FilterGroupList();

    @Override
    public final void parseJson(JSONObject rootJson, boolean isVipUser, boolean isAddListener, int cacheType) {
        final JSONObject packageObject = rootJson.optJSONObject("data");
        if(null != packageObject) {
            groups.parseJson(packageObject, isVipUser, isAddListener, cacheType);
        }

        // 处理云端数据
        switch (cacheType) {
            case 2:
                ArrayList<FilterGroupInfo> resultList = new ArrayList<FilterGroupInfo>();
                int entryCount = 0;
                // 更新最前两个为NEW Filter
                for (FilterGroupInfo filterGroupInfo : groups) {
                    // A group is taken only if it is new (type 2), the network is available and
                    // the manager does not already hold it, and scanning stops once two are
                    // chosen. For groups [A new, B old, C new, D new] with none cached, A and C
                    // are taken and D is never examined.
                    if (entryCount < 2) {
                        if (filterGroupInfo.type == 2) {
                            if (NetworkUtils.isNetworkAvailable() && !FilterGroupManager.getInstance().containsResource(filterGroupInfo)) {
                                resultList.add(filterGroupInfo);
                                entryCount++;
                            }
                        }
                    } else {
                        break;
                    }
                }

                // Update Already download itemList
                List<FilterGroupInfo> innerBase = FilterGroupManager.getInstance().getItemList();
                ArrayList<FilterGroupInfo> innerAppend = new ArrayList<FilterGroupInfo>();
                // Downloaded groups follow the new ones, skipping any whose package name matches a
                // chosen group so it is not listed twice. Parsed groups that are neither chosen
                // nor downloaded are dropped.
                if(innerBase != null && innerBase.size() > 0) {
                    for(FilterGroupInfo basitem : innerBase) {
                        boolean isMatchNew = false;
                        for(FilterGroupInfo newFilter : resultList) {
                            if(newFilter.packageName.equals(basitem.packageName)) {
                                isMatchNew = true;
                                break;
                            }
                        }
                        if(!isMatchNew) innerAppend.add(basitem);
                    }
                }

                resultList.addAll(innerAppend);

                // Add StoreEntry Infos
                FilterGroupInfo[] entry = FilterGroupManager.getInstance().getStoreEntries();
                if (entry != null) {
                    for (FilterGroupInfo entryItem : entry) {
                        // Entries whose dataType is 3 are skipped, so only non-store-entry groups
                        // from getStoreEntries are appended.
                        if (!entryItem.isStoreEntry()) {
                            resultList.add(entryItem);
                        }
                    }
                }
                // The rebuilt list always ends with one store-entry tile with id -1 and the
                // cloud_supplies name.
                resultList.add(new FilterGroupInfo(-1, R.string.cloud_supplies));
                // groups is cleared and refilled in place, so anyone holding the same groups
                // object sees the rebuilt order.
                groups.clear();
                groups.addAll(resultList);
                break;
            default:
               break;
        }
    }
}
