package com.gallevio.photogrid.release;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * Renders one collage of width x height: a white canvas (the background colour over it unless
 * there is no background), each cell's picture cropped to fill its slot of the layout in effect
 * (ImageContainer points, "l,t,r,b" fractions per slot, slots split by ';') inside the outer
 * spacing, then the freehand strokes of the photo view scaled by the ratio (output pixels per
 * view pixel). The other settings are kept as the render task gave them.
 */
public final class GridLayoutBuilder {
    private static final int EMPTY_CELL = 0xFF9E9E9E;

    private final Activity activity;
    private final int width;
    private final int height;
    private final GridCell[] cells;
    private final int cellOffset;
    private final ProgressTracker progress;
    private final PhotoView photoView;
    private final LayoutCallback callback;
    private boolean noBg;
    private int bgType;
    private String bgPath;
    private List<String> bgTypeList;
    private float ratio = 1.0f;
    private boolean firstPass;
    private List<String> maskImages;
    private boolean maskEnabled;
    private int bgShapeIndex;
    private int bgColor;
    private int bgPattenIndex0;
    private int bgPattenIndex1;
    private float spacingX;
    private float spacingY;
    private float spacingRatio;

    public GridLayoutBuilder(final Activity activity, final int width, final int height, final GridCell[] cells,
            final int cellOffset, final ProgressTracker progress, final PhotoView photoView,
            final LayoutCallback callback) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.cells = cells;
        this.cellOffset = cellOffset;
        this.progress = progress;
        this.photoView = photoView;
        this.callback = callback;
    }

    public void setBackground(final boolean noBg, final int bgType, final String bgPath, final List<String> bgTypeList) {
        this.noBg = noBg;
        this.bgType = bgType;
        this.bgPath = bgPath;
        this.bgTypeList = bgTypeList;
    }

    public void setRatio(final float ratio) {
        this.ratio = ratio;
    }

    public void setFirstPass(final boolean firstPass) {
        this.firstPass = firstPass;
    }

    public void setMaskImages(final List<String> maskImages) {
        this.maskImages = maskImages;
    }

    public void setMaskEnabled(final boolean maskEnabled) {
        this.maskEnabled = maskEnabled;
    }

    public void setBgPattern(final int bgShapeIndex, final int bgColor, final int bgPattenIndex0, final int bgPattenIndex1) {
        this.bgShapeIndex = bgShapeIndex;
        this.bgColor = bgColor;
        this.bgPattenIndex0 = bgPattenIndex0;
        this.bgPattenIndex1 = bgPattenIndex1;
    }

    public void setSpacing(final float spacingX, final float spacingY, final float spacingRatio) {
        this.spacingX = spacingX;
        this.spacingY = spacingY;
        this.spacingRatio = spacingRatio;
    }

    /** Renders the collage and hands it, with the side the task pinned, to the callback. */
    public void build(final int side) {
        final Bitmap collage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(collage);
        canvas.drawColor(Color.WHITE);
        if (!noBg) {
            canvas.drawColor(bgColor);
        }
        final String points = ImageContainer.getInstance().getPointsStrings();
        final String[] slots = points == null || points.isEmpty() ? new String[0] : points.split(";");
        final float innerWidth = width - 2 * spacingX;
        final float innerHeight = height - 2 * spacingY;
        final int count = Math.min(slots.length, cells == null ? 0 : cells.length);
        for (int i = 0; i < count; i++) {
            final String[] box = slots[i].split(",");
            final RectF slot = new RectF(spacingX + Float.parseFloat(box[0]) * innerWidth,
                    spacingY + Float.parseFloat(box[1]) * innerHeight,
                    spacingX + Float.parseFloat(box[2]) * innerWidth,
                    spacingY + Float.parseFloat(box[3]) * innerHeight);
            drawCell(canvas, cells[i], slot);
            progress.advance(21 + 79 * (i + 1) / count, 1);
        }
        if (photoView != null) {
            photoView.drawStrokes(canvas, ratio);
        }
        progress.advance(100, 1);
        activity.runOnUiThread(() -> callback.onLayoutDone(this, collage, side));
    }

    /** The picture cropped about its centre to the slot's shape; a grey slot when it can't be read. */
    private static void drawCell(final Canvas canvas, final GridCell cell, final RectF slot) {
        final Bitmap picture = cell == null || cell.imagePath == null || slot.isEmpty() ? null : decode(cell.imagePath, slot);
        if (picture == null) {
            canvas.save();
            canvas.clipRect(slot);
            canvas.drawColor(EMPTY_CELL);
            canvas.restore();
            return;
        }
        final float scale = Math.max(slot.width() / picture.getWidth(), slot.height() / picture.getHeight());
        final int cropWidth = Math.round(slot.width() / scale);
        final int cropHeight = Math.round(slot.height() / scale);
        final int left = (picture.getWidth() - cropWidth) / 2;
        final int top = (picture.getHeight() - cropHeight) / 2;
        canvas.drawBitmap(picture, new Rect(left, top, left + cropWidth, top + cropHeight), slot, null);
        picture.recycle();
    }

    /** The picture at the smallest power-of-two reduction that still covers the slot. */
    private static Bitmap decode(final String path, final RectF slot) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= slot.width()
                && options.outHeight / (options.inSampleSize * 2) >= slot.height()) {
            options.inSampleSize *= 2;
        }
        return options.outWidth > 0 ? BitmapFactory.decodeFile(path, options) : null;
    }
}
