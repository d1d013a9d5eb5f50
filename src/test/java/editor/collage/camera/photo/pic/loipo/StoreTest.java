package editor.collage.camera.photo.pic.loipo;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevio.ad.AdTests;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.cloudlib.CloudService;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.imagelib.ImagelibTests;
import com.gallevio.photogrid.iab.ProductInfo;
import com.gallevio.photogrid.iab.ProductStore;
import com.gallevio.photogrid.iab.Purchase;
import com.gallevio.photogrid.release.PhotoGridActivity;
import com.gallevio.photogrid.resources.ResourceHelper;
import com.gallevio.photogrid.resources.bg.BackgroundRepository;
import com.gallevio.photogrid.resources.sticker.StickerRepository;
import com.gallevio.photogrid.store.ui.MyItemsActivity;
import com.gallevio.photogrid.store.ui.StoreActivity;
import com.gallevio.photogrid.store.ui.StoreDetailDialog;
import com.gallevio.photogrid.store.ui.adapter.StoreItemAdapter;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The material store and "my items", opened from the launcher, on the stand-in's catalogues. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StoreTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private StoreActivity store;

    @Before
    public void start() throws Exception {
        ImagelibTests.resetManagers();
        for (Class<?> owner : new Class<?>[] {StickerRepository.class, BackgroundRepository.class,
                TemplateManager.class}) {
            Field instance = owner.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theStoreListsEachCatalogueInItsRowTypeAndAButtonOpensItsItemsDetail() throws Exception {
        StoreItemAdapter<BaseResourcesInfo> adapter = openStore();

        // Each kind's row types, kinds in the store's order; a template bundle is a group card.
        Map<String, Set<Integer>> types = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.computeIfAbsent(adapter.getItem(i).getClass().getSimpleName(), kind -> new LinkedHashSet<>())
                    .add(adapter.getItemViewType(i));
            names.add(ResourceHelper.getDisplayName(adapter.getItem(i)));
        }
        assertEquals("{StickerInfo=[0], BeiJingResourcesInfo=[0], FilterGroupInfo=[0], FaceStickerInfo=[2],"
                + " TemplateInfo=[4, 3]}", types.toString());
        assertEquals(List.of("Doodles", "Hearts", "Gold stars", "Pastel", "Marble", "Rose", "Night", "Film", "Hat"),
                names.subList(0, 9));
        assertEquals(List.of("Travel Set", "City Set"), names.subList(names.size() - 2, names.size()));
        assertEquals("USD $ 1.99", text(row(R.id.store_list, 2), R.id.store_item_btn));

        row(R.id.store_list, 0).findViewById(R.id.store_item_btn).performClick();
        assertSame(adapter.getItem(0), detail(store).resource);
    }

    @Test
    public void myItemsHeadsTheBoughtThenTheDownloadedAndRemoveDeletesAnItem() throws Exception {
        // The billing service knows two purchases: the gold stickers and the marble backgrounds.
        CloudService host = new CloudServiceHost(RuntimeEnvironment.getApplication());
        ProductStore bought = new ProductStore(
                List.of(new ProductInfo("sticker_gold_403", "€1.99"), new ProductInfo("bg_marble_502", "€0.99")),
                List.of(new Purchase("sticker_gold_403", 0), new Purchase("bg_marble_502", 0)));
        CloudManager.getInstance().setDelegate((CloudService) Proxy.newProxyInstance(
                CloudService.class.getClassLoader(), new Class<?>[] {CloudService.class}, (proxy, method, args) -> {
                    try {
                        return method.getName().equals("querySkuDetailSync") ? bought : method.invoke(host, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoreItemAdapter<BaseResourcesInfo> adapter = openStore();
        for (String name : List.of("Gold stars", "Doodles", "Pastel", "Night")) {
            download(store, item(adapter, name));
        }
        File doodles = new File(item(adapter, "Doodles").archivesPath);
        assertTrue(new File(doodles, "1.png").isFile());

        store.findViewById(R.id.store_my_items).performClick();
        MyItemsActivity myItems = launch(store, MyItemsActivity.class);
        RecyclerView list = myItems.findViewById(R.id.my_items_list);
        waitFor(() -> list.getAdapter().getItemCount() == 5);

        assertEquals(List.of("Purchased Gold stars Remove", "Marble Download", "Downloaded Doodles Remove",
                "Pastel Remove", "Night Remove"), managerRows(myItems));
        row(R.id.my_items_list, 2, myItems).findViewById(R.id.manager_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4 && !doodles.exists());
        assertEquals(List.of("Purchased Gold stars Remove", "Marble Download", "Downloaded Pastel Remove",
                "Night Remove"), managerRows(myItems));
        assertFalse(StickerRepository.getInstance().getItemList().contains(item(adapter, "Doodles")));

        row(R.id.my_items_list, 1, myItems).findViewById(R.id.manager_btn).performClick();
        assertEquals("Marble", ResourceHelper.getDisplayName(detail(myItems).resource));
    }

    @Test
    public void anAdLockedFilterPackStaysLockedWithNoVideoAndIsUnlockedAndDownloadedByOne() throws Exception {
        AdTests.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseResourcesInfo rose = item(openStore(), "Rose");
        store.onButtonClick(rose);
        StoreDetailDialog dialog = detail(store);

        dialog.downloadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Watch video", text(dialog.getView(), com.gallevio.baselib.R$id.download_text));

        UnityAds.fillPlacement("poster");
        dialog.downloadButton.performClick();
        waitFor(() -> ResourceHelper.isDownloaded(rose));
        assertFalse(UnityAds.isReady("poster"));
        assertEquals(BaseResourcesInfo.RESOURCE_LOCKED_AD_UNLOCKED, item(openStore(), "Rose").lockState);
    }

    @Test
    public void emptyCataloguesLeaveTheStoreEmpty() throws Exception {
        server.stop();
        File data = folder.newFolder("data");
        Map<String, String> empty = Map.of("photogrid/stickers.json", "{\"packages\":[]}",
                "photogrid/backgrounds.json", "{\"packages\":[]}", "imagelib/filters.json", "{\"packages\":[]}",
                "imagelib/stickers.json", "{\"packages\":[]}", "cloudlib/templates.json", "{\"templates\":[]}");
        for (Map.Entry<String, String> file : empty.entrySet()) {
            File target = new File(data, file.getKey());
            target.getParentFile().mkdirs();
            Files.write(target.toPath(), file.getValue().getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("gallevio.stubs.data", data.getPath());
        try {
            server = StandInServer.start(0);
            boolean[] loaded = new boolean[1];
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.home_store).performClick();
            ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class,
                    shadowOf(home).getNextStartedActivity()).create();
            RecyclerView list = controller.get().findViewById(R.id.store_list);
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loaded[0] = true;
                }
            });
            controller.start().resume().visible();
            waitFor(() -> loaded[0]);
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(0, list.getChildCount());
        } finally {
            System.clearProperty("gallevio.stubs.data");
        }
    }

    @Test
    public void useOnABackgroundOnlyClosesItsDialogAndOnAStickerPackOpensTheEditorsStickerListOnIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseResourcesInfo pastel = item(openStore(), "Pastel");
        download(store, pastel);
        store.onButtonClick(pastel);
        detail(store).downloadButton.performClick();
        assertNull(detail(store));
        assertFalse(store.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        use(home, "Doodles");
        PhotoGridActivity editor = launch(home, PhotoGridActivity.class);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.photogrid_sticker_panel).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) editor.getSupportFragmentManager()
                .findFragmentById(R.id.photogrid_sticker_panel).getView();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.selected_state).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.selected_state).getVisibility());
    }

    /**
     * From the launcher: the store, where the named item is downloaded, then its "Use" (its detail
     * dialog opened again); the store's result goes back to the launcher.
     */
    public static void use(HomeActivity home, String name) throws InterruptedException {
        home.findViewById(R.id.home_store).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, opened).setup().get();
        BaseResourcesInfo item = item(adapter(store), name);
        download(store, item);
        store.onButtonClick(item);
        detail(store).downloadButton.performClick();
        assertTrue(store.isFinishing());
        shadowOf(home).receiveResult(opened, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
    }

    private StoreItemAdapter<BaseResourcesInfo> openStore() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_store).performClick();
        store = launch(home, StoreActivity.class);
        return adapter(store);
    }

    private static StoreItemAdapter<BaseResourcesInfo> adapter(StoreActivity store) throws InterruptedException {
        @SuppressWarnings("unchecked")
        StoreItemAdapter<BaseResourcesInfo> adapter =
                (StoreItemAdapter<BaseResourcesInfo>) ((RecyclerView) store.findViewById(R.id.store_list)).getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);
        return adapter;
    }

    private static BaseResourcesInfo item(StoreItemAdapter<BaseResourcesInfo> adapter, String name) {
        for (BaseResourcesInfo info : adapter.getItems()) {
            if (name.equals(ResourceHelper.getDisplayName(info))) {
                return info;
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** A store item downloaded through its detail dialog. */
    private static void download(StoreActivity store, BaseResourcesInfo item) throws InterruptedException {
        store.onButtonClick(item);
        StoreDetailDialog dialog = detail(store);
        dialog.downloadButton.performClick();
        waitFor(() -> ResourceHelper.isDownloaded(item));
        dialog.dismiss();
    }

    private static StoreDetailDialog detail(AppCompatActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return (StoreDetailDialog) activity.getSupportFragmentManager().findFragmentByTag("store_detail");
    }

    private static <T extends Activity> T launch(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private View row(int list, int position) throws InterruptedException {
        return row(list, position, store);
    }

    private static View row(int list, int position, Activity activity) throws InterruptedException {
        RecyclerView recycler = activity.findViewById(list);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row of "my items" as its shown header, name and button. */
    private static List<String> managerRows(Activity myItems) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        RecyclerView list = myItems.findViewById(R.id.my_items_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(R.id.my_items_list, i, myItems);
            String title = row.findViewById(R.id.title).getVisibility() == View.VISIBLE
                    ? text(row, R.id.title) + " " : "";
            rows.add(title + text(row, R.id.name) + " " + text(row, R.id.manager_btn));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
