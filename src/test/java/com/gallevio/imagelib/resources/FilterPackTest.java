package com.gallevio.imagelib.resources;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.imagelib.ImagelibTests.Recorder;
import com.gallevio.imagelib.filter.filterinfo.CloudFilterInfo;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupList;
import com.gallevio.imagelib.resources.filter.FilterGroupManager;
import com.gallevio.imagelib.resources.filter.FilterListResult;
import com.gallevio.imagelib.resources.filter.FilterResourceResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FilterPackTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        ImagelibTests.resetManagers();
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theRefreshedListPutsNewPacksFirstDownloadedNextTheStoreTileLastAndComesBackFromTheCache()
            throws Exception {
        FilterGroupManager.unlockPackage("rose_pack");

        FilterGroupList online = fetch(1);

        assertEquals(List.of("rose_pack", "night_pack", "-1"), packages(online));
        assertEquals(BaseResourcesInfo.RESOURCE_LOCKED_AD_UNLOCKED, online.get(0).lockState);
        assertEquals("Night", online.get(1).getNameText(RuntimeEnvironment.getApplication()));
        assertTrue(online.get(2).isStoreEntry());
        assertTrue(FilterResourceResolver.getCacheFile(2).length() > 0);

        FilterGroupInfo film = new FilterGroupInfo();
        film.packageName = "film_pack";
        film.id = "303";
        film.versionCode = 2;
        film.valueType = BaseResourcesInfo.VALUETYPE_FREE;
        FilterGroupManager.getInstance().addResource(film);
        server.stop();
        server = null;

        assertEquals(List.of("rose_pack", "night_pack", "film_pack", "-1"), packages(fetch(2)));
    }

    @Test
    public void aDownloadedPackGivesOriginalAndItsFiltersInTheCurrentLocale() throws Exception {
        List<FilterGroupInfo> served = fetch(1);
        FilterGroupInfo rose = served.get(0);
        FilterGroupInfo night = served.get(1);
        download(rose);
        download(night);

        IFilterInfo[] filters = FilterResourceResolver.loadFilterInfos(rose);
        RuntimeEnvironment.setQualifiers("de");
        IFilterInfo[] german = FilterResourceResolver.loadFilterInfos(rose);
        IFilterInfo[] chained = FilterResourceResolver.loadFilterInfos(night);

        assertEquals(List.of("Original", "Rose", "Blush"), names(filters));
        assertEquals(List.of("Original", "Rosa", "Rouge"), names(german));
        assertEquals("curve.acv", ((CloudFilterInfo) filters[1]).extras.getString("acv"));
        assertEquals(new File(rose.archivesPath, "screen.png").getPath(),
                ((CloudFilterInfo) filters[2]).resolvePath("screen.png"));
        assertEquals(List.of("Original", "Nacht"), names(chained));
        assertEquals("GPUImageLookupFilter", ((CloudFilterInfo) chained[1]).entries.get(0).get("className"));
        assertTrue(FilterResourceResolver.isAvailable(FilterResourceResolver.findGroup("night_pack")));
    }

    private static FilterGroupList fetch(int loadMode) throws InterruptedException {
        Recorder<FilterGroupList> callback = new Recorder<>();
        FilterGroupManager.getInstance().fetchFromServer(loadMode, 0, 20, true, FilterListResult.class, callback);
        waitFor(() -> callback.result != null || callback.error != null);
        assertNotNull("error " + callback.error, callback.result);
        return callback.result;
    }

    private static void download(FilterGroupInfo group) throws InterruptedException {
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Recorder<String> callback = new Recorder<>();
        FilterGroupManager.getInstance().downloadResource(group, home.getSupportFragmentManager(), callback);
        waitFor(() -> callback.result != null);
        group.archivesPath = callback.result;
        FilterGroupManager.getInstance().addResource(group);
    }

    private static List<String> packages(List<FilterGroupInfo> groups) {
        List<String> names = new ArrayList<>();
        for (FilterGroupInfo group : groups) {
            names.add(group.isStoreEntry() ? String.valueOf(group.getId()) : group.getPkgName());
        }
        return names;
    }

    private static List<String> names(IFilterInfo[] filters) {
        List<String> names = new ArrayList<>();
        for (IFilterInfo filter : filters) {
            names.add(filter.getName(RuntimeEnvironment.getApplication()));
        }
        return names;
    }
}
