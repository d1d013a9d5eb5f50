package com.gallevio.photogrid.release;

import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevio.ad.manager.AdDisplayCallback;
import com.gallevio.ad.manager.AdDisplayController;
import com.gallevio.cloudlib.CloudManager;
import com.gallevio.photogrid.backup.BackupManager;
import com.gallevio.photogrid.backup.BackupStorage;
import com.gallevio.photogrid.common.AppState;
import com.gallevio.photogrid.common.LayoutConfigRegistry;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import editor.collage.camera.photo.pic.loipo.R;

/**
 * The collage editor: lays the pictures passed in (EXTRA_IMAGES, file paths) out in a layout of
 * the catalogue, lets the user change the layout and the ratio and draw freehand strokes on the
 * collage, and saves the output to the app's save path, after which the result-page ad is asked
 * for. EXTRA_MODE is the editing mode of a new session (AppState.mode: 0 a collage, 4 a
 * template). A session backed up earlier is restored instead and backed up after each step.
 */
public class PhotoGridActivity extends AppCompatActivity implements LayoutCallback {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_MODE = "mode";
    /** A downloaded sticker pack (StickerInfo): the sticker side list opens with it selected. */
    public static final String EXTRA_STICKER_PACK = "sticker_pack";
    /** The pinned side of a saved collage. */
    static final int OUTPUT_SIZE = 2560;

