package com.gallevio.imagelib.camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow of GPUImage's native YUV library, whose .so is Android-only: the same NV21 to RGBA
 * conversion in Java (each int holds R, G, B, A from its low byte up, as GL_RGBA uploads read it).
 */
@Implements(className = "jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary", isInAndroidSdk = false)
public class ShadowYuvLibrary {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void YUVtoRBGA(byte[] yuv, int width, int height, int[] out) {
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++) {
                int y = Math.max(0, (0xff & yuv[j * width + i]) - 16);
                if ((i & 1) == 0) {
                    v = (0xff & yuv[uvp++]) - 128;
                    u = (0xff & yuv[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                out[j * width + i] = 0xff000000 | ((b >> 10) & 0xff) << 16 | ((g >> 10) & 0xff) << 8 | ((r >> 10) & 0xff);
            }
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(value, 262143));
    }
}
