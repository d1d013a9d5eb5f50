package com.cmcm.orion.picks.impl;

import android.util.Xml;

import com.cmcm.orion.adsdk.AdError;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.utils.HttpRequest;
import com.cmcm.orion.utils.HttpUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a video ad's VAST xml and reads its inline ad into an AdMaterial: the title, the
 * description, the duration, the error, impression, tracking and click urls, the media files and
 * the extensions. The callback gets onMaterialReady(material), or
 * onMaterialError(material or null, error, VAST error code): 301 when the xml could not be
 * fetched, 100 when it could not be read, 303 when it holds no ad, 403 when the ad has no media.
 */
public final class PicksParser {
    private AdData adData;

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    /** Parses on the calling thread. */
    public void parse(String url, AdCallback callback) {
        final String[] xml = {null};
        new HttpRequest(url, null, new AdCallback() {
            @Override
            public void onStreamReady(int status, InputStream in, String charset, int length) {
                xml[0] = status == 200 ? HttpUtils.readString(in, charset) : null;
            }
        }).run();
        if (xml[0] == null) {
            callback.onMaterialError(null, AdError.UNKNOWN_ERROR.withMessage("VAST xml not fetched"), 301);
            return;
        }
        AdMaterial material = new AdMaterial();
        material.vastKey = url;
        material.setAdData(adData);
        boolean hasAd;
        try {
            hasAd = read(xml[0], material);
        } catch (Exception e) {
            callback.onMaterialError(null, AdError.EXCEPTION_ERROR.withException(e), 100);
            return;
        }
        if (!hasAd) {
            callback.onMaterialError(material, AdError.XML_NO_AD_DATA_ERROR, 303);
        } else if (material.mediaFiles.isEmpty()) {
            callback.onMaterialError(material, AdError.MEDIA_TYPE_ERROR, 403);
        } else {
            callback.onMaterialReady(material);
        }
    }

    /** Reads the elements the material keeps; true when the xml holds an inline ad. */
    private static boolean read(String xml, AdMaterial material) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        boolean inline = false;
        VastExtension extension = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.TEXT && extension != null && !parser.getText().trim().isEmpty()) {
                // An extension's texts, whether it holds them itself or in child elements.
                extension.addValue(parser.getText().trim());
            } else if (event == XmlPullParser.END_TAG && "Extension".equals(parser.getName())) {
                extension = null;
            } else if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("InLine".equals(name)) {
                    inline = true;
                } else if ("AdTitle".equals(name)) {
                    material.title = parser.nextText().trim();
                } else if ("Description".equals(name)) {
                    material.description = parser.nextText().trim();
                } else if ("Duration".equals(name)) {
                    material.durationMs = toMillis(parser.nextText().trim());
                } else if ("ClickThrough".equals(name)) {
                    material.clickThrough = parser.nextText().trim();
                } else if ("Error".equals(name)) {
                    material.errorUrls.add(parser.nextText().trim());
                } else if ("Impression".equals(name)) {
                    material.impressionUrls.add(parser.nextText().trim());
                } else if ("ClickTracking".equals(name)) {
                    material.clickTrackingUrls.add(parser.nextText().trim());
                } else if ("Tracking".equals(name)) {
                    String vastEvent = parser.getAttributeValue(null, "event");
                    List<String> urls = material.trackingUrls.get(vastEvent);
                    if (urls == null) {
                        urls = new ArrayList<>();
                        material.trackingUrls.put(vastEvent, urls);
                    }
                    urls.add(parser.nextText().trim());
                } else if ("MediaFile".equals(name)) {
                    String type = parser.getAttributeValue(null, "type");
                    material.mediaFiles.add(new MediaFile(parser.nextText().trim(), type));
                } else if ("Extension".equals(name)) {
                    extension = new VastExtension(parser.getAttributeValue(null, "type"));
                    material.extensions.add(extension);
                }
            }
        }
        return inline;
    }

    /** A VAST duration, "HH:MM:SS" or "HH:MM:SS.mmm", in ms. */
    private static long toMillis(String duration) {
        String[] parts = duration.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("bad duration " + duration);
        }
        double seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                + Double.parseDouble(parts[2]);
        return Math.round(seconds * 1000);
    }
}
