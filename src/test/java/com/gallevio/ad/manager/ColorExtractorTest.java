package com.gallevio.ad.manager;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorExtractorTest {

    @Test
    public void aBitmapGivesItsHueBucketAndAGreyOneTheFallback() {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        assertEquals(0xFFFF4040, ColorExtractor.getDominantColor(bitmap));

        bitmap.eraseColor(Color.GRAY);
        assertEquals(0xC6C6C6, ColorExtractor.getDominantColor(bitmap));
    }
}
