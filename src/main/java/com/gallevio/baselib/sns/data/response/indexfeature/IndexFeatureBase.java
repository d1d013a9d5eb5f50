/*
 * Gson-mapped base for index-page features: position, id, title, type, a comma-separated device
 * filter and an Android Go flag. isFilterDeviceIDs matches the current device ID against the
 * filter, and toString prints the object as JSON.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import comroidapp.baselib.util.DeviceUtils;

public class IndexFeatureBase {
    @SerializedName("position")
    @Expose
    private Integer position;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("filterDeviceIDs") //empty string ("") = no filter
    @Expose
    private String filterDeviceIDs;

    //If true, the feature is shown on Android Go devices.
    @SerializedName("supportGo")
    @Expose
    private boolean supportAndroidGo = true;

    /**
     * A missing "position" maps to -1 instead of null.
     */
    public int getPosition() {
        return position == null ? -1 : position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getFilterDeviceIDs() {
        return filterDeviceIDs;
    }

    public void setFilterDeviceIDs(String filterDeviceIDs) {
        this.filterDeviceIDs = filterDeviceIDs;
    }

    /**
     * Compares only the last character of the device ID, ignoring case, with each comma-separated
     * entry. For example, with filter "a,3" and an ID ending in "A", the result is true. Entries
     * are not trimmed, so " 3" never matches. An empty filter or an empty device ID gives false.
     */
    public boolean isFilterDeviceIDs() {
        boolean result = false;
        String deviceId = DeviceUtils.getDeviceId();
        if(!TextUtils.isEmpty(filterDeviceIDs) && !TextUtils.isEmpty(deviceId)){
            String[] partitions = filterDeviceIDs.split(",");
            for(String str : partitions){
                if(deviceId.substring(deviceId.length()-1).equalsIgnoreCase(str)){
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public boolean isSupportAndroidGo() {
        return supportAndroidGo;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
