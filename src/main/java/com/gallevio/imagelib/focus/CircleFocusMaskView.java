/*
 * Draws a circular focus mask over a view and lets the user move it by dragging and resize it by
 * pinching. Each settled position is reported to the focus listener as a FocusRegion. The mask is
 * a bitmap reduced to its alpha channel and painted through maskPaint's shader at centerX/centerY
 * plus a live drag offset, scaled by scale. Touch handling keeps a current and a down position for
 * each pointer. While fingers move, only offsetX/offsetY change, and the offset is folded into the
 * center when a pointer lifts. Numbered handler messages are chosen from the target view's alpha.
 */
package com.gallevio.imagelib.focus;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import com.gallevio.imagelib.R;

public class CircleFocusMaskView extends FocusMaskBaseView {

    float baseScale;
    private final Paint paint = new Paint();

    public CircleFocusMaskView(Context context) {
        super(context);
        init();
    }

    public CircleFocusMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleFocusMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleFocusMaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Shared by all four constructors. touchSlop keeps its inherited value if
     * ViewConfiguration.get returns null. initialScale 1.3 is only a starting value, which
     * applyFocus replaces with one computed from a region radius.
     */
    private void init() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener(this));
        currentPoints = new SparseArray<PointF>();
        downPoints = new SparseArray<PointF>();
        multiTouch = false;
        singleTap = true;

        ViewConfiguration vc = ViewConfiguration.get(getContext());
        if(vc != null){
            touchSlop = vc.getScaledTouchSlop();
        }
        
        maskBitmap = toAlphaMask(BitmapFactory.decodeResource(getResources(), R.drawable.foucus_mask_circle));

        baseScale = 0f;
        initialScale = 1.3f;
    }

    @Override
    public final void setTargetView(View v) {

        targetView = v;
        if( handler != null ){
            handler.sendEmptyMessage(3);
        }
    }

    @Override
    public final void onScale(ScaleGestureDetector detector) {
        if( detector != null && targetView != null && targetView.getAlpha() != 0 ){
            float tempScale = detector.getScaleFactor() * scale;
            if(maskBitmap != null) {
                final float maskRadius = maskBitmap.getHeight() * tempScale;
                final int w = getWidth();
                if(maskRadius <= Math.max(getHeight(), w)) {
                    scale = tempScale;
                }
            }
            scale = Math.max(0.1f, Math.min(scale, 10.0f));

            invalidate();
        }
    }

    @Override
    public final void onFocusEvent(FocusEvent event) {

    }

    @Override
    public final void applyFocus(FocusRegion region) {
        // With no region, an unset center (negative coordinates) is placed at the view's middle
        // once layout has given the view a size. An existing center is just reported again.
        if(region == null) {
            if(centerX < 0 || centerY < 0) {
                getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            final int width = getWidth();
                            final int height = getHeight();

                            centerX = width / 2;
                            centerY = height / 2;

                            notifyFocusChanged();
                            invalidate();
                            // Removing the listener makes it run only once; otherwise it would
                            // re-center on every layout pass.
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                );
            }
            else{
                notifyFocusChanged();
            }
        }
        else {
            // Only type 1 regions are accepted; any other type throws IllegalArgumentException.
            if (region.getType() != 1) {
                throw new IllegalArgumentException("Invalid parameter!");
            }

            centerX = region.getCenterX();
            centerY = region.getCenterY();
            final float radius = region.getRadius();

                // Wait for layout before sizing the mask from the radius.
                getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            if(maskBitmap == null) {
                                maskBitmap = toAlphaMask(BitmapFactory.decodeResource(getResources(), R.drawable.foucus_mask_linear));
                            }
                            // The radius is measured against half the mask's height. For example,
                            // radius 150 with a 200 px tall mask gives scale 1.5.
                            initialScale = radius / (maskBitmap.getHeight() / 2f);
                            scale = initialScale;

                            notifyFocusChanged();
                            invalidate();
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                );
        }

        // show focus
        if(handler != null && targetView != null) {
            // After either branch the focus is shown. A fully transparent target view gets message
            // 1 at once. Otherwise, any running animation on it is cancelled, its listener is
            // dropped and its alpha is restored to 1, and then message 2 is queued for 500 ms.
            if (targetView.getAlpha() == 0 ) {
                handler.sendEmptyMessage(1);
            }
            else {
                if (targetView.getAnimation() != null){
                    targetView.getAnimation().cancel();
                    targetView.getAnimation().setAnimationListener(null);
                    targetView.clearAnimation();
                    targetView.setAlpha(1);
                }
                handler.sendEmptyMessageDelayed(2, 500);
            }
        }
        // The mask itself is made visible again if it had been faded to zero alpha.
        if(getAlpha() == 0) {
            setAlpha(1);
        }
    }

    public float getCenterX() {

        return centerX;
    }

    public float getCenterY() {

        return centerY;
    }

    public float getCircleRadius() {

        return maskBitmap.getWidth() / 2f * scale;
    }

    @Override
    public final void hide() {

        // Also removes pending messages 1 and 2, so none queued earlier is handled after the view
        // is hidden.
        setVisibility(GONE);
        if( handler != null ) {
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
    }

    /**
     * Copies only the alpha channel into an ALPHA_8 bitmap. Android colors such a bitmap from the
     * paint when drawing it, so onDraw's shader shows through wherever the source image was
     * opaque.
     */
    static Bitmap toAlphaMask(Bitmap bitmap) {

        Bitmap bit = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bit);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        return bit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative center means there is no focus point yet, so nothing is drawn.
        if(centerX < 0 || centerY < 0) {
            return;
        }
        float w = maskBitmap.getWidth()/2f;
        float h = maskBitmap.getHeight()/2f;
        // Top-left corner of the scaled mask, centered on the center plus the drag offset. For
        // example, centerX 500, offsetX 20 and a 200 px wide mask at scale 1.5 give left = 520 -
        // 150 = 370.
        float left = centerX + offsetX - w * scale;
        float top = centerY + offsetY - h * scale;
        if(maskPaint.getShader() != null) {
            // The canvas is translated to left/top and scaled before drawing, so the shader's
            // local matrix applies the inverse and maps view point v to (v - left) / scale. The
            // shader's content therefore stays fixed to the view while only the mask moves and
            // resizes over it.
            shaderMatrix.setScale(1 / scale, 1 / scale);
            shaderMatrix.preTranslate(-left, -top);
            maskPaint.getShader().setLocalMatrix(shaderMatrix);
            
            canvas.translate(left, top);
            canvas.scale(scale, scale);
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int index = event.getActionIndex();
        final int pointerId = event.getPointerId(index);
        
        int action = event.getActionMasked();

        // Two or more pointers make the gesture a pinch: it can no longer end as a tap, and only
        // these events reach the scale detector.
        if(event.getPointerCount() >= 2 ) {
            multiTouch = true;
            singleTap = false;
            scaleDetector.onTouchEvent(event);
        }
        switch (action) {
            // Has no break and falls through after notifying the listener, so the first finger is
            // recorded exactly like later ones.
            case MotionEvent.ACTION_DOWN:
                if( focusListener != null ){
                    focusListener.onTouchDown();
                }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Cancels any pending message 2 while a finger is down.
                handler.removeMessages(2);

                PointF tempF = new PointF();
                tempF.x = event.getX(index);
                tempF.y = event.getY(index);
                currentPoints.put(pointerId, tempF);

                // A separate PointF is stored as the down anchor, because the one in currentPoints
                // is overwritten on every move.
                tempF = new PointF();
                tempF.x = event.getX(index);
                tempF.y = event.getY(index);
                downPoints.put(pointerId, tempF);

                if(getAlpha() == 0) {
                    setAlpha(1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float[] deltaY = new float[]{0f, 0f};
                float[] deltaX = new float[]{0f, 0f};

                // Only the first two pointers count, and each delta is measured from where that
                // pointer went down, not from the previous move.
                for(int i=0; i< event.getPointerCount() && i < 2; i++) {
                    PointF oldF = currentPoints.get(event.getPointerId(i));
                    PointF downF = downPoints.get(event.getPointerId(i));
                    if (oldF != null) {
                        oldF.x = event.getX(i);
                        oldF.y = event.getY(i);
                        
                        deltaX[i] = oldF.x - downF.x;
                        deltaY[i] = oldF.y - downF.y;
                    }
                }

                // The offset is the mean delta. For example, 30 px and 10 px with two fingers give
                // 20; a single finger gives its own delta.
                float tempX = (deltaX[0] + deltaX[1]) / Math.min(event.getPointerCount(), 2);
                float tempY = (deltaY[0] + deltaY[1]) / Math.min(event.getPointerCount(), 2);

                // Movement below touchSlop on both axes leaves the offset unchanged and keeps the
                // gesture a possible tap.
                if(Math.abs(tempX) >= touchSlop || Math.abs(tempY) >= touchSlop) {

                    if(targetView != null && targetView.getAlpha() == 0){
                        handler.sendEmptyMessage(4);
                    }
                    if(getAlpha() == 0) {
                        setAlpha(1);
                    }

                    final float tempCenterX = centerX + tempX;
                    final float tempCenterY = centerY + tempY;

                    // An axis whose moved center would leave the view keeps its previous offset.
                    // For example, centerX 1050 plus 50 in a 1080 px wide view keeps the old
                    // offsetX.
                    if (tempCenterX < 0 || tempCenterX > getWidth()) {
                        tempX = offsetX;
                    }

                    if (tempCenterY < 0 || tempCenterY > getHeight()) {
                        tempY = offsetY;
                    }

                    offsetX = tempX;
                    offsetY = tempY;

                    singleTap = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Counted before this pointer is removed below, so size 1 means the last tracked
                // finger is lifting.
                if(currentPoints.size() == 1) {
                    // A tap moves the center to the lift point; a drag commits the accumulated
                    // offset.
                    if(singleTap){
                        centerX = event.getX();
                        centerY = event.getY();
                    }
                    else{
                        centerX += offsetX;
                        centerY += offsetY;
                    }

                    notifyFocusChanged();

                    // The target view's alpha decides the follow-up. At 0, a tap shows the mask
                    // and sends message 1, while a drag hides the mask and tells the listener. At
                    // 1, a tap cancels the target's animation and queues message 2 after 800 ms; a
                    // drag queues it after 500 ms.
                    if(targetView != null){
                        float alp = targetView.getAlpha();
                        if(alp == 0){
                            if(singleTap){
                                if(getAlpha() == 0) {
                                    setAlpha(1);
                                }
                                handler.sendEmptyMessage(1);
                            }
                            else{
                                if(getAlpha() == 1){
                                    setAlpha(0);
                                    if( focusListener != null ){
                                        focusListener.onMaskHidden();
                                    }
                                }
                            }
                        }
                        else if( alp == 1 ){
                            if (singleTap){
                                if(targetView.getAnimation() != null){
                                    targetView.getAnimation().cancel();
                                    targetView.getAnimation().setAnimationListener(null);
                                    targetView.clearAnimation();
                                    targetView.setAlpha(1);
                                }
                                handler.sendEmptyMessageDelayed(2, 800);
                            }
                            else{
                                handler.sendEmptyMessageDelayed(2, 500);
                            }
                        }
                    }

                    singleTap = true;

                } else if(currentPoints.size() == 2) {
                    // One of two fingers is lifting. The offset is committed and the remaining
                    // pointers are re-anchored at their current positions, so the next move is
                    // measured from here instead of jumping back.
                    centerX += offsetX;
                    centerY += offsetY;
                    for(int i=0; i<event.getPointerCount() && i < 2; i++) {
                        PointF downF = downPoints.get(event.getPointerId(i));
                        if(downF!=null){
                            downF.x = event.getX(i);
                            downF.y = event.getY(i);
                        }
                    }
                }

                // Cleared in every up case, because any committed offset is now part of the
                // center.
                offsetX = 0;
                offsetY = 0;

                currentPoints.remove(pointerId);
                downPoints.remove(pointerId);
                break;
        }
        invalidate();
        // Always consumes the event, so this view keeps receiving the rest of the gesture.
        return true;
    }
    
    final void notifyFocusChanged() {
        // Reports only when both a listener and a mask exist. The region gets the center, a radius
        // of half the mask width times scale (the same value getCircleRadius returns), and
        // getWidth() as the last argument.
        if( focusListener != null && maskBitmap != null ){
            final float r = maskBitmap.getWidth()/2f;
            FocusRegion tempR = new FocusRegion();
            tempR.set(centerX, centerY, r * scale, getWidth());
            focusListener.onFocusChanged(tempR);
        }
    }

}
