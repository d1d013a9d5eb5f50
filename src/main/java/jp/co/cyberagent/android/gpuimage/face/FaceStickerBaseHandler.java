package jp.co.cyberagent.android.gpuimage.face;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;

import java.io.File;

/**
 * Base of the face-sticker handlers: reads a sticker's layout files.
 */
public abstract class FaceStickerBaseHandler {

    /**
     * The layout file of sticker id as FaceBean JSON: the file holds the items' array, which
     * becomes {"itemList":[...]}. Null when the file can't be read.
     */
    public static String getFaceJsonFromSdcard(int id, String fileName) {
        String items = FileUtils3.readString(
                new File(FaceStickerFiles.getStickerDir(String.valueOf(id)) + fileName), "UTF-8");
        return items == null || items.trim().isEmpty() ? null : "{\"itemList\":" + items + "}";
    }
}
