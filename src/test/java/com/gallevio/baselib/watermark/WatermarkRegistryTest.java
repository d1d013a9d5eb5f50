package com.gallevio.baselib.watermark;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.baselib.pref.AppConfigTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatermarkRegistryTest {

    @Before
    public void startTheConfigStore() throws Exception {
        new AppConfigTest().startTheStoreOfThisProcess();
    }

    @Test
    public void turningWatermarksOffStores999AndTurningThemOnPicksTheCustomOnes() {
        AppConfig.putInt("watermark_id", 3);
        AppConfig.putBoolean("watermark_enable", false);

        WatermarkRegistry.syncWatermarkSettings();
        assertEquals(999, AppConfig.getInstance().getWatermarkId());
        assertEquals(999, AppConfig.getInstance().getMemeWatermarkId());
        assertEquals("999", RuntimeEnvironment.getApplication()
                .getSharedPreferences("global_preference", Context.MODE_PRIVATE)
                .getString("watermark_id", null));
        assertEquals(1, WatermarkRegistry.getWatermarkType(false));

        AppConfig.putBoolean("watermark_enable", true);
        WatermarkRegistry.syncWatermarkSettings();
        assertEquals(2000, AppConfig.getInstance().getWatermarkId());
        assertEquals(2001, AppConfig.getInstance().getMemeWatermarkId());
        // A custom watermark without its own text.
        assertEquals(9, WatermarkRegistry.getWatermarkType(false));
        assertEquals(10, WatermarkRegistry.getWatermarkType(true));
    }
}
