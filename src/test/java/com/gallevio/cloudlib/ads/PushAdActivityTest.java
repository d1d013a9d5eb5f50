package com.gallevio.cloudlib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import editor.collage.camera.photo.pic.loipo.HomeActivity;

/** The push-ad splash, opened as a push opens it: by an intent that carries the ad. */
@RunWith(RobolectricTestRunner.class)
public class PushAdActivityTest {

    @Test
    public void aStoredImageAdShowsFullScreenAndATapOpensItsTargetThenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(AdUtils.getLocalImagePath("spring_sale.png"));
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent push = new Intent(app, PushAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("adType", 1)
                .putExtra("resUrl", "https://cdn.example/push/spring_sale.png")
                .putExtra("url", "https://shop.example/spring")
                .putExtra("package", "com.example.shop");

        PushAdActivity splash = Robolectric.buildActivity(PushAdActivity.class, push).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ImageView shown = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(null, shadow.getNextStartedActivity());

        shown.performClick();
        // Robolectric hands started activities back latest first.
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        Intent target = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals("https://shop.example/spring", target.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheAdOrItsStoredImageItGoesHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent noImage = new Intent(app, PushAdActivity.class).putExtra("adType", 1)
                .putExtra("resUrl", "https://cdn.example/push/not_stored.png").putExtra("url", "https://shop.example/");
        for (Intent push : new Intent[] {new Intent(app, PushAdActivity.class), noImage}) {
            PushAdActivity splash = Robolectric.buildActivity(PushAdActivity.class, push).setup().get();

            assertEquals(HomeActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }
}
