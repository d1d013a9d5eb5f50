package jp.co.cyberagent.android.gpuimage.face;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.imagelib.resources.facesticker.FaceStickerFiles;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;

/**
 * The face-sticker layer of the camera picture. So far it holds the look-up of a sticker's
 * config, which the sticker picker reads.
 */
public class FaceLayer {

    /**
     * The config of a downloaded sticker: the Gson file "config" in its folder. Null when the
     * sticker has none or it can't be read.
     */
    public static StickerConfig getStickerConfig(int id) {
        String json = FileUtils3.readString(
                new File(FaceStickerFiles.getStickerDir(String.valueOf(id)) + "config"), "UTF-8");
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, StickerConfig.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
