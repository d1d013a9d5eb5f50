package com.gallevio.photogrid.backup;

import static nativesdk.ad.common.NativeSdkTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gallevio.cloudlib.template.TemplateItem;
import com.gallevio.photogrid.backup.restore.LayoutRestorer;
import com.gallevio.photogrid.common.AppState;
import com.gallevio.photogrid.release.GridCell;
import com.gallevio.photogrid.release.GridItem;
import com.gallevio.photogrid.release.ImageContainer;
import com.gallevio.photogrid.release.ImageGridItem;
import com.gallevio.photogrid.release.ImageLayerItem;
import com.gallevio.photogrid.release.ResourceManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The editing session's backup (BackupManager.onStep) and its restore (BackupManager.onStart,
 * through BackupUploader and the restorers), in the app started by Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    private static final String[] SECTIONS = {"b", "c", "l", "a", "d", "g", "h", "j"};

    private Context app;
    private File dir;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The editor state and the backup folder are statics that outlive a test.
        AppState.mode = 0;
        AppState.backupEnabled = false;
        ImageContainer.clearInstance();
        ResourceManager.getInstance().restore(null);
        Field field = BackupStorage.class.getDeclaredField("backupDir");
        field.setAccessible(true);
        dir = new File((String) field.get(null));
        delete(dir);
    }

    @Test
    public void aSessionBackedUpAtAStepComesBackEqualWhenTheEditorOpens() throws Exception {
        fill(ImageContainer.getInstance());

        new BackupManager().onStep(0);
        awaitBackup();

        assertTrue(BackupStorage.hasBackup());
        for (String key : SECTIONS) {
            JsonElement section = BackupStorage.loadFile(2, key, new JsonParser());
            assertTrue(key, section != null && (section.isJsonObject() || section.isJsonArray()));
        }

        ImageContainer.clearInstance();
        ResourceManager.getInstance().restore(null);
        AppState.mode = 3;
        new BackupManager().onStart(app, 0);

        assertEquals(0, AppState.mode);
        ImageContainer ic = ImageContainer.getInstance();
        assertEquals("/DCIM/session", ic.getFolderPath());
        assertEquals(2, ic.getImageCount());
        assertEquals(List.of("one.jpg", "two.jpg"), paths(ic.getImages()));
        assertEquals(List.of("one-orig.jpg", "two-orig.jpg"), paths(ic.getBackUpImages()));
        assertEquals("0,0,1,1", ic.getPointsStrings());
        assertEquals(3, ic.getLayoutIndex());
        assertEquals(2.5f, ic.getInner_space(), 0f);
        assertEquals(4f, ic.getOuter_space(), 0f);
        assertEquals(6f, ic.getCorner_radious(), 0f);
        assertEquals(0.75f, ic.getScale(), 0f);
        assertEquals(2, ic.getProportion());
        assertTrue(ic.isProportionMode());
        assertEquals(4, ic.getGridMode());
        assertTrue(ic.isFitVideoEdit());
        assertArrayEquals(new float[] {3f, 4f}, ic.getCustomRatio(), 0f);
        assertEquals(1f, ic.getOuter_spaceSaved(), 0f);
        assertEquals(2f, ic.getInner_spaceSaved(), 0f);
        assertEquals(3f, ic.getCorner_radiousSaved(), 0f);
        // the grid section of grid mode 4
        assertEquals(List.of(List.of("p1", "p2"), List.of("p3")), ic.getGridPoints());
        assertEquals(List.of("mask.png"), ic.getMaskImages());
        assertEquals(Arrays.asList(1.5f, null), ic.getGridScaleList());
        assertEquals(List.of(90f, 0f), ic.getGridRotateList());
        assertEquals(5f, ic.getGridOffsetList().get(0).offsetX, 0f);
        assertEquals(-7f, ic.getGridOffsetList().get(0).offsetY, 0f);
        assertEquals("grid/heart", ResourceManager.getInstance().getGridResource());

        List<GridItem> items = ic.getItems();
        assertEquals(2, items.size());
        ImageGridItem image = (ImageGridItem) items.get(0);
        assertEquals("one.jpg", image.gridCell.imagePath);
        assertArrayEquals(new float[] {0, 0, 100, 0, 100, 80, 0, 80}, image.srcPoints, 0f);
        assertArrayEquals(new float[] {10, 20, 110, 20, 110, 100, 10, 100}, image.dstPoints, 0f);
        assertEquals(60f, image.centerX, 0f);
        assertEquals(60f, image.centerY, 0f);
        assertEquals(100f, image.width, 0f);
        assertEquals(80f, image.height, 0f);
        assertEquals(0xFFFF0000, image.frameColor);
        assertEquals(0xFF00FF00, image.borderColor);
        assertEquals(1, image.layerIndex);
        assertEquals(2, image.layerOrder);
        assertArrayEquals(new float[] {1, 0, 10, 0, 1, 20, 0, 0, 1}, matrix(image), 0f);
        assertEquals(1f, image.innerSpace, 0f);
        assertEquals(2f, image.outerSpace, 0f);
        assertEquals(3f, image.cornerRadius, 0f);
        assertEquals(1, image.itemType);
        assertFalse(image.isEnabled());
        assertEquals(45f, image.rotation, 0f);
        assertEquals(1.25f, image.scale, 0f);
        assertEquals(2f, image.decoration.shadowX, 0f);
        assertEquals(3f, image.decoration.shadowY, 0f);
        assertEquals(4f, image.decoration.shadowBlur, 0f);
        assertEquals(5f, image.decoration.shadowSpread, 0f);
        assertEquals(0.5f, image.decoration.shadowAlpha, 0f);
        assertEquals(0xFF000000, image.decoration.shadowColor);

        ImageLayerItem text = (ImageLayerItem) items.get(1);
        assertEquals(3, text.layerType);
        assertEquals(4, text.zOrder);
        assertEquals("Hello <b> & \"you\"", text.text);
        assertEquals("serif", text.fontName);
        assertEquals(200, text.alpha);
        assertEquals(30f, text.centerX, 0f);
        assertEquals(5, text.layerIndex);
    }

    @Test
    public void modesNineAndTenWriteNothingModeTwoNoItemsAndARestoreMayBeSwitchedOff() throws Exception {
        fill(ImageContainer.getInstance());
        BackupManager manager = new BackupManager();
        AppState.mode = 9;
        manager.onStep(0);
        AppState.mode = 10;
        manager.onStep(0);
        Thread.sleep(200);
        assertFalse(BackupStorage.hasBackup());
        assertFalse(dir.exists());

        // Mode 2 saves the common sections only, and no flags.
        AppState.mode = 2;
        manager.onStep(0);
        awaitBackup();
        assertEquals("{\"mode\":2}", BackupStorage.loadType(2, new JsonParser()).toString());
        assertTrue(new File(dir, "2/l").exists());
        assertFalse(new File(dir, "2/d").exists());

        // With backupEnabled set, onStart hands nothing on to the restore.
        ImageContainer.clearInstance();
        AppState.backupEnabled = true;
        manager.onStart(app, 0);
        assertNull(ImageContainer.getInstance().getImages());
        assertEquals(2, AppState.mode);
    }

    @Test
    public void aMissingOrCorruptSectionFailsAloneAndTheRestIsRestored() throws Exception {
        fill(ImageContainer.getInstance());
        new BackupManager().onStep(0);
        awaitBackup();
        assertTrue(new File(dir, "2/h").delete());
        try (FileWriter out = new FileWriter(new File(dir, "2/l"))) {
            out.write("{\"n\":\"0,0,1,1\",\"m\":");
        }

        Gson g = new Gson();
        ImageContainer.clearInstance();
        ImageContainer ic = ImageContainer.getInstance();
        assertFalse(LayoutRestorer.restoreLayout(BackupStorage.loadFile(2, "l", new JsonParser()), g, ic));

        new BackupManager().onStart(app, 0);
        // layout values and the text layer stay unset; the grid is saved only in grid mode 4,
        // which the lost layout held
        assertNull(ic.getPointsStrings());
        assertEquals(0f, ic.getScale(), 0f);
        assertNull(ic.getGridPoints());
        assertEquals("/DCIM/session", ic.getFolderPath());
        assertEquals(List.of("one.jpg", "two.jpg"), paths(ic.getImages()));
        assertEquals(List.of("one-orig.jpg", "two-orig.jpg"), paths(ic.getBackUpImages()));
        assertEquals(1, ic.getItems().size());
        assertEquals("one.jpg", ((ImageGridItem) ic.getItems().get(0)).gridCell.imagePath);
    }

    @Test
    public void aLayoutWithANullCustomRatioKeepsTheRatioAndRestoresTheSavedSpacing() {
        ImageContainer ic = ImageContainer.getInstance();
        ic.setCustomRatio(new float[] {16f, 9f});
        JsonObject layout = new JsonParser().parse("{\"n\":\"p\",\"m\":1,\"l\":1,\"k\":2,\"j\":3,\"i\":1,"
                + "\"h\":0,\"g\":false,\"f\":0,\"e\":false,\"d\":null,\"c\":7,\"b\":8,\"a\":9}").getAsJsonObject();

        assertTrue(LayoutRestorer.restoreLayout(layout, new Gson(), ic));
        assertArrayEquals(new float[] {16f, 9f}, ic.getCustomRatio(), 0f);
        assertEquals(7f, ic.getOuter_spaceSaved(), 0f);
        assertEquals(8f, ic.getInner_spaceSaved(), 0f);
        assertEquals(9f, ic.getCorner_radiousSaved(), 0f);

        layout.remove("d");
        layout.addProperty("c", 10);
        assertTrue(LayoutRestorer.restoreLayout(layout, new Gson(), ic));
        assertArrayEquals(new float[] {16f, 9f}, ic.getCustomRatio(), 0f);
        assertEquals(10f, ic.getOuter_spaceSaved(), 0f);
    }

    /** A session of mode 0 in grid mode 4: two cells, one photo item, one text layer. */
    private void fill(ImageContainer ic) {
        ic.setFolderPath("/DCIM/session");
        ic.setImageCount(2);
        GridCell[] cells = {new GridCell("one.jpg"), new GridCell("two.jpg")};
        ic.setImages(cells);
        ic.setBackUpImages(new GridCell[] {new GridCell("one-orig.jpg"), new GridCell("two-orig.jpg")});
        ic.setPointsStrings("0,0,1,1");
        ic.setLayoutIndex(3);
        ic.setInner_space(2.5f);
        ic.setOuter_space(4f);
        ic.setCorner_radious(6f);
        ic.setScale(0.75f);
        ic.setProportion(2);
        ic.setProportionMode(true);
        ic.setGridMode(4);
        ic.setFitVideoEdit(true);
        ic.setCustomRatio(new float[] {3f, 4f});
        ic.setOuter_spaceSaved(1f);
        ic.setInner_spaceSaved(2f);
        ic.setCorner_radiousSaved(3f);
        ic.setGridPoints(List.of(List.of("p1", "p2"), List.of("p3")));
        ic.setMaskImages(List.of("mask.png"));
        ic.setGridScaleList(Arrays.asList(1.5f, null));
        ic.setGridRotateList(List.of(90f, 0f));
        TemplateItem offset = new TemplateItem();
        offset.offsetX = 5f;
        offset.offsetY = -7f;
        ic.setGridOffsetList(List.of(offset));
        ResourceManager.getInstance().restore("grid/heart");

        ImageGridItem image = new ImageGridItem(app);
        image.gridCell = cells[0];
        image.srcPoints = new float[] {0, 0, 100, 0, 100, 80, 0, 80};
        image.dstPoints = new float[] {10, 20, 110, 20, 110, 100, 10, 100};
        image.centerX = 60f;
        image.centerY = 60f;
        image.width = 100f;
        image.height = 80f;
        image.frameColor = 0xFFFF0000;
        image.borderColor = 0xFF00FF00;
        image.layerIndex = 1;
        image.layerOrder = 2;
        image.matrix.setTranslate(10, 20);
        image.innerSpace = 1f;
        image.outerSpace = 2f;
        image.cornerRadius = 3f;
        image.itemType = 1;
        image.setEnabled(false);
        image.rotation = 45f;
        image.scale = 1.25f;
        image.decoration.shadowX = 2f;
        image.decoration.shadowY = 3f;
        image.decoration.shadowBlur = 4f;
        image.decoration.shadowSpread = 5f;
        image.decoration.shadowAlpha = 0.5f;
        image.decoration.shadowColor = 0xFF000000;

        ImageLayerItem text = new ImageLayerItem(app);
        text.layerType = 3;
        text.zOrder = 4;
        text.text = "Hello <b> & \"you\"";
        text.fontName = "serif";
        text.alpha = 200;
        text.centerX = 30f;
        text.layerIndex = 5;

        ic.setItems(new ArrayList<GridItem>(List.of(image, text)));
    }

    /** The type file is written after every section file. */
    private static void awaitBackup() throws InterruptedException {
        waitFor(() -> BackupStorage.loadType(2, new JsonParser()) instanceof JsonObject);
    }

    private static List<String> paths(GridCell[] cells) {
        List<String> paths = new ArrayList<>();
        for (GridCell cell : cells) {
            paths.add(cell.imagePath);
        }
        return paths;
    }

    private static float[] matrix(GridItem item) {
        float[] values = new float[9];
        item.matrix.getValues(values);
        return values;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
