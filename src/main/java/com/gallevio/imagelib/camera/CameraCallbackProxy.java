/*
 * Reports camera preview events back to a CameraPreviewController, its CameraGlRenderer and the
 * CameraManager without keeping any of them alive. Every object is held through a WeakReference,
 * so each callback checks the referent before using it. When the preview size changes, the proxy
 * picks a recording size and pushes the sizes into the controller. It also records which way the
 * camera faces, sets the renderer's rotation, and notifies the capture callback and ImageLibrary.
 * The capture callback and Handler come from later setter calls, so their references stay null
 * until then.
 */
package com.gallevio.imagelib.camera;

import android.hardware.Camera;
import android.os.Handler;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.imagelib.ImageLibrary;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

final class CameraCallbackProxy implements PreviewCallback {
	
	/**
	 * Weak references only; a collected referent turns the matching step into a no-op.
	 */
	private WeakReference<CameraGlRenderer> rendererRef;
	private WeakReference<CameraManager> managerRef;
	private WeakReference<CaptureCallback> readyCallback;
	private WeakReference<Handler> handlerRef;
	private WeakReference<CameraPreviewController> controllerRef;
	private WeakReference<Runnable> focusTaskRef;

	public CameraCallbackProxy(CameraPreviewController controller, CameraGlRenderer renderer, CameraManager manager, Runnable task) {
		controllerRef=new WeakReference<CameraPreviewController>(controller);
		rendererRef=new WeakReference<CameraGlRenderer>(renderer);
		managerRef = new WeakReference<CameraManager>(manager);
		focusTaskRef = new WeakReference<Runnable>(task);
	}

	public void setReadyCallback(CaptureCallback ready) {
		readyCallback = new WeakReference<CaptureCallback>(ready);
	}

	public void setHandler(Handler handler) {
		handlerRef = new WeakReference<Handler>(handler);
	}

	@Override
	public void onPreviewSizeChanged(int width, int height, int displayOrientation) {
		final int screenWidth = AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
		// Integer arithmetic. For example, a 1080-pixel-wide screen with a 1920x1080 preview gives
		// 1080*1920/1080 = 1920.
		int targetWidth = screenWidth * width / height;
		if (managerRef.get() != null) {
			// Shrinks the video width in proportion when the renderer surface is shorter than
			// targetWidth. For example, a surface height of 1600 against a targetWidth of 1920
			// gives 1600*1920/1920 = 1600.
			int videoWidth = rendererRef.get() != null && rendererRef.get().getSurfaceHeight() < targetWidth
					? rendererRef.get().getSurfaceHeight() * width / targetWidth : width;

			List<Camera.Size> video_sizes = managerRef.get().getParameters().getSupportedVideoSizes();
			if (video_sizes != null) {
				boolean flag = false;
				for (int i = 0; i < video_sizes.size(); i++) {
					if (width == video_sizes.get(i).width && height == video_sizes.get(i).height) {
						flag = true;
						break;
					}
				}

				// Runs only when the preview size is not itself a supported video size. Ratios are
				// compared with exact float equality, and when a match is found it replaces width,
				// height and videoWidth.
				if (!flag) {
					// fall back to the widest supported video size with the same aspect ratio
					float target_ratio = ((float) width) / height;
					int bestWidth = 0;
					int bestHeight = 0;
					for (int i = 0; i < video_sizes.size(); i++) {
						Camera.Size size = video_sizes.get(i);
						float temp_ratio = (float) size.width / size.height;
						if (target_ratio == temp_ratio && size.width > bestWidth) {
							bestWidth = size.width;
							bestHeight = size.height;
						}
					}
					if (bestWidth > 0) {
						height = bestHeight;
						videoWidth = bestWidth;
						width = bestWidth;
					}
				}
			}

			if (controllerRef.get() != null) {
				// The video height passed here is always the final preview height.
				CameraPreviewController.updateSizes(controllerRef.get(), width, height, videoWidth, height);
			}

			int facing;
			if (managerRef.get().isFrontCamera()) {
				CameraState.cameraFacing = CameraState.CAMERA_FRONT;
				// The numeric facing code sent to ImageLibrary is 1 for front and 2 for back.
				facing = 1;
			} else {
				CameraState.cameraFacing = CameraState.CAMERA_BACK;
				facing = 2;
			}

			if (rendererRef.get() != null && managerRef.get() != null) {
				rendererRef.get().setRotation(displayOrientation, managerRef.get().isFrontCamera());
			}

			if (readyCallback != null && readyCallback.get() != null) {
				readyCallback.get().onCaptureStarted();
			}

			ImageLibrary.getInstance().setCameraPreviewInfo(width, height, facing);
		}
	}

	@Override
	public void removeFocusCallbacks() {
		// Does nothing until setHandler has been called.
		if (handlerRef != null && handlerRef.get() != null && focusTaskRef.get() != null) {
			handlerRef.get().removeCallbacks(focusTaskRef.get());
		}
	}

	@Override
	public void onCameraError() {
		if (readyCallback != null && readyCallback.get() != null) {
			// The IOException carries no message; it only signals failure to the capture callback.
			readyCallback.get().onCaptureFailed(new IOException());
		}
	}

}
