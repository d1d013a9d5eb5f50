package com.gallevio.cloudlib.ads;

/**
 * A list that takes ads into its slots.
 */
public interface AdInserter {

    /** Puts {@code item} into the next free ad slot: its position, or -1 when refused. */
    int insertAd(AdItem item);
}
