/*
 * A GLSurfaceView whose only addition is an int field that both constructors set to -1.
 */
package com.gallevio.imagelib.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class CameraGLSurfaceView extends GLSurfaceView {
    private int defaultValue;

    public CameraGLSurfaceView(Context context) {
        super(context);
        this.defaultValue = -1;
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.defaultValue = -1;
    }
}
