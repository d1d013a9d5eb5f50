/*
 * Wraps an Android Surface as an output target attached through OutputBase. ownsSurface decides
 * whether release also releases the Surface itself.
 */
package com.gallevio.baselib.surface;

import android.annotation.TargetApi;
import android.view.Surface;

@TargetApi(18)
public final class SurfaceOutput extends OutputBase {
	private Surface			surface;
	private boolean			ownsSurface;

	public SurfaceOutput(EglCore2 context, Surface surf, boolean own){
		super(context);
		attachSurface(surf);
		surface = surf;
		ownsSurface = own;
	}

	/**
	 * The EGL state is released before the Surface. surface is then set to null, so a second call
	 * skips releasing it.
	 */
	public void release(){
		releaseEgl();
		if(null!=surface){
			if(ownsSurface){
				surface.release();
			}
			surface = null;
		}
	}

	/**
	 * Attaches the kept surface to the new context. With no surface, such as after release, it
	 * throws.
	 */
	public void setContext(EglCore2 context) {
		if( null != surface ){
			eglCore = context;
			attachSurface(surface);
		}else{
			throw new RuntimeException("not yet implemented for SurfaceTexture");
		}
	}
}
