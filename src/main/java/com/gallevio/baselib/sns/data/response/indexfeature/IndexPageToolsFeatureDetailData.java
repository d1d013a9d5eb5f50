/*
 * Gson-mapped tool entry in the index page's tools feature. It defines the tool type codes and
 * adds an optional "isNew" flag to the inherited card fields. Reading or writing the description
 * always throws, because tool entries have no description. The Activatable callbacks do nothing,
 * and getUniqueTag returns null.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

import android.view.View;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallevio.baselib.sns.ui.pager.item.Activatable;

public class IndexPageToolsFeatureDetailData extends IndexFeatureDetailDataBase implements Activatable {
    /**
     * Tool type codes 1 to 13, separate from the type codes in FeatureCardHelper even where the
     * values overlap.
     */
    public static final int TYPE_TOOLS_GRID = 1;            //grid
    public static final int TYPE_TOOLS_EDIT = 2;            //edit
    public static final int TYPE_TOOLS_WOWFILTER = 3;       //wowfilter
    public static final int TYPE_TOOLS_SLIDESHOW = 4;       //slideshow
    public static final int TYPE_TOOLS_SCRAPBOOK = 5;       //scrap book
    public static final int TYPE_TOOLS_POSTER = 6;          //poster
    public static final int TYPE_TOOLS_INSTANT_SHARE = 7;   //instant share
    public static final int TYPE_TOOLS_FILESTRIP = 8;       //file strip
    public static final int TYPE_TOOLS_TWINKLE = 9;         //twinkle
    public static final int TYPE_TOOLS_VENUS_FILTER = 10;   //venus cam camera with filter
    public static final int TYPE_TOOLS_PATTERN = 11;        //pattern
    public static final int TYPE_TOOLS_MEME = 12;           //meme
    public static final int TYPE_TOOLS_STORE = 13;          //store

    /**
     * Stays null when the JSON has no "isNew" key, so unboxing it needs a null check.
     */
    @SerializedName("isNew")
    @Expose
    private Boolean isNew;

    public Boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(Boolean aNew) {
        isNew = aNew;
    }

    /**
     * Always throws RuntimeException, so generic code that reads descriptions from
     * IndexFeatureDetailDataBase must not call this on tool entries.
     */
    @Override
    public String getDescription() {
        throw new RuntimeException("Tools feature don't have description field.");
    }

    @Override
    public void setDescription(String description) {
        throw new RuntimeException("Tools feature don't have description field.");
    }

    /**
     * The Activatable lifecycle callbacks have no effect for tool entries.
     */
    @Override
    public void setActive(View page, int index) {

    }

    @Override
    public void deactivate(View page, int index) {

    }

    @Override
    public void onVisible(boolean visible) {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public String getUniqueTag() {
        return null;
    }
}
