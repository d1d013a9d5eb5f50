/*
 * An ImageView that takes its height from the measure spec and derives its width so the drawable
 * keeps its aspect ratio.
 */
package com.gallevio.imagelib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FitHeightScaleImageView extends ImageView {
	public FitHeightScaleImageView(final Context context, final AttributeSet attr, final int defStyle) {
		super(context, attr, defStyle);
	}

	public FitHeightScaleImageView(final Context context, final AttributeSet attr) {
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
				// Only the spec's size is used, whatever its mode.
				final int height = MeasureSpec.getSize(heightMeasureSpec);
				if (d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
					// e.g. a 400×200 drawable at height 300 measures 600 wide; multiplying before
					// dividing keeps integer precision.
					this.setMeasuredDimension(d.getIntrinsicWidth() * height / d.getIntrinsicHeight(), height);
				}
				else {
					// Without a positive intrinsic size, a fixed 1200:627 ratio is used; the int
					// division happens before the casts, so height 300 gives 574.
					this.setMeasuredDimension((int) (float) (height * 1200 / 627), height);
				}
			}
		}
		catch (Exception e) {
			// Any failure falls back to the standard ImageView measurement.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
