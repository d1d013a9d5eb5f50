package com.gallevio.photogrid.resources.sticker;

import com.gallevio.photogrid.resources.MaterialCache;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * The sticker packs: the served catalogue and the downloaded packs.
 */
public final class StickerRepository extends MaterialCache<StickerInfo> {

    /** New flag, page, page size, local flag and the session's url parameter. */
    static final String LIST_URL = "https://cdn.example/v1/sticker/lite?ml=1&new=%d&page=%d&pagesize=%d&local=%d&country=%s";

    private static StickerRepository instance;

    public static synchronized StickerRepository getInstance() {
        if (instance == null) {
            instance = new StickerRepository();
        }
        return instance;
    }

    private StickerRepository() {
        super("sticker", new TypeToken<LinkedList<StickerInfo>>() {
        }.getType());
    }

    /** Reads the downloaded packs once, before the first of them is shown. */
    public static void ensureLoaded() {
        getInstance().getItemList();
    }

    @Override
    protected String getUrlFormat() {
        return LIST_URL;
    }

    public static final class StickerList extends Catalogue<StickerInfo> {
        @Override
        protected StickerInfo newInfo() {
            return new StickerInfo();
        }
    }
}
