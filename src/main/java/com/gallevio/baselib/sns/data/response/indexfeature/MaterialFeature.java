/*
 * Deprecated Gson-mapped material entry attached to a HotFeatureDetailData card. It holds image,
 * thumbnail and banner strings, an APK package name, a support version and a nested list of
 * MaterialFeatureDetailData. HotFeatureDetailData.getImage reads the image of the first entry for
 * material-promote cards.
 */
package com.gallevio.baselib.sns.data.response.indexfeature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class MaterialFeature{
    /**
     * Stays null when the JSON has no "data" key; only an explicit array produces a list.
     */
    @SerializedName("data")
    @Expose
    private List<MaterialFeatureDetailData> materialFeatureDetailDataList = null;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    @SerializedName("banner")
    @Expose
    private String banner;

    @SerializedName("apkPackageName")
    @Expose
    private String apkPackageName;

    /**
     * Boxed Integer, so it is null when the key is absent; callers that compare it numerically
     * must check for null first.
     */
    @SerializedName("supportVersion")
    @Expose
    private Integer supportVersion;

    public String getApkPackageName() {
        return apkPackageName;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public Integer getSupportVersion() {
        return supportVersion;
    }

    public void setSupportVersion(Integer supportVersion) {
        this.supportVersion = supportVersion;
    }

    public List<MaterialFeatureDetailData> getMaterialFeatureDetailData() {
        return materialFeatureDetailDataList;
    }

    public void setMaterialFeatureDetailData(List<MaterialFeatureDetailData> materialFeatureDetailDataList) {
        this.materialFeatureDetailDataList = materialFeatureDetailDataList;
    }

    /**
     * Returns null when the JSON has no "image" key; HotFeatureDetailData.getImage passes that
     * null on unchanged.
     */
    public String getImage(){
        return image;
    }

    public void setImage(String image){
        this.image = image;
    }

    public String getThumbnail(){
        return thumbnail;
    }

    public void setThumbnail(String thumbnail){
        this.thumbnail = thumbnail;
    }

    public String getBanner(){
        return banner;
    }

    public void setBanner(String banner){
        this.banner = banner;
    }
}
