package com.gallevio.baselib.surface;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * One EGL window surface of an EglCore2: drawing goes to it while it is current, and a swap shows
 * what was drawn.
 */
@TargetApi(18)
public class OutputBase {
    protected EglCore2 eglCore;
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public OutputBase(EglCore2 eglCore) {
        this.eglCore = eglCore;
    }

    /**
     * Makes the window surface on surface (a Surface or SurfaceTexture) with the current core.
     */
    public void attachSurface(Object surface) {
        eglSurface = eglCore.createWindowSurface(surface);
    }

    public void releaseEgl() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            eglCore.releaseSurface(eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }
}
