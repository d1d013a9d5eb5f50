package com.gallevio.photogrid.release;

/**
 * Keeps the grid resource that the collage uses in grid mode 4, as the one string a backup keeps
 * of it; restore puts a saved one back.
 */
public final class ResourceManager {
    private static ResourceManager instance;

    private String gridResource;

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public String getGridResource() {
        return gridResource;
    }

    public void restore(final String gridResource) {
        this.gridResource = gridResource;
    }
}
