package jp.co.cyberagent.android.gpuimage.face;

import com.gallevio.imagelib.R;
import com.gallevio.imagelib.camera.ExcludedDevices;

/**
 * The face stickers bundled with the app, which need no download, and the devices that can't
 * show 3D stickers.
 */
public final class DefaultFaceStickerHelper {

    /**
     * One row a bundled sticker: {id, package name, icon drawable}. The sticker list's offline
     * group lists members 2 to 10.
     */
    public static final Object[][] LOCAL_DEFAULT_STICKERS = {
            {"2", "2", R.drawable.img_wowfilter_place_holder},
            {"3", "3", R.drawable.img_wowfilter_place_holder},
            {"4", "4", R.drawable.img_wowfilter_place_holder},
            {"5", "5", R.drawable.img_wowfilter_place_holder},
            {"6", "6", R.drawable.img_wowfilter_place_holder},
            {"7", "7", R.drawable.img_wowfilter_place_holder},
            {"8", "8", R.drawable.img_wowfilter_place_holder},
            {"9", "9", R.drawable.img_wowfilter_place_holder},
            {"10", "10", R.drawable.img_wowfilter_place_holder},
    };

    public static boolean isLocalSticker(String id) {
        for (Object[] sticker : LOCAL_DEFAULT_STICKERS) {
            if (sticker[0].equals(id)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDeviceMatchBlackList() {
        return ExcludedDevices.isExcludedDevice();
    }
}
