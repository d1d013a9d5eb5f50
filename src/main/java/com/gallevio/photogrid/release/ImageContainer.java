package com.gallevio.photogrid.release;

import com.gallevio.cloudlib.template.TemplateItem;

import java.util.List;

/**
 * The collage being edited, one for the process: its photo cells, the items and layers placed on
 * it, the layout (index, points, spacing, corner radius, scale, proportion), the background and the
 * grid-mode lists. The render tasks read it; a backup saves it and a restore fills it back in.
 */
public final class ImageContainer {
    private static ImageContainer instance;

    private float scale;
    private float outer_space;
    private float inner_space;
    private float corner_radious;
    private float outer_spaceSaved;
    private float inner_spaceSaved;
    private float corner_radiousSaved;
    private boolean noBg;
    private int bgType;
    private String bgPath;
    private List<String> bgTypeList;
    private int bgShapeIndex;
    private int bgColor;
    private int bgPattenIndex0;
    private int bgPattenIndex1;
    private boolean supportLayout;
    private String folderPath;
    private int imageCount;
    private GridCell[] images;
    private GridCell[] backUpImages;
    private List<GridItem> items;
    private String pointsStrings;
    private int layoutIndex;
    private int proportion;
    private boolean proportionMode;
    private int gridMode;
    private boolean fitVideoEdit;
    private float[] customRatio;
    private List<List<String>> gridPoints;
    private List<Float> gridScaleList;
    private List<Float> gridRotateList;
    private List<TemplateItem> gridOffsetList;
    private List<String> maskImages;

    public static synchronized ImageContainer getInstance() {
        if (instance == null) {
            instance = new ImageContainer();
        }
        return instance;
    }

    /** The next getInstance starts an empty collage. */
    public static synchronized void clearInstance() {
        instance = null;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(final float scale) {
        this.scale = scale;
    }

    public float getOuter_space() {
        return outer_space;
    }

    public void setOuter_space(final float outer_space) {
        this.outer_space = outer_space;
    }

    public float getInner_space() {
        return inner_space;
    }

    public void setInner_space(final float inner_space) {
        this.inner_space = inner_space;
    }

    public float getCorner_radious() {
        return corner_radious;
    }

    public void setCorner_radious(final float corner_radious) {
        this.corner_radious = corner_radious;
    }

    public float getOuter_spaceSaved() {
        return outer_spaceSaved;
    }

    public void setOuter_spaceSaved(final float outer_spaceSaved) {
        this.outer_spaceSaved = outer_spaceSaved;
    }

    public float getInner_spaceSaved() {
        return inner_spaceSaved;
    }

    public void setInner_spaceSaved(final float inner_spaceSaved) {
        this.inner_spaceSaved = inner_spaceSaved;
    }

    public float getCorner_radiousSaved() {
        return corner_radiousSaved;
    }

    public void setCorner_radiousSaved(final float corner_radiousSaved) {
        this.corner_radiousSaved = corner_radiousSaved;
    }

    public boolean isNoBg() {
        return noBg;
    }

    public int getBgType() {
        return bgType;
    }

    public String getBgPath() {
        return bgPath;
    }

    public List<String> getBgTypeList() {
        return bgTypeList;
    }

    public int getBgShapeIndex() {
        return bgShapeIndex;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgPattenIndex0() {
        return bgPattenIndex0;
    }

    public int getBgPattenIndex1() {
        return bgPattenIndex1;
    }

    public boolean isSupportLayout() {
        return supportLayout;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(final String folderPath) {
        this.folderPath = folderPath;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(final int imageCount) {
        this.imageCount = imageCount;
    }

    public GridCell[] getImages() {
        return images;
    }

    public void setImages(final GridCell[] images) {
        this.images = images;
    }

    public GridCell[] getBackUpImages() {
        return backUpImages;
    }

    public void setBackUpImages(final GridCell[] backUpImages) {
        this.backUpImages = backUpImages;
    }

    public List<GridItem> getItems() {
        return items;
    }

    public void setItems(final List<GridItem> items) {
        this.items = items;
    }

    public String getPointsStrings() {
        return pointsStrings;
    }

    public void setPointsStrings(final String pointsStrings) {
        this.pointsStrings = pointsStrings;
    }

    public int getLayoutIndex() {
        return layoutIndex;
    }

    public void setLayoutIndex(final int layoutIndex) {
        this.layoutIndex = layoutIndex;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(final int proportion) {
        this.proportion = proportion;
    }

    public boolean isProportionMode() {
        return proportionMode;
    }

    public void setProportionMode(final boolean proportionMode) {
        this.proportionMode = proportionMode;
    }

    public int getGridMode() {
        return gridMode;
    }

    public void setGridMode(final int gridMode) {
        this.gridMode = gridMode;
    }

    public boolean isFitVideoEdit() {
        return fitVideoEdit;
    }

    public void setFitVideoEdit(final boolean fitVideoEdit) {
        this.fitVideoEdit = fitVideoEdit;
    }

    public float[] getCustomRatio() {
        return customRatio;
    }

    public void setCustomRatio(final float[] customRatio) {
        this.customRatio = customRatio;
    }

    public List<List<String>> getGridPoints() {
        return gridPoints;
    }

    public void setGridPoints(final List<List<String>> gridPoints) {
        this.gridPoints = gridPoints;
    }

    public List<Float> getGridScaleList() {
        return gridScaleList;
    }

    public void setGridScaleList(final List<Float> gridScaleList) {
        this.gridScaleList = gridScaleList;
    }

    public List<Float> getGridRotateList() {
        return gridRotateList;
    }

    public void setGridRotateList(final List<Float> gridRotateList) {
        this.gridRotateList = gridRotateList;
    }

    public List<TemplateItem> getGridOffsetList() {
        return gridOffsetList;
    }

    public void setGridOffsetList(final List<TemplateItem> gridOffsetList) {
        this.gridOffsetList = gridOffsetList;
    }

    public List<String> getMaskImages() {
        return maskImages;
    }

    public void setMaskImages(final List<String> maskImages) {
        this.maskImages = maskImages;
    }
}
