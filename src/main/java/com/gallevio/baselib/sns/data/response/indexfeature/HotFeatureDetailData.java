/*
 * Deprecated Gson-mapped card inside a HotFeature list. It adds a layout code, a title color and a
 * list of MaterialFeature entries to the inherited card fields. getImage chooses the image source
 * by card type: material-promote cards take the first material's image, and other cards take the
 * first inherited image. The Activatable callbacks do nothing, and getUniqueTag returns null.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

import android.view.View;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallevio.baselib.sns.ui.pager.item.Activatable;

import java.util.List;

@Deprecated
public class HotFeatureDetailData extends IndexFeatureDetailDataBase implements Activatable {
    @SerializedName("layoutType")
    @Expose
    private Integer layoutType;

    @SerializedName("titleColor")
    @Expose
    private String titleColor;

    @SerializedName("material")
    @Expose
    private List<MaterialFeature> materialFeatureList = null;

    /**
     * Returns null when the JSON has no "layoutType"; callers that unbox it to int must handle
     * that case.
     */
    public Integer getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public List<MaterialFeature> getMaterial() {
        return materialFeatureList;
    }

    public void setMaterial(List<MaterialFeature> materialFeatureList) {
        this.materialFeatureList = materialFeatureList;
    }

    /**
     * Starts from "" so a card with no image source yields an empty string. For a type-15 card it
     * returns the first material's image, which can be null if that material has no "image" key.
     * For other types it returns the first entry of getImages(), for example "a.png" from
     * ["a.png","b.png"].
     */
    public String getImage(){
        String image = "";
        if(isMaterial()){
            MaterialFeature materialFeature = getFirstMaterial();
            if(materialFeature != null){
                image = materialFeature.getImage();
            }
        }
        else{
            List<String> imageList = getImages();
            if (imageList != null && imageList.size() > 0) {
                image = imageList.get(0);
            }
        }
        return image;
    }

    /**
     * getType() is an Integer, so comparing it with an int unboxes it; the type must be set before
     * this runs, or the comparison throws NullPointerException.
     */
    private boolean isMaterial(){
        return (getType() == FeatureCardHelper.TYPE_MATERIAL_STICKER_PROMOTE);
    }

    /**
     * Returns null for a null or empty material list, so callers must check the result before
     * using it.
     */
    private MaterialFeature getFirstMaterial(){
        MaterialFeature materialFeature = null;
        if(materialFeatureList != null && materialFeatureList.size() > 0){
            materialFeature = materialFeatureList.get(0);
        }
        return materialFeature;
    }

    /**
     * The Activatable lifecycle callbacks have no effect for this card.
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
