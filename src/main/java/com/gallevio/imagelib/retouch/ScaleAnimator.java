/*
 * Animates an ImageZoomController's scale from startScale to endScale over 200 ms, one step per
 * animation frame. Each step eases the elapsed fraction through the controller's interpolator and
 * works out the absolute scale for that moment. It divides that by the current scale to get a
 * relative factor, then post-multiplies the factor into the controller's matrix about the pivot.
 */
package com.gallevio.imagelib.retouch;

import android.support.v4.view.ViewCompat;
import android.widget.ImageView;

final class ScaleAnimator implements Runnable {
	final ImageZoomController owner;
	private final long startTime;
	private final float pivotX;
	private final float pivotY;
	private final float startScale;
	private final float endScale;

    public ScaleAnimator(ImageZoomController owner, float startScale, float finalScale, float pivotX, float pivotY) {
	    this.owner = owner;
	    this.pivotX = pivotX;
	    this.pivotY = pivotY;
	    this.startTime = System.currentTimeMillis();
	    this.startScale = startScale;
	    this.endScale = 1.0F;
    }

    @Override
    public final void run() {
	    // The view is held through a reference that can be cleared; once it is, no further frame
	    // is posted and the animation ends.
	    ImageView imageView = (ImageView) this.owner.imageViewRef.get();
	    if(imageView != null) {
		    // Elapsed fraction of the 200 ms duration, clamped at 1.
		    float incrementDelta = Math.min(1.0F, (System.currentTimeMillis() - this.startTime) * 1.0F / 200.0F);
		    float interpolatedIncrementDeltaValue = ImageZoomController.interpolator.getInterpolation(incrementDelta);
		    float start = this.startScale;
		    float deltaVariationBetweenStartAndEndValue = (this.endScale - this.startScale) * interpolatedIncrementDeltaValue;
		    // e.g. start 2, end 1 and eased value 0.5 give a target of 1.5; at a current scale of
		    // 2 the relative factor is 0.75.
		    float distanceToScale = (start + deltaVariationBetweenStartAndEndValue) / this.owner.getScale();
		    this.owner.scaleMatrix.postScale(distanceToScale, distanceToScale, this.pivotX, this.pivotY);
		    this.owner.applyMatrix();
		    // Reposts itself for the next frame until the eased value reaches 1.
		    if (interpolatedIncrementDeltaValue < 1) {
			    ViewCompat.postOnAnimation(imageView, this);
		    }
	    }
    }
}
