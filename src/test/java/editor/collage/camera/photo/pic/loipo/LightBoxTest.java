package editor.collage.camera.photo.pic.loipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.gallevio.cloudlib.sns.feed.FeedLightBoxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The light box opened from the launcher: the photo full screen, Back closes it. */
@RunWith(RobolectricTestRunner.class)
public class LightBoxTest {

    @Test
    public void theLightBoxShowsTheLaunchedPhotoAndBackClosesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Drawable photo = ((ImageView) home.findViewById(R.id.home_sample_photo)).getDrawable();

        home.findViewById(R.id.home_light_box).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        FeedLightBoxActivity box = Robolectric.buildActivity(FeedLightBoxActivity.class, intent).setup().get();

        ImageView shown = box.findViewById(com.gallevio.cloudlib.R.id.feed_image_thumbnail);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(photo.getIntrinsicWidth(), bitmap.getWidth());
        assertEquals(photo.getIntrinsicHeight(), bitmap.getHeight());
        box.onBackPressed();
        assertTrue(box.isFinishing());
    }

    @Test
    public void aRotatedLightBoxStillShowsThePhotoAndClosingReleasesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_light_box).performClick();
        ActivityController<FeedLightBoxActivity> box = Robolectric.buildActivity(
                FeedLightBoxActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) box.get().findViewById(
                com.gallevio.cloudlib.R.id.feed_image_thumbnail)).getDrawable()).getBitmap();

        box.recreate();

        assertFalse(box.get().isFinishing());
        assertFalse(bitmap.isRecycled());
        box.get().finish();
        box.pause().stop().destroy();
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void aLightBoxWithoutItsPhotoClosesAtOnce() {
        FeedLightBoxActivity box = Robolectric.buildActivity(FeedLightBoxActivity.class,
                new Intent().putExtra("key_content", 1L)).setup().get();

        assertTrue(box.isFinishing());
    }
}
