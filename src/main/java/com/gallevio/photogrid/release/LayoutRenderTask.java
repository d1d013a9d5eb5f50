/*
 * Builds a GridLayoutBuilder from the grid view's size and the settings in ImageContainer and
 * hands it to publish. layoutGrid sizes the output from the inherited size, with a 4096 cap at
 * size 2560. It passes the background type list, never requests a first pass, and uses plain
 * percentage spacing. rescaleGrid resets the host, refreshes the activity, applies the scale
 * preset for scaleIndex, and then builds a builder sized from offset. Progress moves to 8 then 21
 * in layoutGrid, and to 5, 8 and 21 in rescaleGrid.
 */
package com.gallevio.photogrid.release;

import android.app.Activity;
import android.view.ViewGroup;

public final class LayoutRenderTask extends GridTaskBase {
    /**
     * Source of the grid view's layout params and, in rescaleGrid, of the cells.
     */
    private GridHost host;

    public LayoutRenderTask(final Activity activity, final GridCell[] cells, final ProgressTracker progress,
            final PhotoView photoView, final GridHost host, final LayoutCallback callback) {
        this.activity = activity;
        this.cells = cells;
        this.progress = progress;
        this.photoView = photoView;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void layoutGrid() {
        final ViewGroup.LayoutParams layoutParams = this.host.gridView.getLayoutParams();
        final int width = layoutParams.width;
        final int height = layoutParams.height;
        int outputWidth;
        int outputHeight;
        float ratio;
        // Above scale 1 the output height equals size and the width follows the view's aspect.
        // Example: a 900 by 600 view at size 1200 gives ratio 2 and an output of 1800 by 1200.
        if (ImageContainer.getInstance().getScale() > 1.0f) {
            ratio = this.size / (float) height;
            outputWidth = (int)(width * ratio);
            outputHeight = this.size;
            // at the 2560 size the longer side is limited to 4096
            if (this.size == 2560 && outputWidth > 4096) {
                ratio = 4096.0f / width;
                this.size = (int)(height * ratio);
                outputHeight = this.size;
                outputWidth = 4096;
            }
        }
        else {
            outputWidth = this.size;
            ratio = this.size / (float) width;
            outputHeight = (int)(height * ratio);
            // At size 2560, a height above 4096 pins the height to 4096 and shrinks size, and with
            // it the width, by the same factor. Example: a 500 by 1000 view gives 2560 by 5120
            // first, then ratio 4.096 and 2048 by 4096.
            if (this.size == 2560 && outputHeight > 4096) {
                ratio = 4096.0f / height;
                this.size = (int)(width * ratio);
                outputWidth = this.size;
                outputHeight = 4096;
            }
        }
        this.progress.advance(8, 1);
        final GridLayoutBuilder gridLayoutBuilder = new GridLayoutBuilder(this.activity, outputWidth, outputHeight, this.cells, this.getCellOffset(), this.progress, this.photoView, this.callback);
        // The fourth argument carries the container's background type list.
        gridLayoutBuilder.setBackground(ImageContainer.getInstance().isNoBg(), ImageContainer.getInstance().getBgType(), ImageContainer.getInstance().getBgPath(), ImageContainer.getInstance().getBgTypeList());
        gridLayoutBuilder.setRatio(ratio);
        gridLayoutBuilder.setFirstPass(false);
        // Masks are set when layouts are unsupported, or in grid mode 4 when they are supported;
        // in every other case this method sets none.
        if (!ImageContainer.getInstance().isSupportLayout()) {
            gridLayoutBuilder.setMaskImages(ImageContainer.getInstance().getMaskImages());
        }
        else if (ImageContainer.getInstance().getGridMode() == 4) {
            gridLayoutBuilder.setMaskImages(ImageContainer.getInstance().getMaskImages());
        }
        if (!ImageContainer.getInstance().isNoBg()) {
            gridLayoutBuilder.setBgPattern(ImageContainer.getInstance().getBgShapeIndex(), ImageContainer.getInstance().getBgColor(), ImageContainer.getInstance().getBgPattenIndex0(), ImageContainer.getInstance().getBgPattenIndex1());
        }
        float x;
        if (ImageContainer.getInstance().getScale() < 1.0f) {
            x = outputWidth;
        }
        else {
            x = outputHeight;
        }
        final float outer_space = ImageContainer.getInstance().getOuter_space();
        // No border or shape adjustment here: both spacings are the outer-space percentage of the
        // chosen side, so an outer space of 0 gives no spacing.
        gridLayoutBuilder.setSpacing(outer_space / 100.0f * x, x * (outer_space / 100.0f), ratio);
        this.progress.advance(21, 1);
        this.publish(gridLayoutBuilder);
    }

    @Override
    public final void rescaleGrid(final int offset) {
        this.offset = offset;
        this.setProgress(5);
        this.host.reset();
        ((PhotoGridActivity)this.activity).refresh();
        final ViewGroup.LayoutParams layoutParams = this.host.gridView.getLayoutParams();
        final int width = layoutParams.width;
        final int height = layoutParams.height;
        // An index outside 0 to 5 keeps whatever scale was stored before.
        switch (this.scaleIndex) {
            case 0: {
                ImageContainer.getInstance().setScale(1.0f);
                break;
            }
            case 1: {
                ImageContainer.getInstance().setScale(0.75f);
                break;
            }
            case 2: {
                ImageContainer.getInstance().setScale(0.71428573f);
                break;
            }
            case 3: {
                ImageContainer.getInstance().setScale(0.6666667f);
                break;
            }
            case 4: {
                ImageContainer.getInstance().setScale(0.6f);
                break;
            }
            case 5: {
                ImageContainer.getInstance().setScale(0.5625f);
                break;
            }
        }
        final boolean noBg = ImageContainer.getInstance().isNoBg();
        final int bgShapeIndex = ImageContainer.getInstance().getBgShapeIndex();
        final int bgColor = ImageContainer.getInstance().getBgColor();
        final int bgPattenIndex0 = ImageContainer.getInstance().getBgPattenIndex0();
        final int bgPattenIndex1 = ImageContainer.getInstance().getBgPattenIndex1();
        float ratio;
        int outputWidth;
        int outputHeight;
        // Every preset is at most 1, so this branch runs only when an earlier scale above 1 was
        // left in place. In the other branch, offset 1080 on a 720 by 1280 view gives ratio 1.5
        // and 1080 by 1920.
        if (ImageContainer.getInstance().getScale() > 1.0f) {
            ratio = offset / (float)layoutParams.height;
            outputWidth = (int)(layoutParams.width * ratio);
            outputHeight = offset;
        }
        else {
            ratio = offset / (float)layoutParams.width;
            outputHeight = (int)(layoutParams.height * ratio);
            outputWidth = offset;
        }
        this.setProgress(8);
        // Always uses the host's cells and cell offset 1, not the cells given to the constructor.
        final GridLayoutBuilder gridLayoutBuilder = new GridLayoutBuilder(this.activity, outputWidth, outputHeight, this.host.cells, 1, this.progress, this.photoView, this.callback);
        gridLayoutBuilder.setBackground(noBg, ImageContainer.getInstance().getBgType(), ImageContainer.getInstance().getBgPath(), ImageContainer.getInstance().getBgTypeList());
        gridLayoutBuilder.setRatio(ratio);
        if (!noBg) {
            gridLayoutBuilder.setBgPattern(bgShapeIndex, bgColor, bgPattenIndex0, bgPattenIndex1);
        }
        float x;
        if (ImageContainer.getInstance().getScale() < 1.0f) {
            x = outputWidth;
        }
        else {
            x = outputHeight;
        }
        final float outer_space = ImageContainer.getInstance().getOuter_space();
        float spacingX;
        float spacingY;
        // A non-zero shape index with a visible background adds a fixed fraction of the side to
        // both spacings; the ratio is passed unchanged either way.
        if (bgShapeIndex != 0 && !noBg) {
            spacingX = (outer_space / 100.0f + 0.0115f) * x;
            spacingY = x * (outer_space / 100.0f + 0.0115f);
        }
        else {
            spacingX = outer_space / 100.0f * x;
            spacingY = x * (outer_space / 100.0f);
        }
        gridLayoutBuilder.setSpacing(spacingX, spacingY, ratio);
        this.setProgress(21);
        this.publish(gridLayoutBuilder, offset);
    }
}
