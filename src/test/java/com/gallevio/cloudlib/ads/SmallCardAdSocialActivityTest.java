package com.gallevio.cloudlib.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevio.ad.AdTests;
import com.gallevio.ad.loader.AdLoaderRegistry;
import com.gallevio.cloudlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A small-card ad screen, with the card provider the app registers at its start. */
@RunWith(RobolectricTestRunner.class)
public class SmallCardAdSocialActivityTest {

    /** A screen whose layout holds the ad slot. */
    public static class CardScreen extends SmallCardAdSocialActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            LinearLayout slot = new LinearLayout(this);
            slot.setId(R.id.layout_ad);
            root.addView(slot);
            setContentView(root);
        }
    }

    @Before
    public void startAfresh() throws Exception {
        AdTests.reset();
    }

    @Test
    public void theCardShowsOnceItsPlacementLoadsAndStaysOnResume() {
        ActivityController<CardScreen> controller =
                Robolectric.buildActivity(CardScreen.class).setup();
        ViewGroup slot = controller.get().findViewById(R.id.layout_ad);
        assertEquals(View.GONE, slot.getVisibility());

        AdTests.fillMoPub("Card ad");
        AdLoaderRegistry.getInstance().getLoader("2433101").load();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();

        assertEquals(View.VISIBLE, slot.getVisibility());
        ViewGroup card = (ViewGroup) slot.getChildAt(0);
        assertEquals("Card ad", ((TextView) card.getChildAt(0)).getText().toString());
    }
}
