/*
 * Declares no members; CameraEffectController exposes one through its public marker field.
 */
package com.gallevio.imagelib.camera;

public final class CameraMarker {
}
