package com.gallevio.baselib.view;

/**
 * Told when an EndlessRecyclerView is scrolled near its end while it has more to show.
 */
public interface LoadMoreListener {

    /**
     * Starts loading the next rows; true when a load was started.
     */
    boolean onLoadingMore();
}