    private final BackupManager backup = new BackupManager();
    private PhotoView photoView;
    private TextView info;
    GridHost host;
    GridTaskBase task;
    private int step;
    private boolean saving;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_grid);
        photoView = (PhotoView) findViewById(R.id.photogrid_photo_view);
        info = (TextView) findViewById(R.id.photogrid_info);
        if (!(BackupStorage.hasBackup() && restore())) {
            startSession();
        }
        final ImageContainer container = ImageContainer.getInstance();
        if (container.getPointsStrings() == null) {
            loadLayout(container.getLayoutIndex());
        }
        final int side = getResources().getDisplayMetrics().widthPixels;
        host = new GridHost(photoView, container.getImages(), side, side);
        final ProgressTracker progress = new ProgressTracker();
        // a template's session renders through LayoutRenderTask (background type list, masks)
        task = AppState.mode == 4
                ? new LayoutRenderTask(this, container.getImages(), progress, photoView, host, this)
                : new GridRenderTask(this, container.getImages(), progress, photoView, host, this);
        findViewById(R.id.photogrid_layout).setOnClickListener(v -> {
            final int count = layoutCount();
            if (count > 0) {
                loadLayout((container.getLayoutIndex() + 1) % count);
                refresh();
                backup.onStep(step++);
            }
        });
        findViewById(R.id.photogrid_ratio).setOnClickListener(v -> {
            task.scaleIndex = (task.scaleIndex + 1) % 6;
            task.rescaleGrid(previewSide());
            // rescaleGrid sizes the view before it sets the new ratio: size it again
            refresh();
            backup.onStep(step++);
        });
        // The sticker side list opens beside the collage, and closes on the next tap.
        findViewById(R.id.photogrid_stickers).setOnClickListener(v -> {
            final View panel = findViewById(R.id.photogrid_sticker_panel);
            if (getSupportFragmentManager().findFragmentById(R.id.photogrid_sticker_panel) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.photogrid_sticker_panel, new StickerViewFragment()).commitNow();
            }
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        findViewById(R.id.photogrid_save).setOnClickListener(v -> {
            saving = true;
            task.size = OUTPUT_SIZE;
            task.layoutGrid();
        });
        refresh();
        if (getIntent().hasExtra(EXTRA_STICKER_PACK)) {
            findViewById(R.id.photogrid_stickers).performClick();
        }
    }

    /** The backed-up session, if it holds pictures. */
    private boolean restore() {
        ImageContainer.clearInstance();
        backup.onStart(this, 0);
        final GridCell[] images = ImageContainer.getInstance().getImages();
        return images != null && images.length > 0;
    }

    private void startSession() {
        ImageContainer.clearInstance();
        final ImageContainer container = ImageContainer.getInstance();
        final ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        final GridCell[] cells = new GridCell[paths == null ? 0 : paths.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new GridCell(paths.get(i));
        }
        container.setImages(cells);
        // the pictures as they were chosen
        container.setBackUpImages(cells.clone());
        container.setImageCount(cells.length);
        container.setScale(1.0f);
        AppState.mode = getIntent().getIntExtra(EXTRA_MODE, 0);
    }

    /** The layouts of the catalogue for the number of pictures; empty when it has none. */
    private static int[] layouts() {
        final LayoutConfigRegistry registry = LayoutConfigRegistry.getInstance();
        final int[][] byCount = {registry.layoutsOf1, registry.layoutsOf2, registry.layoutsOf3,
                registry.layoutsOf4, registry.layoutsOf5, registry.layoutsOf6, registry.layoutsOf7,
                registry.layoutsOf8, registry.layoutsOf9, registry.layoutsOf10, registry.layoutsOf11,
                registry.layoutsOf12, registry.layoutsOf13, registry.layoutsOf14, registry.layoutsOf15};
        final GridCell[] images = ImageContainer.getInstance().getImages();
        final int count = images == null ? 0 : images.length;
        return count >= 1 && count <= byCount.length ? byCount[count - 1] : new int[0];
    }

    /** How many layouts lead the table: the plain numbers after them name no resource. */
    private static int layoutCount() {
        final int[] layouts = layouts();
        int count = 0;
        while (count < layouts.length && (layouts[count] >>> 24) == 0x7f) {
            count++;
        }
        return count;
    }

    /** Makes the layout at index the one in effect: its cells become the container's points. */
    private void loadLayout(final int index) {
        if (index >= layoutCount()) {
            return;
        }
        final StringBuilder points = new StringBuilder();
        try (XmlResourceParser parser = getResources().getXml(layouts()[index])) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "cell".equals(parser.getName())) {
                    points.append(points.length() == 0 ? "" : ";").append(parser.getAttributeValue(null, "l"))
                            .append(',').append(parser.getAttributeValue(null, "t"))
                            .append(',').append(parser.getAttributeValue(null, "r"))
                            .append(',').append(parser.getAttributeValue(null, "b"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("layout " + index, e);
        }
        ImageContainer.getInstance().setLayoutIndex(index);
        ImageContainer.getInstance().setPointsStrings(points.toString());
    }

    /** True while a stroke is being drawn on the collage. */
    public boolean isEditing() {
        return photoView.isDrawing();
    }

    /** Sizes the collage view to the ratio and renders the collage into it. */
    public void refresh() {
        host.reset();
        task.size = previewSide();
        task.layoutGrid();
        info.setText(getString(R.string.photogrid_info, host.cells.length,
                ImageContainer.getInstance().getLayoutIndex() + 1, layoutCount()));
    }

    /** The side of the collage view that the render tasks pin: the height above ratio 1. */
    private int previewSide() {
        final ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
        return ImageContainer.getInstance().getScale() > 1.0f ? layoutParams.height : layoutParams.width;
    }

    @Override
    public void onLayoutDone(final GridLayoutBuilder builder, final Bitmap collage, final int side) {
        if (!saving) {
            photoView.setCollage(collage);
            return;
        }
        saving = false;
        final File file = save(collage);
        collage.recycle();
        // The session ends with its output.
        if (file != null) {
            BackupStorage.deleteBackup();
        }
        final AdDisplayController controller = new AdDisplayController(this, AppState.mode);
        controller.setCallback(new AdDisplayCallback() {
            @Override
            public void onSuccess() {
                showSaved(file);
            }

            @Override
            public void onFail() {
                showSaved(file);
            }
        });
        controller.showAd();
    }

    private File save(final Bitmap collage) {
        final File dir = new File(CloudManager.getInstance().getSavePath(this));
        dir.mkdirs();
        final File file = new File(dir, "collage_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            collage.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    private void showSaved(final File file) {
        info.setText(file == null ? getString(R.string.photogrid_not_saved)
                : getString(R.string.photogrid_saved, file.getPath()));
    }
}
