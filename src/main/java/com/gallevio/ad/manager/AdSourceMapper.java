/*
 * Maps short ad source codes to AdSourceType. Several suffixed codes share one type; for example,
 * "fb_h", "fb_b" and "fb_l" all give fb.
 */
package com.gallevio.ad.manager;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class AdSourceMapper {
    /**
     * Filled once, when the class loads, by the anonymous subclass's initializer. No code maps to
     * loopme, vungle or all.
     */
    private static final Map<String, AdSourceType> sourceMap = new HashMap<String, AdSourceType>() {
        {
            put("cm", AdSourceType.picks);

            put("fb", AdSourceType.fb);
            put("fb_h", AdSourceType.fb);
            put("fb_b", AdSourceType.fb);
            put("fb_l", AdSourceType.fb);

            put("mp", AdSourceType.mopub);
            put("mp_h", AdSourceType.mopub);
            put("mp_b", AdSourceType.mopub);
            put("mp_l", AdSourceType.mopub);

            put("ab", AdSourceType.admob);
            put("ab_h", AdSourceType.admob);
            put("ab_l", AdSourceType.admob);
            put("ab_b", AdSourceType.admob);
            put("ab_xh", AdSourceType.admob);
            put("ab_xl", AdSourceType.admob);

            put("yh", AdSourceType.yh);

            put("pm", AdSourceType.pubmatic);

            put("vav", AdSourceType.vast);
            put("fbv", AdSourceType.fbvideo);
            put("mpv", AdSourceType.mpvideo);

            put("ic", AdSourceType.intowow);
        }
    };

    public static AdSourceType getSource(String id) {
        // Null ids, empty ids and unknown codes all give null. The lookup is case-sensitive, so
        // "FB" is not found.
        return TextUtils.isEmpty(id) ? null : sourceMap.get(id);
    }
}
