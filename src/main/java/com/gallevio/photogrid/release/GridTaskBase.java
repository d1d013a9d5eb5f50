package com.gallevio.photogrid.release;

import android.app.Activity;

/**
 * A render task of the collage editor: sizes the output from the host's grid view, sets up a
 * GridLayoutBuilder and publishes it, which renders the collage for the callback.
 */
public abstract class GridTaskBase {
    protected Activity activity;
    protected GridCell[] cells;
    protected ProgressTracker progress;
    protected PhotoView photoView;
    protected LayoutCallback callback;
    /** The side layoutGrid pins, in pixels; at 2560 the longer side is capped to 4096. */
    protected int size;
    /** The side the last rescaleGrid pinned. */
    protected int offset;
    /** The ratio rescaleGrid applies: 0 to 5 for 1, 3:4, 5:7, 2:3, 3:5 and 9:16. */
    protected int scaleIndex;

    /** Sizes the output from the grid view at the task's size and publishes it. */
    public abstract void layoutGrid();

    /** Applies scaleIndex and publishes the host's cells with offset as the pinned side. */
    public abstract void rescaleGrid(int offset);

    /** Where the task's cells start among the layout's slots: at the first. */
    protected int getCellOffset() {
        return 0;
    }

    /** True when the cells fill the canvas: no outer and no inner spacing. */
    protected boolean isFillMode() {
        return ImageContainer.getInstance().getOuter_space() == 0.0f
                && ImageContainer.getInstance().getInner_space() == 0.0f;
    }

    protected void setProgress(final int percent) {
        this.progress.advance(percent, 1);
    }

    /** Renders the builder's collage for the callback, with the task's size as the pinned side. */
    protected void publish(final GridLayoutBuilder builder) {
        publish(builder, this.size);
    }

    protected void publish(final GridLayoutBuilder builder, final int side) {
        builder.build(side);
    }
}
