package com.gallevio.cloudlib.template;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ProgressBar;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.cloudlib.CloudManager;

import java.lang.ref.WeakReference;

/**
 * One poster template of the catalogue. The numeric id is kept beside the inherited String id
 * (the parser copies it there). A template with previews is a bundle whose sub-templates come
 * from its bundle.json. Download progress runs from 0 (none) to 100 (downloaded) and is shown on
 * the bar bound last, while that bar is still tagged with this template's id.
 */
public class TemplateInfo extends BaseResourcesInfo implements Parcelable {

    private long templateId;
    private int width;
    private int height;
    private float posterVersion;
    private boolean needFilter;
    private boolean toCameraPreview;
    private boolean needLock;
    private int progress;
    private WeakReference<ProgressBar> progressBar;

    public String previewBaseUrl;
    public String[] previewUrls;
    public TemplateInfo[] subTemplates;
    public String fileName;

    public TemplateInfo() {
        super(RESOURCE_KIND_POSTER);
    }

    protected TemplateInfo(Parcel in) {
        this();
        baseCreateFromParcel(in);
        logoUrl = in.readString();
        lockState = in.readInt();
        archivesSize = in.readInt();
        templateId = in.readLong();
        width = in.readInt();
        height = in.readInt();
        posterVersion = in.readFloat();
        needFilter = in.readInt() != 0;
        toCameraPreview = in.readInt() != 0;
        needLock = in.readInt() != 0;
        previewBaseUrl = in.readString();
        previewUrls = in.createStringArray();
        subTemplates = in.createTypedArray(CREATOR);
        fileName = in.readString();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(logoUrl);
        dest.writeInt(lockState);
        dest.writeInt(archivesSize);
        dest.writeLong(templateId);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(posterVersion);
        dest.writeInt(needFilter ? 1 : 0);
        dest.writeInt(toCameraPreview ? 1 : 0);
        dest.writeInt(needLock ? 1 : 0);
        dest.writeString(previewBaseUrl);
        dest.writeStringArray(previewUrls);
        dest.writeTypedArray(subTemplates, flags);
        dest.writeString(fileName);
        dest.writeInt(progress);
    }

    public static final Creator<TemplateInfo> CREATOR = new Creator<TemplateInfo>() {
        @Override
        public TemplateInfo createFromParcel(Parcel in) {
            return new TemplateInfo(in);
        }

        @Override
        public TemplateInfo[] newArray(int size) {
            return new TemplateInfo[size];
        }
    };

    public long getId() {
        return templateId;
    }

    public void setId(long id) {
        templateId = id;
    }

    public long getTemplateId() {
        return getId();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getPosterVersion() {
        return posterVersion;
    }

    public void setPosterVersion(float posterVersion) {
        this.posterVersion = posterVersion;
    }

    public boolean isNeedFilter() {
        return needFilter;
    }

    public void setNeedFilter(boolean needFilter) {
        this.needFilter = needFilter;
    }

    public boolean isToCameraPreview() {
        return toCameraPreview;
    }

    public void setToCameraPreview(boolean toCameraPreview) {
        this.toCameraPreview = toCameraPreview;
    }

    public boolean isNeedLock() {
        return needLock;
    }

    public void setNeedLock(boolean needLock) {
        this.needLock = needLock;
    }

    /**
     * A bundle: the template carries previews of its sub-templates.
     */
    public boolean isBundle() {
        return TemplatePreviewChecker.isPreviewable(this);
    }

    public boolean isGroup() {
        return isBundle();
    }

    /**
     * The logo's size in hdpi pixels; the catalogue gives none, so every logo takes 100 dp.
     */
    public int getLogoSize() {
        return 150;
    }

    /**
     * The resource category that the template belongs to (the poster kind).
     */
    public int getCategoryId() {
        return resourceKind;
    }

    /**
     * The template's filters run in the camera preview (as TemplateUtils.isCurrentTemplateReady).
     */
    public boolean isCameraSupported() {
        return isToCameraPreview() && isNeedFilter();
    }

    /**
     * The device draws filters.
     */
    public boolean isCameraEnabled() {
        return CloudManager.getInstance().isSupportFilter();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        ProgressBar bar = getProgressBar();
        if (bar != null && Long.valueOf(templateId).equals(bar.getTag())) {
            bar.setProgress(progress);
        }
    }

    public void bindProgressBar(ProgressBar bar) {
        progressBar = bar == null ? null : new WeakReference<ProgressBar>(bar);
    }

    public ProgressBar getProgressBar() {
        return progressBar == null ? null : progressBar.get();
    }
}
