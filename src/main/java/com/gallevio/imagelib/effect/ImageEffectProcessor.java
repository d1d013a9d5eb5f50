package com.gallevio.imagelib.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Applies a colour effect to a bitmap on the CPU, into a new bitmap. Effect 0 leaves the colours
 * as they are, 1 turns them grey and 2 sepia; other ids leave them too.
 */
public class ImageEffectProcessor {

    public static final int EFFECT_NONE = 0;
    public static final int EFFECT_GREY = 1;
    public static final int EFFECT_SEPIA = 2;

    /** The file the bitmap was decoded from; null for one made in memory. */
    private String imagePath;
    private int effectId;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    /**
     * A new bitmap of the source's size with the effect applied; the source is left as it is.
     */
    public Bitmap process(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ColorMatrix matrix = colorMatrix(effectId);
        if (matrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    private static ColorMatrix colorMatrix(int effectId) {
        ColorMatrix matrix = new ColorMatrix();
        switch (effectId) {
            case EFFECT_GREY:
                matrix.setSaturation(0);
                return matrix;
            case EFFECT_SEPIA:
                matrix.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.95f, 0.82f, 1f);
                matrix.postConcat(tint);
                return matrix;
            default:
                return null;
        }
    }
}
