package com.gallevio.imagelib.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.LocalFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterGroupCatalogTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCameraCatalogHasSevenNamedGroupsWithTheStoreTileLast() {
        reportGlEs(0x20000);

        FilterGroupCatalog catalog = new FilterGroupCatalog(2);

        List<String> names = new ArrayList<>();
        for (FilterGroupInfo group : catalog.filterGroups) {
            names.add(group.getNameText(context));
        }
        assertEquals(List.of("Beauty", "Pink", "Vintage", "Landscape", "Halo", "B&W", "Store"), names);
        assertEquals(0xFFC8A04A, catalog.filterGroups[0].getNameBgColor(context));
        assertEquals(0xFFEC6A9C, catalog.filterGroups[1].getNameBgColor(context));
        assertEquals(true, catalog.filterGroups[6].isStoreEntry());
        assertEquals(-1L, catalog.filterGroups[6].getId());
        List<IFilterInfo> pink = catalog.filterGroups[1].getFilterInfoList();
        assertEquals(7, pink.size());
        assertEquals("Original", pink.get(0).getName(context));
        assertEquals(0, pink.get(0).getAdjustType());
        assertEquals("Berry", pink.get(1).getName(context));
        assertEquals(57, pink.get(1).getFilterId());
        assertEquals(1, pink.get(1).getAdjustType());
    }

    @Test
    public void theBeautyListHasTheGlOnlyFilterOnlyWhenGlIsReportedAndNoEmptySlot() {
        reportGlEs(0x20000);
        LocalFilterInfo[] withGl = new FilterGroupCatalog(2).filterInfos[0];
        reportGlEs(0x10000);
        LocalFilterInfo[] withoutGl = new FilterGroupCatalog(2).filterInfos[0];

        assertEquals(17, withGl.length);
        assertEquals(47, withGl[10].getCategory());
        assertEquals(14, withGl[16].getCategory());
        assertEquals(16, withoutGl.length);
        assertEquals(37, withoutGl[10].getCategory());
        for (LocalFilterInfo info : withoutGl) {
            assertNotNull(info.getName(context));
        }
    }

    @Test
    public void typeThreeHasNoPinkGroup() {
        FilterGroupInfo[] groups = new FilterGroupCatalog(3).filterGroups;

        assertEquals(6, groups.length);
        assertEquals("Vintage", groups[1].getNameText(context));
        assertEquals(7, groups[0].getFilterInfoCount());
    }

    private void reportGlEs(int version) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = version;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }
}
