package com.gallevio.photogrid.release;

/**
 * One photo cell of the collage: the image file it shows. Saved and restored as JSON with Gson.
 */
public class GridCell {
    public String imagePath;

    public GridCell() {
    }

    public GridCell(final String imagePath) {
        this.imagePath = imagePath;
    }
}
