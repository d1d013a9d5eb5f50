package com.gallevio.imagelib.camera;

/**
 * Scroll-state changes of the sticker picker: a page's sticker grid, and the pager between pages.
 * The states are those of RecyclerView and ViewPager (1 is dragging in both).
 */
public interface PageChangeListener {
    void onStickerListScrollStateChanged(int state);

    void onViewPagerScrollStateChanged(int state);
}
