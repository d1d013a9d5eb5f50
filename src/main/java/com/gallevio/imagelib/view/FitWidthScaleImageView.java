/*
 * An ImageView that takes its width from the measure spec and derives its height from the
 * drawable's aspect ratio. Exceptions from measuring or drawing do not propagate out of the view.
 */
package com.gallevio.imagelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FitWidthScaleImageView extends ImageView {
	public FitWidthScaleImageView(final Context context) {
		super(context);
	}

	public FitWidthScaleImageView(final Context context, final AttributeSet attr, final int defStyle) {
		super(context, attr, defStyle);
	}

	public FitWidthScaleImageView(final Context context, final AttributeSet attr) {
		super(context, attr);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		try {
			final Drawable d = this.getDrawable();
			if (d == null) {
				this.setMeasuredDimension(0, 0);
			}
			else {
				// Only the spec's size is read, regardless of its mode.
				final int width = MeasureSpec.getSize(widthMeasureSpec);
				if (d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
					// e.g. a 400×200 drawable at width 600 measures 300 high; multiplying first
					// keeps integer precision.
					this.setMeasuredDimension(width, d.getIntrinsicHeight() * width / d.getIntrinsicWidth());
				}
				else {
					// With no positive intrinsic size a fixed 1200:627 ratio applies; integer
					// division runs before the casts, so width 600 gives 313.
					this.setMeasuredDimension(width, (int) (float) (width * 627 / 1200));
				}
			}
		}
		catch (Exception e) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		try {
			// Any exception thrown while drawing is caught and dropped instead of leaving the draw
			// pass.
			super.onDraw(canvas);
		}
		catch (Exception ex) {}
	}
}
