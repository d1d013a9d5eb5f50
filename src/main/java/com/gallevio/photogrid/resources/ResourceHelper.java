package com.gallevio.photogrid.resources;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

/**
 * What the store's lists show of any resource.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    /**
     * The name of a sticker, background or filter pack, a face sticker's name in the current
     * locale; any other resource shows its package name.
     */
    public static String getDisplayName(BaseResourcesInfo info) {
        if (info instanceof MaterialInfo) {
            return ((MaterialInfo) info).name;
        } else if (info instanceof FilterGroupInfo) {
            return ((FilterGroupInfo) info).getNameText(AppContext.getContext());
        } else if (info instanceof FaceStickerInfo) {
            return ((FaceStickerInfo) info).getDisplayNanme();
        }
        return info == null ? "" : info.packageName;
    }

    /** Downloaded (and checked) or bundled with the app. */
    public static boolean isDownloaded(BaseResourcesInfo info) {
        return info != null && (info.archieveState == BaseResourcesInfo.RESOURCE_STATE_OK
                || info.archieveState == BaseResourcesInfo.RESOURCE_STATE_NATIVE_EXISTS);
    }
}
