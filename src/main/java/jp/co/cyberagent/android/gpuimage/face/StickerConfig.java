package jp.co.cyberagent.android.gpuimage.face;

/**
 * What a face sticker's config file says about it (read with Gson): its kind (type, or style
 * when type is empty), the filter it brings, whether it has 2D and 3D parts and face shaping,
 * and its resource files.
 */
public class StickerConfig {
    private String type;
    private String style;
    private String backFilterName;
    private boolean no2DSticker;
    private boolean has3DSticker;
    private int stickerCount3D;
    private boolean faceLiquify;
    private int stickerId;
    private StickerResource stickerResource;

    StickerConfig() {
    }

    StickerConfig(String type, String style) {
        this.type = type;
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public String getStyle() {
        return style;
    }

    public String getBackFilterName() {
        return backFilterName;
    }

    public boolean isNo2DSticker() {
        return no2DSticker;
    }

    public boolean getHas3DSticker() {
        return has3DSticker;
    }

    public int get3DStickerCount() {
        return stickerCount3D;
    }

    public boolean hasFaceLiquify() {
        return faceLiquify;
    }

    public int getStickerId() {
        return stickerId;
    }

    void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public StickerResource getStickerResource() {
        return stickerResource;
    }

    /**
     * Files of the sticker, relative to its folder.
     */
    public static class StickerResource {
        private String description;
        private String mask;

        public String getDescription() {
            return description;
        }

        public String getMask() {
            return mask;
        }
    }
}
