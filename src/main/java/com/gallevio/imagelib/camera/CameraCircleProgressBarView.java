/*
 * Shows a circular progress ring with an icon-font label on top and, while a ProgressTimer is
 * attached, animates the ring from that timer on each draw pass. init inflates the children into
 * this frame and keeps references to the ring and the label. dispatchDraw advances the timer and
 * copies its progress into the ring. When there is no timer, or the timer is finished, the ring is
 * held full at 100. The public setters pass colours, widths, text and sizes through to the two
 * children.
 */
package com.gallevio.imagelib.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gallevio.baselib.view.CommonCircleProgressBarView;
import com.gallevio.baselib.view.IconFontTextView;
import com.gallevio.imagelib.R;

public class CameraCircleProgressBarView extends FrameLayout
{
	private static final String TAG = CameraCircleProgressBarView.class.getSimpleName();

	private CommonCircleProgressBarView progressBar;
	private IconFontTextView iconText;

	private ProgressTimer controller;

	private FrameLayout container;

	public CameraCircleProgressBarView(Context context)
	{
		this(context, null);
	}

	public CameraCircleProgressBarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public CameraCircleProgressBarView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// With this view as the root, inflate attaches the layout's children here and returns the
		// root, so container is this same frame.
		container = (FrameLayout)LayoutInflater.from(context).inflate(R.layout.gallevio_imagelib_camera_circle_progress_bar_view, this);

		progressBar = (CommonCircleProgressBarView)container.findViewById(R.id.circle_progress_bar);
		// The ring starts full, so it reads as complete until a timer begins driving it.
		progressBar.setProgress(100.f);
		iconText = (IconFontTextView)container.findViewById(R.id.circle_progress_bar_icon);
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		// Each draw pass advances the timer once, so the animation moves only as often as the view
		// is redrawn.
		if (controller != null && !controller.isFinished())
		{
			controller.update();
			if (!controller.isFinished()) progressBar.setProgress(controller.getProgress());
			else
			{
				// A timer that finishes during this pass is reset at once, and the ring shows the
				// value after the reset rather than a final value.
				controller.reset();
				progressBar.setProgress(controller.getProgress());
			}
		}
		else
		{
			progressBar.setProgress(100.f);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

	public void setController(ProgressTimer controller)
	{
		this.controller = controller;
	}

	public void setText(int resId)
	{
		if (iconText != null)
		{
			iconText.setText(resId);
		}
	}

	@Override
	public void setBackgroundResource(int resId)
	{
		if (iconText != null)
		{
			iconText.setBackgroundResource(resId);
		}
	}

	public void setTextColor(int color)
	{
		if (iconText != null)
		{
			iconText.setTextColor(color);
		}
	}

	public final void setRingColors(int ringColor1, int ringColor2)
	{
		if (progressBar != null) progressBar.setRingColors(ringColor1, ringColor2);
	}

	public final void resetRing()
	{
		if (progressBar != null) progressBar.setRingColorAndAlpha(-1, 255);
	}

	public final void setBackgroundRingColors(int ringColor1, int ringColor2)
	{
		if (progressBar != null) progressBar.setBackgroundRingColors(ringColor1, ringColor2);
	}

	public void setProgressBarWidth(float width)
	{
		if (progressBar != null) progressBar.setProgressBarWidth(width);
	}

	public void setBackgroundProgressBarWidth(float width)
	{
		if (progressBar != null) progressBar.setBackgroundProgressBarWidth(width);
	}

	public void setIconTextSize(float size)
	{
		if (iconText != null)
		{
			// The size is read in dip; the layout request follows because a larger or smaller
			// glyph can change the measured size of the view.
			iconText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			invalidate();
			requestLayout();
		}
	}

	public void setDrawCircle(int type)
	{
		// This setter calls the ring without the null check the other setters use, so it relies on
		// init having found the ring.
		progressBar.setDrawCircle(type);
		invalidate();
		requestLayout();
	}
}
