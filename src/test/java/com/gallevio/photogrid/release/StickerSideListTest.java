package com.gallevio.photogrid.release;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.photogrid.resources.sticker.StickerInfo;
import com.gallevio.photogrid.resources.sticker.StickerRepository;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import editor.collage.camera.photo.pic.loipo.R;

/** The collage editor's sticker side list over the downloaded sticker packs. */
@RunWith(RobolectricTestRunner.class)
public class StickerSideListTest {

    @Test
    public void aTapMarksItsRowAndTheFreeCropPanelStandsFirst() throws Exception {
        Field instance = StickerRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StickerRepository.getInstance().addResource(pack("401", BaseResourcesInfo.RESOURCE_TYPE_COMMON));
        StickerRepository.getInstance().addResource(pack("402", BaseResourcesInfo.RESOURCE_TYPE_NEW));
        // The collage editor, opened from the launcher, shows the side list on its Stickers button.
        home.findViewById(R.id.home_collage).performClick();
        PhotoGridActivity editor = Robolectric.buildActivity(PhotoGridActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.photogrid_stickers).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.photogrid_sticker_panel).getVisibility());
        ListView list = (ListView) editor.getSupportFragmentManager()
                .findFragmentById(R.id.photogrid_sticker_panel).getView();
        shadowOf(Looper.getMainLooper()).idle();

        list.performItemClick(list.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        assertEquals(0xFF242D33, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.selected_state).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.selected_state).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.pg_free_crop_root).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.slidingmenu_image_icon).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.pg_free_crop_root).getVisibility());
        // The newer pack (added last, listed first) is new.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.slidingmenu_new_icon).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.slidingmenu_new_icon).getVisibility());
    }

    private static StickerInfo pack(String id, int type) {
        StickerInfo pack = new StickerInfo();
        pack.id = id;
        pack.packageName = "pack_" + id;
        pack.type = type;
        pack.logoUrl = "https://cdn.example/v1/sticker/icon/pack_" + id + ".png";
        return pack;
    }
}
