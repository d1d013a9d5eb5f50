package com.gallevio.baselib.ui;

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
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.gallevio.baselib.R;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.JsonParser;
import com.gallevio.baselib.resources.ResourceCallback;
import com.gallevio.baselib.resources.ResourceLoader;
import com.gallevio.baselib.resources.ResourceUtils;
import com.gallevio.photogrid.iab.ProductInfo;
import com.gallevio.photogrid.iab.ProductStore;
import com.gallevio.photogrid.iab.Purchase;
import com.stat.analytics.AnalyticsSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import standin.server.StandInServer;

/** The detail dialog of one resource of the list that the stand-in's resource host serves. */
@RunWith(RobolectricTestRunner.class)
public class BaseDetailDialogTest {

    private StandInServer server;
    private AppCompatActivity home;
    private final Result result = new Result();

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aFreeResourceDownloadsWithProgressThenReadsUseAndHandsOverItsFolder()
            throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Pack pack = served("101");
        int mark = events().size();
        PackDialog dialog = show(pack);
        assertEquals("Download", label(dialog));

        dialog.downloadButton.performClick();
        assertEquals("Downloading", label(dialog));
        waitFor(() -> result.path != null);

        assertEquals("Use", label(dialog));
        assertEquals(100, dialog.progressBar.getProgress());
        assertSame(pack, result.resource);
        assertEquals(FileUtils3.getDirPath("packs/sample_pack"), result.path);
        assertTrue(new File(result.path, "content.json").isFile());
        assertTrue(events().subList(mark, events().size()).contains(
                "gridlite_material buy_type=1 ma_cat=99 ma_type=5 ma_uid=101 operation=51"
                        + " show_member=2 source=3"));
    }

    @Test
    public void aMissingArchiveShowsTheRetryDialogWhoseRetryDownloadsAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Pack pack = served("101");
        pack.archivesUrl = "https://cdn.example/resources/archive/none.zip";
        PackDialog dialog = show(pack);

        dialog.downloadButton.performClick();
        waitFor(() -> dialog.retryDialog != null && dialog.retryDialog.isShowing());

        assertEquals("Download", label(dialog));
        assertTrue(dialog.downloadButton.isClickable());
        assertEquals("Download failed", ((TextView) dialog.retryDialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(result.path);

        pack.archivesUrl = "https://cdn.example/resources/archive/sample_pack.zip";
        dialog.retryDialog.findViewById(R.id.download_refresh).performClick();
        assertFalse(dialog.retryDialog.isShowing());
        waitFor(() -> result.path != null);
        assertEquals("Use", label(dialog));
    }

    @Test
    public void withoutStorageAccessTheDownloadWaitsForTheSettingsPage() throws Exception {
        new com.gallevio.baselib.pref.AppConfigTest().startTheStoreOfThisProcess();
        PackDialog dialog = show(served("101"));

        dialog.downloadButton.performClick();
        // The system asks; "deny, don't ask again" leads to the app's settings page.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {-1}));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("Download", label(dialog));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor(() -> result.path != null);
        assertEquals("Use", label(dialog));
    }

    @Test
    public void aPaidResourceShowsItsPriceAndStaysLockedUntilBought() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Pack pack = served("103");
        List<ProductInfo> prices = List.of(new ProductInfo("paid_pack_103", "€1.99"));
        // The billing stand-in knows no purchase, and a purchase that is not complete unlocks
        // nothing either.
        ResourceUtils.applyLocalPrices(new ProductStore(prices, List.of()), List.of(pack));
        assertTrue(ResourceUtils.isLocked(pack));
        ResourceUtils.applyLocalPrices(new ProductStore(prices,
                List.of(new Purchase("paid_pack_103", 1))), List.of(pack));
        assertTrue(ResourceUtils.isLocked(pack));

        PackDialog dialog = show(pack);
        boolean[] buy = new boolean[1];
        dialog.setActionListener(new DownloadActionListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                buy[0] = true;
            }
        });
        assertEquals("€1.99", label(dialog));
        dialog.downloadButton.performClick();
        waitFor(() -> buy[0]);
        assertEquals("€1.99", label(dialog));
        assertFalse(new File(FileUtils3.getDirPath("packs/paid_pack"), "content.json").exists());

        ResourceUtils.applyLocalPrices(new ProductStore(prices,
                List.of(new Purchase("paid_pack_103", 0))), List.of(pack));
        assertFalse(ResourceUtils.isLocked(pack));
    }

    /** The served list's entry {@code id}, read the way the resource managers read theirs. */
    private static Pack served(String id) throws Exception {
        Pack[] found = new Pack[1];
        new ResourceLoader<>(PackList.class).setFile(new File(
                RuntimeEnvironment.getApplication().getFilesDir(), "packs_list"))
                .setPrefKey("packs_time").setCallback(new ResourceCallback<PackList>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(PackList list) {
                        for (Pack pack : list.packs) {
                            if (pack.id.equals(id)) {
                                found[0] = pack;
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode, Exception ex) {
                    }
                }).load("https://cdn.example/resources/list", 1);
        waitFor(() -> found[0] != null);
        return found[0];
    }

    private PackDialog show(Pack pack) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("resourceInfo", pack);
        arguments.putByte("source", (byte) 3);
        PackDialog dialog = new PackDialog();
        dialog.setArguments(arguments);
        dialog.setDownloadCallback(result);
        dialog.show(home.getSupportFragmentManager(), "detail");
        home.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    private static String label(PackDialog dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.download_text)).getText().toString();
    }

    /** Each event sent so far, as "name data" with its fields in sorted order. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (List<String> event : AnalyticsSdk.getInstance(RuntimeEnvironment.getApplication())
                .getSentEvents()) {
            // Other senders (the cloud host) may leave the data out.
            List<String> fields = new ArrayList<>(List.of(String.valueOf(event.get(4)).split("&")));
            Collections.sort(fields);
            events.add(event.get(1) + " " + String.join(" ", fields));
        }
        return events;
    }

    public static final class Pack extends BaseResourcesInfo {
        public Pack() {
            super(RESOURCE_KIND_STICKER);
        }
    }

    /** The packs of the served list; a paid one (type 1) comes locked, with its price. */
    public static final class PackList implements JsonParser {
        final List<Pack> packs = new ArrayList<>();

        @Override
        public void parseJson(JSONObject root, boolean isFromCache, boolean isFirstTime, int fromType) {
            JSONArray data = root.optJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.optJSONObject(i);
                Pack pack = new Pack();
                pack.id = entry.optString("id");
                pack.packageName = entry.optString("packageName");
                pack.versionCode = entry.optInt("version");
                pack.archivesUrl = entry.optString("archivesUrl");
                pack.valueType = entry.optInt("type");
                pack.product_id = entry.optString("product_id", null);
                if (pack.valueType == BaseResourcesInfo.VALUETYPE_PAID) {
                    pack.lockState = BaseResourcesInfo.RESOURCE_LOCKED_WITH_MONEY;
                    pack.localPrice = "USD $ " + entry.optString("price");
                }
                packs.add(pack);
            }
        }
    }

    /** A detail dialog that keeps its packs under packs/ and lists none as downloaded. */
    public static final class PackDialog extends BaseDetailDialog<Pack> {
        @Override
        protected byte getActionType() {
            return 1;
        }

        @Override
        protected String getResourcePath() {
            return FileUtils3.getDirPath("packs/" + resource.packageName);
        }

        @Override
        protected void onViewReady() {
        }

        @Override
        protected List<Pack> getResourceList() {
            return Collections.emptyList();
        }

        @Override
        protected void bindViews() {
            titleView.setText(resource.packageName);
        }

        @Override
        protected void playVideo() {
        }
    }

    private static final class Result implements ResultCallback<Pack> {
        volatile Pack resource;
        volatile String path;

        @Override
        public void onResult(Pack resource, String path) {
            this.resource = resource;
            this.path = path;
        }

        @Override
        public void onUse(Pack resource) {
        }
    }
}
