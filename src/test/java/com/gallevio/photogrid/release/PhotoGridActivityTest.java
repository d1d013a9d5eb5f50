package com.gallevio.photogrid.release;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallevio.ad.AdTests;
import com.gallevio.photogrid.backup.BackupStorage;
import com.gallevio.photogrid.common.AppState;
import com.gallevio.photogrid.common.GridLayoutConfig;
import com.gallevio.photogrid.common.LayoutConfigRegistry;

import editor.collage.camera.photo.pic.loipo.DevicePictures;
import editor.collage.camera.photo.pic.loipo.HomeActivity;
import editor.collage.camera.photo.pic.loipo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The collage editor opened from the launcher's Collage entry: the pictures in a layout of the
 * catalogue, the output's size, the ratio, freehand strokes, the save with the result-page ad and
 * the session's backup.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoGridActivityTest {
    private static final List<String> COUNTS = Arrays.asList("One", "Two", "Three", "Four", "Five",
            "Six", "Seven", "Eight", "Nine");

    private List<String> pictures;

    @Before
    public void start() throws Exception {
        AdTests.reset();
        AppState.mode = 0;
        AppState.backupEnabled = false;
        BackupStorage.deleteBackup();
        pictures = DevicePictures.put(Color.RED, Color.BLUE);
    }

    @Test
    public void theCollageEntryShowsTheNewestPicturesInALayoutOfTheCatalogue() {
        PhotoGridActivity editor = openFromLauncher();

        assertEquals(pictures, paths(ImageContainer.getInstance().getImages()));
        // new_layout_2_2_nsplit, the first for two pictures: side by side
        Bitmap collage = collage(editor);
        assertEquals(Color.RED, collage.getPixel(collage.getWidth() / 4, collage.getHeight() / 2));
        assertEquals(Color.BLUE, collage.getPixel(collage.getWidth() * 3 / 4, collage.getHeight() / 2));
        assertEquals("2 pictures, layout 1 of 9", text(editor, R.id.photogrid_info));

        // new_layout_2_1_nsplit: one above the other
        editor.findViewById(R.id.photogrid_layout).performClick();
        collage = collage(editor);
        assertEquals(Color.RED, collage.getPixel(collage.getWidth() / 2, collage.getHeight() / 4));
        assertEquals(Color.BLUE, collage.getPixel(collage.getWidth() / 2, collage.getHeight() * 3 / 4));
        assertEquals("2 pictures, layout 2 of 9", text(editor, R.id.photogrid_info));
    }

    @Test
    public void theOutputIsSizedFromTheGridViewAndSavedBeforeTheResultPageAd() throws Exception {
        PhotoGridActivity editor = openFromLauncher();
        // above ratio 1 the height is pinned: 2560 high would be 5120 wide, so 4096 caps it
        editor.host.gridView.setLayoutParams(new FrameLayout.LayoutParams(1200, 600));
        ImageContainer.getInstance().setScale(1.5f);
        editor.findViewById(R.id.photogrid_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File saved = newestSaved();
        assertEquals(Arrays.asList(4096, 2048), size(saved));
        assertEquals(2048, editor.task.size);
        // the ad step ended (the stand-ins fill nothing) and the result is shown
        assertEquals("Saved to " + saved.getPath(), text(editor, R.id.photogrid_info));

        // at ratio 1 the width is pinned
        editor.host.gridView.setLayoutParams(new FrameLayout.LayoutParams(600, 1200));
        ImageContainer.getInstance().setScale(1.0f);
        editor.findViewById(R.id.photogrid_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2048, 4096), size(newestSaved()));
    }

    @Test
    public void theRatioButtonAppliesTheNextRatioToTheCollage() throws Exception {
        PhotoGridActivity editor = openFromLauncher();
        editor.task.scaleIndex = 4;

        editor.findViewById(R.id.photogrid_ratio).performClick();

        assertEquals(0.5625f, ImageContainer.getInstance().getScale(), 0f);
        int side = editor.getResources().getDisplayMetrics().widthPixels;
        Bitmap collage = collage(editor);
        assertEquals(Arrays.asList(Math.round(side * 0.5625f), side),
                Arrays.asList(collage.getWidth(), collage.getHeight()));
    }

    @Test
    public void aFreehandStrokeOnTheCollageChangesItsPixelsAndStaysThroughANewLayout() {
        PhotoGridActivity editor = openFromLauncher();
        PhotoView view = (PhotoView) editor.findViewById(R.id.photogrid_photo_view);
        shadowOf(Looper.getMainLooper()).idle();
        int x = view.getWidth() / 4;
        int y = view.getHeight() / 4;
        assertEquals(Color.RED, collage(editor).getPixel(x, y));

        touch(view, MotionEvent.ACTION_DOWN, x - 20, y);
        touch(view, MotionEvent.ACTION_MOVE, x, y);
        assertTrue(editor.isEditing());
        touch(view, MotionEvent.ACTION_UP, x + 20, y);

        assertFalse(editor.isEditing());
        int stroke = new FreehandPath().color;
        assertEquals(stroke, collage(editor).getPixel(x, y));
        editor.findViewById(R.id.photogrid_layout).performClick();
        assertEquals(stroke, collage(editor).getPixel(x, y));
    }

    @Test
    public void anEditorOpenedAfterABackedUpStepResumesItUntilItIsSaved() throws Exception {
        PhotoGridActivity editor = openFromLauncher();
        editor.findViewById(R.id.photogrid_layout).performClick();
        waitFor(BackupStorage::hasBackup);
        DevicePictures.put(Color.GREEN, Color.YELLOW, Color.BLACK);

        editor = openFromLauncher();
        assertEquals(pictures, paths(ImageContainer.getInstance().getImages()));
        assertEquals(1, ImageContainer.getInstance().getLayoutIndex());
        assertEquals("2 pictures, layout 2 of 9", text(editor, R.id.photogrid_info));

        editor.findViewById(R.id.photogrid_save).performClick();
        assertFalse(BackupStorage.hasBackup());
        openFromLauncher();
        assertEquals(3, ImageContainer.getInstance().getImages().length);
    }

    @Test
    public void aSaveThatFailsKeepsTheBackedUpSession() throws Exception {
        PhotoGridActivity editor = openFromLauncher();
        editor.findViewById(R.id.photogrid_layout).performClick();
        waitFor(BackupStorage::hasBackup);
        // a file where the save folder goes: the output can't be written
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "PhotoCollage").createNewFile());

        editor.findViewById(R.id.photogrid_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The collage could not be saved", text(editor, R.id.photogrid_info));
        assertTrue(BackupStorage.hasBackup());
    }

    @Test
    public void everyLayoutOfBothCataloguesOpensWithACellPerPicture() throws Exception {
        assertEquals(R.xml.new_layout_2_2_nsplit, LayoutConfigRegistry.getInstance().layoutsOf2[0]);
        assertEquals(5, GridLayoutConfig.getInstance().layoutsOfOne[5]);
        int opened = 0;
        for (Object catalogue : Arrays.asList(GridLayoutConfig.getInstance(), LayoutConfigRegistry.getInstance())) {
            for (Field field : catalogue.getClass().getFields()) {
                String name = field.getName().replaceFirst("^(fs)?[lL]ayoutsOf", "");
                if (name.equals(field.getName())) {
                    continue;
                }
                int count = COUNTS.contains(name) ? COUNTS.indexOf(name) + 1 : Integer.parseInt(name);
                for (int id : (int[]) field.get(catalogue)) {
                    if ((id >>> 24) == 0x7f) {
                        assertEquals(field.getName(), count, cells(id));
                        opened++;
                    }
                }
            }
        }
        assertEquals(84 + 170, opened);
    }

    /** Taps the launcher's Collage entry and opens the screen it starts. */
    private static PhotoGridActivity openFromLauncher() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_collage).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(PhotoGridActivity.class, next).setup().get();
    }

    private static Bitmap collage(PhotoGridActivity editor) {
        return ((PhotoView) editor.findViewById(R.id.photogrid_photo_view)).getCollage();
    }

    private static String text(PhotoGridActivity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    private static void touch(PhotoView view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static File newestSaved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "PhotoCollage").listFiles();
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        return files[files.length - 1];
    }

    private static List<Integer> size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return Arrays.asList(options.outWidth, options.outHeight);
    }

    private static int cells(int id) throws Exception {
        int cells = 0;
        try (XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getXml(id)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "cell".equals(parser.getName())) {
                    cells++;
                }
            }
        }
        return cells;
    }

    private static List<String> paths(GridCell[] cells) {
        List<String> paths = new ArrayList<>();
        for (GridCell cell : cells) {
            paths.add(cell.imagePath);
        }
        return paths;
    }
}
