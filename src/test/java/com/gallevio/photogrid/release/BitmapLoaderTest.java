package com.gallevio.photogrid.release;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import com.bumptech.glide.Priority;
import com.gallevio.videolib.util.VideoFrame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Video-frame thumbnails: a frame of the video scaled to the asked size, a blank bitmap past the
 * last frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoaderTest {
    private static final String VIDEO = "/sdcard/DCIM/clip.mp4";

    @Before
    public void video() {
        // ten frames in one second: frame 3 is the one at 0.3 s
        ShadowMediaMetadataRetriever.addMetadata(VIDEO, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "10");
        ShadowMediaMetadataRetriever.addMetadata(VIDEO, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        Bitmap fourthFrame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        fourthFrame.eraseColor(Color.RED);
        ShadowMediaMetadataRetriever.addFrame(VIDEO, 300000, fourthFrame);
    }

    @Test
    public void pastTheLastFrameGivesABlankBitmapOfTheAskedSize() throws Exception {
        BitmapLoader loader = new BitmapLoader(new VideoFrame(VIDEO, 12), 320, 240);

        Bitmap thumbnail = loader.loadData(Priority.NORMAL);

        assertEquals(320, thumbnail.getWidth());
        assertEquals(240, thumbnail.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, thumbnail.getConfig());
        assertEquals(Color.TRANSPARENT, thumbnail.getPixel(160, 120));
        assertEquals("[" + VIDEO.hashCode() + "-" + VIDEO + "-320-240-12]", loader.getId());
    }

    @Test
    public void aFrameOfTheVideoIsReadAndScaledToTheAskedSize() throws Exception {
        Bitmap thumbnail = new BitmapLoader(new VideoFrame(VIDEO, 3), 320, 240).loadData(Priority.NORMAL);

        assertEquals(320, thumbnail.getWidth());
        assertEquals(240, thumbnail.getHeight());
        assertEquals(Color.RED, thumbnail.getPixel(160, 120));
    }
}
