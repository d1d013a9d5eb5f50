/*
 * Shows the camera preview that a CameraRenderThread renders and turns UI calls into numbered
 * messages on that thread's RenderHandler. The constructor starts the thread, waits for it to be
 * ready, takes its handler and connects the shared CameraManager to a CameraPreviewCallback.
 * Surface lifecycle callbacks, filter and face-effect settings, and the video encoder all reach
 * the render thread as messages. Most calls do nothing once onDetachedFromWindow has sent message
 * 1 and cleared renderer, renderHandler and cameraManager. Tap focus maps view coordinates into
 * the camera's -1000..1000 area, and a delayed task resets focus 5 seconds after focusing ends.
 */
package com.gallevio.imagelib.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.gallevio.baselib.surface.VideoRecorder;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.face.FaceLiquify;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class CameraGLView extends SurfaceView implements SurfaceHolder.Callback
{
	int videoWidth;
	int videoHeight;
	private int videoSaveWidth;
	private int videoSavedHeight;
	private CameraRenderThread renderer;
	private boolean surfaceReady;
	private boolean showOnSurface;
	private boolean hidden;
	private Matrix matrix;
	private int centerX = -1;
	private int centerY;
	private CameraPreviewCallback focusHandler;
	CameraManager cameraManager;

	CameraEventListener faceDetectListener;

	boolean surfaceChanging = false;
	private boolean flagUnused = false;

	boolean skipNextSurfaceChange = false;

	public Context context;

	private CameraStateListener interactionCallback = null;
	public CaptureCallback readycallback;
	public int stickerId;

	public CameraGLView(Context context)
	{
		this(context, null, 0);
		// In edit mode the three-argument constructor skips assigning context, so it is set again
		// here.
		this.context = context;
	}

	public CameraGLView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
		this.context = context;
	}

	public CameraGLView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs);
		// In the layout editor nothing is created, and renderer, renderHandler and focusHandler
		// stay null.
		if (!isInEditMode())
		{
			this.context = context;
			SurfaceHolder holder = getHolder();
			holder.addCallback(this);

			renderer = new CameraRenderThread(this);
			renderer.start();
			// The handler is fetched only after this wait, so that the render thread has reported
			// it is ready.
			renderer.awaitReady();
			renderHandler = renderer.getRenderHandler();

			matrix = new Matrix();

			cameraManager = CameraManager.getInstance();
			cameraManager.setEnabled(true);

			// focusResetTask is a field initializer, and those run before this constructor body,
			// so it is already set even though it is declared further down.
			focusHandler = new CameraPreviewCallback(this, renderer, cameraManager, focusResetTask);
			cameraManager.setListener(focusHandler);
		}
	}

	/**
	 * 连接人脸监听器
	 * @param listener
	 */
	public final void setFaceDetectListener(CameraEventListener listener)
	{
		faceDetectListener = listener;
		if (renderer != null)
			renderer.setListener(faceDetectListener);
	}

	/**
	 * 相机预览回调Handler
	 * @param handler
	 */
	public final void setCameraPreviewHandler(Handler handler)
	{
		previewHandler = handler;
		focusHandler.setHandler(handler);
		if (renderHandler != null)
		{
			// Message 13 hands the same preview handler to the render thread.
			renderHandler.sendMessage(renderHandler.obtainMessage(13, handler));
		}
	}

	public final CameraStateListener getInteractionCallback()
	{
		return interactionCallback;
	}

	public final void setInteractionCallback(CameraStateListener callback)
	{
		interactionCallback = callback;
	}

	/**
	 * 准备销毁
	 */
	public final void release()
	{
		// Unlike onDetachedFromWindow, this keeps renderer and renderHandler, so queued messages
		// can still reach the render thread.
		showOnSurface = false;
		hidden = true;
		setVisibility(View.GONE);
		if (cameraManager != null)
		{
			cameraManager.release();
		}
		if (renderer != null)
		{
			renderer.setPreviewActive(false, false);
			renderer.sendPauseMessage();
		}
	}

	@Override
	protected final void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// The quit message goes out before the references are dropped; afterwards every method
		// that checks for null becomes a no-op.
		renderHandler.sendEmptyMessage(1);
		renderer = null;
		renderHandler = null;
		cameraManager = null;
	}

	public final void setStickerId(int stickerId)
	{
		this.stickerId = stickerId;
	}

	public final void setReadyCallback(CaptureCallback callback)
	{
		readycallback = callback;
		focusHandler.setCaptureCallback(callback);
	}

	/**
	 * Scales the preview to fit the screen while keeping its aspect ratio, and in video mode
	 * treats the preview as rotated. For example, a 1280x720 preview on a 1080x1920 screen gives
	 * scale min(1920/720, 1080/1280) = 0.84375 and a size of 1080x607. In video mode the same
	 * preview gives min(1920/1280, 1080/720) = 1.5 and a size of 1080x1920.
	 */
	public final boolean fitToAspect(int previewWidth, int previewHeight, boolean videoMode, int screenWidth, int screenHeight)
	{
		boolean changed = false;
		float scale;
		if (videoMode)
		{
			float w = previewWidth;
			float h = previewHeight;
			scale = Math.min(screenHeight / w, screenWidth / h);
			previewWidth = (int)(h * scale);
			previewHeight = (int)(w * scale);
		}
		else
		{
			float w = previewWidth;
			float h = previewHeight;
			scale = Math.min(screenHeight / h, screenWidth / w);
			previewWidth = (int)(w * scale);
			previewHeight = (int)(h * scale);
		}
		// The cast requires the parent to be a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)getLayoutParams();
		if (previewWidth != getWidth() || previewHeight != getHeight())
		{
			params.height = previewHeight;
			params.width = previewWidth;
			// centerX starts at -1, and in that case the margins are left unchanged.
			if (centerX >= 0)
			{
				params.topMargin = centerY - previewHeight / 2;
				params.leftMargin = centerX - previewWidth / 2;
			}
			setLayoutParams(params);
			changed = true;
		}
		return changed;
	}

	/**
	 * 设定预览分辨率
	 * @param videoWidth  预览宽
	 * @param videoHeight  预览高
	 * @param saveWidth 保存宽
	 * @param saveHeight 保存高
	 */
	public final void setVideoSize(int videoWidth, int videoHeight, int saveWidth, int saveHeight)
	{
		// Sizes are stored as given only for NORMAL or 180 rotation. For any other rotation, or
		// with no renderer, they are swapped, so 1280x720 becomes a width of 720 and a height of
		// 1280.
		if (renderer != null && (renderer.displayRotation == Rotation.NORMAL || renderer.displayRotation == Rotation.ROTATION_180))
		{
			this.videoWidth = videoWidth;
			this.videoHeight = videoHeight;
			videoSaveWidth = saveWidth;
			videoSavedHeight = saveHeight;
		}
		else
		{
			this.videoWidth = videoHeight;
			this.videoHeight = videoWidth;
			videoSaveWidth = saveHeight;
			videoSavedHeight = saveWidth;
		}
	}

	/**
	 * 取得camera manager中缩放的最大值
	 */
	public final int getMaxZoom()
	{
		if (cameraManager != null)
		{
			return cameraManager.getMaxZoom();
		}
		else
		{
			// With no camera manager, for example after detach, zoom reports 1.
			return 1;
		}
	}

	/**
	 * 取得camera manager中目前的缩放设定
	 */
	public final int getCurrentZoom()
	{
		if (cameraManager != null)
		{
			return cameraManager.getZoom();
		}
		else
		{
			return 1;
		}
	}

	/**
	 * 设定滤镜
	 * @param info
	 */
	public final void setFilter(IFilterInfo info, int currentFilterId)
	{
		if (renderHandler != null)
		{
			// A filter change still waiting in the queue is dropped, so only the newest filter is
			// applied; arg1 carries the filter id.
			if (renderHandler.hasMessages(6))
			{
				renderHandler.removeMessages(6);
			}
			renderHandler.sendMessage(renderHandler.obtainMessage(6,
					currentFilterId, 2, info));
		}
	}

	/**
	 * 设定滤镜强度
	 * @param value
	 */
	public final void setFilterStrength(int value)
	{
		if (renderHandler != null)
		{
			renderHandler.sendMessage(renderHandler.obtainMessage(12, value));
		}
	}

	public final void setEffectState(boolean set, int progress)
	{
		if (renderHandler != null)
		{
			renderHandler.sendMessage(renderHandler.obtainMessage(20, progress));
		}
	}

	/**
	 * Draw2dSticker
	 * @param state
	 */
	public final void setDraw2dSticker(boolean state)
	{
		if (renderHandler != null)
		{
			renderHandler.sendMessage(renderHandler.obtainMessage(21, state));
		}
	}

	/**
	 * 设定透明度
	 * @param progress
	 */
	public final void setAlphaProgress(int progress)
	{
		if (renderHandler != null)
		{
			renderHandler.sendMessage(renderHandler.obtainMessage(9, progress));
		}
	}

	public final void setDarkCorner(boolean isCheck)
	{
		if (renderHandler != null)
		{
			renderHandler.sendMessage(renderHandler.obtainMessage(10, isCheck));
		}
	}

	/**
	 * 美形
	 * @param stylish
	 */
	public final void setFaceShaping(int stylish)
	{
		if (renderHandler != null)
		{
			renderHandler.sendMessage(renderHandler.obtainMessage(15, stylish));
		}
	}

	/**
	 * 大眼效果
	 * @param scale
	 */
	public final void setBigEyeScale(float scale)
	{
		if (renderHandler != null)
		{
			renderHandler.sendBigEyeScale(scale);
		}
	}

	/**
	 * 瘦脸效果
	 * @param scale
	 */
	public final void setThinFaceScale(float scale)
	{
		if (renderHandler != null)
		{
			renderHandler.sendThinFaceScale(scale);
		}
	}

	/**
	 * 美型的设定参数
	 * @param list 美形参数
	 */
	public final void setFaceLiquifyEffect(List<FaceLiquify> list)
	{
		if (renderHandler != null)
		{
			renderHandler.sendFaceLiquifyList(list);
		}
	}

	/**
	 * 重新开始预览
	 */
	public final void restartPreview()
	{
		if (renderHandler != null)
		{
			if (cameraManager != null)
			{
				cameraManager.stopPreview();
			}
			// The delay is chosen when this call is made: 1000 ms if the camera needs a delay,
			// otherwise 0.
			renderHandler.postDelayed(new Runnable()
			{
				@Override
				public final void run()
				{
					// Checked again because the view may detach and clear the handler during the
					// delay.
					if (renderHandler != null)
					{
						renderHandler.sendMessage(renderHandler.obtainMessage(11));
						renderHandler.postTimestamp(System.nanoTime());
					}
				}
			}, cameraManager != null && cameraManager.needsDelay() ? 1000L : 0L);
		}
	}

	/**
	 * 取得宽
	 * @return videoWidth
	 */
	public final int getVideoWidth()
	{
		return videoWidth;
	}

	/**
	 * 取得高
	 * @return videoHeight
	 */
	public final int getVideoHeight()
	{
		return videoHeight;
	}

	/**
	 * 取得保存宽
	 * @return videoSaveWidth
	 */
	public final int getVideoSaveWidth()
	{
		return videoSaveWidth;
	}

	/**
	 * 取得保存高
	 * @return videoSavedHeight
	 */
	public final int getVideoSavedHeight()
	{
		return videoSavedHeight;
	}

	/**
	 * 取得视窗宽
	 */
	public final int getSurfaceWidth()
	{
		return renderer.getSurfaceWidth();
	}

	/**
	 * 取得视窗高
	 */
	public final int getSurfaceHeight()
	{
		return renderer.getSurfaceHeight();
	}

	Runnable focusResetTask = new Runnable()
	{
		@Override
		public final void run()
		{
			// This runs 5 seconds after focus ends and does nothing once the camera manager is
			// gone.
			if (cameraManager != null)
			{
				cameraManager.resetFocus();
			}
		}
	};

	// keeps the start of a focus area inside the camera's -1000..1000 range
	private static int clampFocusCoordinate(int n, int size)
	{
		// Moves the point back 50 to centre a 100-wide area on it. For example, 200 becomes 150,
		// 980 becomes 900 and -980 becomes -950.
		return Math.abs(n) + 50 > 1000 ? n > 0 ? 1000 - size : -950 : n - 50;
	}

	/**
	 * 取得相机预览的SurfaceTexture
	 */
	public final SurfaceTexture getSurfaceTexture()
	{
		if (renderer != null)
		{
			return renderer.cameraTexture;
		}
		else
		{
			return null;
		}
	}

	public final Camera.PreviewCallback getPreviewCallback()
	{
		// The render thread itself is the preview callback; this returns null after detach.
		return renderer;
	}

	/**
	 * Set by setCameraPreviewHandler, and focusAt posts the focus-reset task on it, so it must be
	 * set before any focus request.
	 */
	Handler previewHandler;
	RenderHandler renderHandler;

	@Override
	public final void surfaceCreated(SurfaceHolder holder)
	{
		if (!isInEditMode())
		{
			surfaceReady = true;
			// Message 2 gives the render thread the holder so it can attach to the new surface.
			renderHandler.sendMessage(renderHandler.obtainMessage(2, holder));
			if (showOnSurface)
			{
				// Visibility is changed through post, so it runs on the UI thread's queue after
				// this callback returns.
				post(new Runnable()
				{
					@Override
					public final void run()
					{
						setVisibility(View.VISIBLE);
					}
				});
			}
		}
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// The skip flag swallows exactly one size change and is then cleared.
		if (!skipNextSurfaceChange)
		{
			holder.getSurface();
			renderHandler.sendMessage(renderHandler.obtainMessage(3, width, height));
		}
		else
		{
			skipNextSurfaceChange = false;
		}
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder)
	{
		surfaceReady = false;
		holder.getSurface();
		// Message 4 tells the render thread the surface is gone; surfaceReady was cleared first.
		renderHandler.sendMessage(renderHandler.obtainMessage(4));
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public final void setVideoEncoder(final VideoRecorder encoder)
	{
		if (renderHandler != null)
		{
			renderHandler.sendMessage(renderHandler.obtainMessage(7, encoder));
		}
	}

	public final void focusAt(float x, float y)
	{
		// Focus and metering get separate Rect objects that have the same bounds.
		Rect area = toFocusRect(x, y);
		Rect metering = toFocusRect(x, y);
		cameraManager.requestFocus(area, metering, new FocusCallback()
		{
			@Override
			public void onFocusStart()
			{
				// A new focus cancels any reset still pending from the previous one.
				previewHandler.removeCallbacks(focusResetTask);
			}

			@Override
			public void onFocusEnd()
			{
				previewHandler.postDelayed(focusResetTask, 5000);
			}
		});
	}

	/**
	 * The tap's y becomes the camera's first coordinate and its inverted x becomes the second. On
	 * a 1080x1920 view, a tap at (540, 480) gives u = -500 and v = 0, which clamp to Rect(-550,
	 * -50, -450, 50). With the front camera, u becomes 500 and clamps to 450.
	 */
	private Rect toFocusRect(float x, float y)
	{
		//scale {0,width} to { -1000, 1000 }
		int u = ((int)(y / getHeight()* 2000.0f - 1000.0f));    //convert coordinate to camera driver
		int v = ((int)(-(x / getWidth()* 2000.0f - 1000.0f)));  //convert coordinate to camera driver, inverted

		//fix mirrored front camera view
		if (cameraManager != null && cameraManager.isFrontCamera())
		{
			u = ((int)(-(y / getHeight()* 2000.0f - 1000.0f)));
		}

		u = clampFocusCoordinate(u, 100);
		v = clampFocusCoordinate(v, 100);

		return new Rect(u, v, u + 100, v + 100);
	}

	public final boolean isReady()
	{
		// True only when the render thread has a music player and that player is playing.
		return renderer != null && renderer.getMusicPlayer() != null ? renderer.getMusicPlayer().isPlaying() : false;
	}

	public final IFilterInfo getCurrentFilterInfo()
	{
		// Returns null when either the renderer or its filter manager is missing.
		if (renderer != null && renderer.filterManager != null)
		{
			return renderer.filterManager.getCurrentFilter();
		}
		else
		{
			return null;
		}
	}
}
