/*
 * Declares no methods; the render thread keeps one in its listener field.
 */
package com.gallevio.imagelib.camera;

public interface CameraEventListener {
}
