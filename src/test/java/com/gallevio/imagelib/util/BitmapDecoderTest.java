package com.gallevio.imagelib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {

    @Test
    public void saveBitmapWritesAJpegAndReturnsItsUriOrFailsWithItsCode() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved/photos").getPath();

        assertFailure("703", bitmap, folder);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String storage = Environment.getExternalStorageDirectory().getPath();
        ShadowStatFs.registerStats(storage, 1000, 1000, 1000);
        assertFailure("702", bitmap, folder);
        ShadowStatFs.registerStats(storage, 10000, 10000, 10000);

        Uri uri = BitmapDecoder.saveBitmap(bitmap, folder, "a.jpg", Bitmap.CompressFormat.JPEG);

        File saved = new File(folder, "a.jpg");
        assertEquals(Uri.fromFile(saved), uri);
        byte[] bytes = Files.readAllBytes(saved.toPath());
        assertEquals(0xFF, bytes[0] & 0xFF);
        assertEquals(0xD8, bytes[1] & 0xFF);
    }

    private static void assertFailure(String code, Bitmap bitmap, String folder) {
        try {
            BitmapDecoder.saveBitmap(bitmap, folder, "a.jpg", Bitmap.CompressFormat.JPEG);
            fail("saved");
        } catch (IOException e) {
            assertEquals(code, e.getMessage());
        }
    }
}
