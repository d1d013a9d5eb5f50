package com.gallevio.cloudlib.sns;

/**
 * A page of the cloud screens that it hands to its host when it has nothing to show.
 */
public interface SnsItem {
}
