/*
 * Declares an empty final class with no members.
 */
package com.gallevio.imagelib.util;

public final class ImageLibHolder {
}
