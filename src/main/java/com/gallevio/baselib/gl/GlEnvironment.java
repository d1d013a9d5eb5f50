package com.gallevio.baselib.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;

/**
 * Whether this device can give an OpenGL ES 2 rendering config: probed once, through EGL14, the
 * first time it is asked.
 */
public final class GlEnvironment {

    private static volatile GlEnvironment instance;

    private final boolean unsupported;

    private GlEnvironment() {
        unsupported = !probeEs2Config();
    }

    public static GlEnvironment getInstance() {
        if (instance == null) {
            synchronized (GlEnvironment.class) {
                if (instance == null) {
                    instance = new GlEnvironment();
                }
            }
        }
        return instance;
    }

    public boolean isUnsupported() {
        return unsupported;
    }

    private static boolean probeEs2Config() {
        try {
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            if (display == EGL14.EGL_NO_DISPLAY) {
                return false;
            }
            int[] version = new int[2];
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                return false;
            }
            int[] attributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            return EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0)
                    && count[0] > 0;
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            return false;
        }
    }
}
