package editor.collage.camera.photo.pic.loipo;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevio.ad.AdTests;
import com.gallevio.baselib.bus.SubscriptionHelper;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.photogrid.release.PhotoGridActivity;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.download.TemplateLoadTask;
import com.gallevio.cloudlib.template.ui.TemplateBundleFragment;
import com.gallevio.cloudlib.template.ui.TemplateFragment;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import rx.subscriptions.CompositeSubscription;

import standin.server.StandInServer;

/**
 * The template screens from the launcher's Templates entry, with the back-end stand-in serving
 * the catalogue (1001 free, 1002 ad-locked and needing filters, bundle 1003, ad-locked bundle
 * 1004).
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    private StandInServer server;
    private HomeActivity home;
    private TemplateActivity screen;

    @Before
    public void start() throws Exception {
        // The manager and the catalogue's fetch time are statics that outlive a test.
        set(TemplateManager.class, "instance", null);
        set(TemplateLoadTask.class, "lastFetchTime", -1L);
        set(com.gallevio.baselib.network.NetworkUtils.class, "dialogShowing", false);
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aFreeCardDownloadsWithItsBarAndIsListedThenDeletedInLocal() throws Exception {
        open();
        TemplateFragment hot = page(0);
        waitFor(() -> hot.getAdapter().getItemCount() == 2);
        View card = cell(hot, 0);
        TemplateInfo spring = hot.getAdapter().getItem(0);
        assertEquals(1001L, spring.getId());
        // The picture takes the template's 600x800 shape.
        View pic = card.findViewById(R.id.template_pic);
        assertEquals(hot.getItemWidth() * 800 / 600, pic.getLayoutParams().height);
        assertEquals(View.VISIBLE, card.findViewById(R.id.template_downloaded).getVisibility());

        card.findViewById(R.id.template_image_group).performClick();
        // The selection reaches the handler, which starts the download and shows the bar.
        for (int i = 0; spring.getProgress() == 0; i++) {
            assertTrue("no download started", i < 100);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        View bar = card.findViewById(R.id.template_progress_bar);
        assertEquals(View.VISIBLE, ((View) bar.getParent()).getVisibility());
        waitFor(() -> TemplateManager.getInstance().isDownloaded(spring));
        waitFor(() -> cell(hot, 0).findViewById(R.id.template_downloaded).getVisibility() == View.GONE);
        assertTrue(server.requests().toString().contains("GET /cdn.example/templates/1001.zip"));

        TemplateFragment local = showPage(2);
        waitFor(() -> local.getAdapter().getItemCount() == 1);
        assertEquals(spring, local.getAdapter().getItem(0));
        View options = cell(local, 0).findViewById(R.id.template_options_btn);
        options.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();

        waitFor(() -> local.getAdapter().getItemCount() == 0);
        assertFalse(TemplateManager.getInstance().isDownloaded(spring));
    }

    @Test
    public void aLockedCardOpensTheUnlockDialogWhoseButtonDownloadsWithNoVideoReady() throws Exception {
        // The ad-locked template needs filters: a device with GL ES 2 gets it.
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf(am).setDeviceConfigurationInfo(gl);
        open();
        TemplateFragment fresh = showPage(1);
        waitFor(() -> fresh.getAdapter().getItemCount() == 2);
        View card = cell(fresh, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.template_hot).getVisibility());

        card.findViewById(R.id.template_image_group).performClick();
        // No reward video is ready: the screen waits for one, then offers the unlock dialog.
        assertTrue(screen.findViewById(editor.collage.camera.photo.pic.loipo.R.id.template_waiting).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DialogFragment unlock = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("TemplateUnlockDialog");
        View dialog = unlock.getView();
        assertEquals(screen.getString(R.string.cloud_watch_video),
                ((TextView) dialog.findViewById(R.id.unlock_title)).getText().toString());

        dialog.findViewById(R.id.unlock_btn).performClick();
        assertFalse(dialog.findViewById(R.id.unlock_btn).isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.unlock_progressbar).getVisibility());
        TextView button = dialog.findViewById(R.id.unlock_btn_text);
        waitFor(() -> screen.getString(R.string.cloud_pick_photos).contentEquals(button.getText()));
        assertTrue(server.requests().toString().contains("GET /cdn.example/templates/1002.zip"));

        // Picking photos applies the template: it goes back to the launcher.
        dialog.findViewById(R.id.unlock_btn).performClick();
        assertEquals(1002L, applied().getId());
        assertEquals(1002L, TemplateManager.getInstance().getCurrentTemplate().getId());
    }

    @Test
    public void anUnlockTapWithNoVideoToShowKeepsTheDialogShown() throws Exception {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        open();
        TemplateFragment fresh = showPage(1);
        waitFor(() -> fresh.getAdapter().getItemCount() == 2);
        cell(fresh, 0).findViewById(R.id.template_image_group).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DialogFragment unlock = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("TemplateUnlockDialog");

        unlock.getView().findViewById(R.id.unlock_btn).performClick();
        assertTrue(unlock.getDialog().isShowing());
    }

    @Test
    public void aDownloadedBundleShowsItsSubTemplatesAndHandsTheChosenOneOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        TemplateFragment hot = page(0);
        waitFor(() -> hot.getAdapter().getItemCount() == 2);
        // Not downloaded: its detail dialog downloads and installs it.
        assertTrue(downloadBundle(hot, 1).isBundle());

        cell(hot, 1).findViewById(R.id.template_image_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment view = hot.getChildFragmentManager().findFragmentByTag("TemplateBundleFragment");
        assertTrue(view instanceof TemplateBundleFragment);
        assertEquals("Travel Set",
                ((TextView) view.getView().findViewById(R.id.bundle_name)).getText().toString());
        RecyclerView cards = view.getView().findViewById(R.id.recycle_view);
        assertEquals(2, cards.getAdapter().getItemCount());
        layout(cards);
        cards.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.template_image_group).performClick();

        assertEquals(100302L, applied().getId());
    }

    @Test
    public void anAdLockedBundlePlaysTheServedVideoThenDownloads() throws Exception {
        AdTests.reset();
        UnityAds.fillPlacement("poster");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        TemplateFragment fresh = showPage(1);
        waitFor(() -> fresh.getAdapter().getItemCount() == 1);

        TemplateInfo bundle = downloadBundle(fresh, 0);
        assertFalse(UnityAds.isReady("poster"));
        assertTrue(TemplateManager.getInstance().isUnlocked(bundle));
    }

    @Test
    public void offlineAReloadOfTheGridShowsTheNoNetworkDialog() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        open();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        TemplateFragment hot = page(0);
        assertEquals(0, hot.getAdapter().getItemCount());

        // A tap on the tab of the page shown reloads it.
        ((ViewGroup) screen.findViewById(editor.collage.camera.photo.pic.loipo.R.id.template_tabs))
                .getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aClosedTemplateScreenLeavesNoSubscriptionHeld() throws Exception {
        Robolectric.buildActivity(TemplateActivity.class).setup().pause().stop().destroy();

        Field field = SubscriptionHelper.class.getDeclaredField("subscriptions");
        field.setAccessible(true);
        assertFalse(((CompositeSubscription) field.get(null)).hasSubscriptions());
    }

    private void open() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(editor.collage.camera.photo.pic.loipo.R.id.home_templates).performClick();
        Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(TemplateActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's bundle at index, downloaded through the button of its detail dialog. */
    private TemplateInfo downloadBundle(TemplateFragment page, int index) throws Exception {
        TemplateInfo bundle = page.getAdapter().getItem(index);
        cell(page, index).findViewById(R.id.template_image_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment detail = (DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag("PostGroupDetaildialog");
        detail.getView().findViewById(com.gallevio.baselib.R$id.download_btn).performClick();
        waitFor(() -> TemplateManager.getInstance().isDownloaded(bundle));
        detail.dismiss();
        return bundle;
    }

    /** The template that the screen handed back, as the launcher gets it. */
    private TemplateInfo applied() throws Exception {
        waitFor(() -> screen.isFinishing());
        assertEquals(TemplateActivity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        shadowOf(home).receiveResult(new Intent(home, TemplateActivity.class), TemplateActivity.RESULT_OK, data);
        assertEquals(((TemplateInfo) data.getParcelableExtra(TemplateActivity.EXTRA_TEMPLATE)).packageName
                + ": template applied", ShadowToast.getTextOfLatestToast());
        // The launcher opens the collage editor in template mode.
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoGridActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(4, editor.getIntExtra(PhotoGridActivity.EXTRA_MODE, 0));
        return data.getParcelableExtra(TemplateActivity.EXTRA_TEMPLATE);
    }

    private TemplateFragment page(int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TemplateFragment && ((TemplateFragment) f).getType() == type) {
                return (TemplateFragment) f;
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    private TemplateFragment showPage(int position) {
        ((ViewGroup) screen.findViewById(editor.collage.camera.photo.pic.loipo.R.id.template_tabs))
                .getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page(position);
    }

    /** The grid's card of the page's template at index, laid out. */
    private View cell(TemplateFragment page, int index) {
        RecyclerView grid = page.getView().findViewById(R.id.template_recyclerview);
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View group = grid.getChildAt(i).findViewById(R.id.template_image_group);
            if (group != null && Integer.valueOf(index).equals(group.getTag())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + index);
    }

    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
