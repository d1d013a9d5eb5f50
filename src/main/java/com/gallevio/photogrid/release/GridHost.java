package com.gallevio.photogrid.release;

import android.view.View;
import android.view.ViewGroup;

/**
 * The editor's side of a render task: the view that shows the collage (its layout params hold
 * the collage's size on screen, in pixels), whether the cells get a border (non-zero), and the
 * cells it shows.
 */
public class GridHost {
    public View gridView;
    public int borderEnabled;
    public GridCell[] cells;
    private final int areaWidth;
    private final int areaHeight;

    public GridHost(final View gridView, final GridCell[] cells, final int areaWidth, final int areaHeight) {
        this.gridView = gridView;
        this.cells = cells;
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
    }

    /**
     * Sizes the grid view to the collage's ratio (ImageContainer scale, width over height; 0 is
     * taken as 1) as large as the area allows.
     */
    public void reset() {
        final float scale = ImageContainer.getInstance().getScale();
        final float ratio = scale > 0.0f ? scale : 1.0f;
        int width = this.areaWidth;
        int height = Math.round(width / ratio);
        if (height > this.areaHeight) {
            height = this.areaHeight;
            width = Math.round(height * ratio);
        }
        final ViewGroup.LayoutParams layoutParams = this.gridView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        this.gridView.setLayoutParams(layoutParams);
    }
}
