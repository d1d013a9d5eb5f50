/*
 * Derives colors from ad images. darkenColor cuts a color's HSV brightness to a third.
 * getDominantColor samples a bitmap on a grid, snaps each usable pixel's hue to a bucket and
 * returns the bucket color seen most often.
 */
package com.gallevio.ad.manager;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ColorExtractor {
    // Saturated color per hue bucket
    private static ConcurrentHashMap<Integer, Integer> hueColorCache = new ConcurrentHashMap<>(2);

    public static int darkenColor(int image) {
        float[] hsv = new float[3];
        Color.colorToHSV(image, hsv);
        // For example, a brightness of 0.9 becomes 0.3, while hue and saturation are kept.
        hsv[2] = hsv[2] / 3.0f;
        return Color.HSVToColor(hsv);
    }

    public static int getDominantColor(Bitmap thumbnail) {
        ArrayMap<Integer, Integer> colorMap = new ArrayMap<>();
        // A recycled bitmap is not read, which leads to the fallback color.
        if (!thumbnail.isRecycled()) {
            // Sample every 10th pixel in both directions
            for (int i = 0; i < thumbnail.getWidth(); i += 10) {
                // For example, a 100 by 50 bitmap gives 10 by 5 samples, or 50 in all.
                for (int j = 0; j < thumbnail.getHeight(); j += 10) {
                    // A pixel that throws while it is read or converted is skipped, and the scan
                    // goes on.
                    try {
                        int color = thumbnail.getPixel(i, j);
                        // Channels are scaled by alpha, so a fully transparent pixel becomes black
                        // and is then dropped by the brightness test.
                        float alpha = ((float) Color.alpha(color)) / 255.0f;
                        int rgb = Color.rgb((int) (((float) Color.red(color)) * alpha), (int) (((float) Color.green(color)) * alpha), (int) (alpha * ((float) Color.blue(color))));
                        float[] hsv = new float[3];
                        Color.colorToHSV(rgb, hsv);
                        if (hsv[1] < 0.15f || hsv[2] < 0.15f) {
                            // Greyish or dark pixels are not counted
                            color = 0;
                        } else {
                            // Snap the hue to a 16-degree bucket
                            int round = ((((int) hsv[0]) + 8) / 16) * 16 - 8;
                            // Bucket values sit 8 degrees below multiples of 16. A hue of 100
                            // gives 88, a hue of 359 gives 344, and any hue below 8 gives -8,
                            // which is raised to 0 here.
                            if (round < 0) {
                                round = 0;
                            }
                            if (hueColorCache.containsKey(round)) {
                                color = hueColorCache.get(round);
                            } else {
                                // Every pixel in a bucket maps to the same color, with saturation
                                // 0.75 and full brightness, so the counts add up per bucket.
                                hsv[0] = (float) round;
                                hsv[1] = 0.75f;
                                hsv[2] = 1.0f;
                                color = Color.HSVToColor(hsv);
                            }
                        }
                        if (color != 0) {
                            Integer num = colorMap.get(color);
                            if (num == null) {
                                num = 1;
                            } else {
                                num = num + 1;
                            }
                            colorMap.put(color, num);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        if (colorMap.size() == 0) {
            // When no pixel was counted, this fixed fallback color is returned.
            return 13027014;
        }
        int maxFreq = Collections.max(colorMap.values());
        int finalColor = 0;
        // The loop leaves finalColor at the last entry, in the map's iteration order, whose count
        // equals the maximum. Ties therefore go to that entry.
        for (Map.Entry<Integer, Integer> tmpEntry : colorMap.entrySet()) {
            int color = tmpEntry.getKey();
            if (tmpEntry.getValue().equals(maxFreq)) {
                finalColor = color;
            } else {
                color = finalColor;
            }
            finalColor = color;
        }
        return finalColor;
    }
}
