package com.gallevio.photogrid.cloud.share.newshare.appchooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import editor.collage.camera.photo.pic.loipo.DevicePictures;
import editor.collage.camera.photo.pic.loipo.HomeActivity;
import editor.collage.camera.photo.pic.loipo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The launcher's Share entry: the chooser lists the apps that take a picture and sends the device's
 * newest picture to the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppChooserTest {

    private final Drawable mailIcon = new ColorDrawable(Color.RED);
    private final Drawable chatIcon = new ColorDrawable(Color.BLUE);

    @Before
    public void pictures() throws Exception {
        DevicePictures.put(Color.GREEN, Color.YELLOW);
    }

    @Test
    public void listsTheShareTargetsAndSendsTheNewestPictureToTheOneTapped() throws Exception {
        addTarget("com.example.mail", "Mail", mailIcon);
        ComponentName chat = addTarget("com.example.chat", "Chat", chatIcon);
        // an app that takes text only is no target for a picture
        addTarget("com.example.notes", "Notes", null);

        AppChooserActivity chooser = openFromLauncher();
        RecyclerView list = list(chooser);

        assertEquals(2, list.getChildCount());
        View chatRow = row(list, "Chat");
        assertSame(chatIcon, ((ImageView) chatRow.findViewById(R.id.share_app_icon)).getDrawable());
        assertSame(mailIcon, ((ImageView) row(list, "Mail").findViewById(R.id.share_app_icon)).getDrawable());

        chatRow.performClick();
        Intent sent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(chat, sent.getComponent());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        // the newest picture, as the media store names it
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void withNoShareTargetsTheListIsEmpty() {
        RecyclerView list = list(openFromLauncher());

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }

    private static AppChooserActivity openFromLauncher() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_share).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AppChooserActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AppChooserActivity.class, next).setup().get();
    }

    private static RecyclerView list(Activity chooser) {
        RecyclerView list = (RecyclerView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.share_app_label)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** An installed activity that takes ACTION_SEND of pictures (of text when icon is null). */
    private static ComponentName addTarget(String pkg, String label, Drawable icon) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".SendActivity");
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = component.getClassName();
        activity.nonLocalizedLabel = label;
        activity.icon = 0x7f080001;
        activity.exported = true;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = pkg;
        packages.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType(icon == null ? "text/plain" : "image/*");
        packages.addIntentFilterForActivity(component, filter);
        if (icon != null) {
            packages.addDrawableResolution(pkg, activity.icon, icon);
        }
        return component;
    }
}
