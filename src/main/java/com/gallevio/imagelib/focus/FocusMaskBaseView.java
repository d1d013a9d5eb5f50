package com.gallevio.imagelib.focus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Base of the focus masks: a mask bitmap drawn over a target view with the target's own picture,
 * moved by touch and resized by pinch. While the user works, the target view is shown; afterwards
 * it fades out. The handler's messages: 1 shows the target and fades it out later, 2 fades it out,
 * 3 takes the target's picture for the mask, 4 shows the target while a drag goes on.
 */
public abstract class FocusMaskBaseView extends View {

    /** Told of a touch going down, of the mask hiding itself and of each new focus region. */
    public interface FocusListener {
        void onTouchDown();

        void onMaskHidden();

        void onFocusChanged(FocusRegion region);
    }

    private static final long FADE_DELAY = 800;
    private static final long FADE_DURATION = 300;

    ScaleGestureDetector scaleDetector;
    SparseArray<PointF> currentPoints;
    SparseArray<PointF> downPoints;
    boolean multiTouch;
    boolean singleTap;
    int touchSlop = 8;
    Bitmap maskBitmap;
    final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    final Matrix shaderMatrix = new Matrix();
    /** The mask's size against its bitmap; 0 until the view is laid out, then initialScale. */
    float scale;
    float initialScale = 1f;
    /** Below 0 until a position is set. */
    float centerX = -1;
    float centerY = -1;
    float offsetX;
    float offsetY;
    View targetView;
    FocusListener focusListener;
    final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            onTargetMessage(msg.what);
            return true;
        }
    });

    public FocusMaskBaseView(Context context) {
        super(context);
    }

    public FocusMaskBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusMaskBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusMaskBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void setTargetView(View view);

    public abstract void onScale(ScaleGestureDetector detector);

    public abstract void onFocusEvent(FocusEvent event);

    public abstract void applyFocus(FocusRegion region);

    public abstract void hide();

    public void setFocusListener(FocusListener listener) {
        this.focusListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scale == 0) {
            scale = initialScale;
        }
    }

    private void onTargetMessage(int what) {
        if (targetView == null) {
            return;
        }
        switch (what) {
            case 1:
                showTarget();
                handler.sendEmptyMessageDelayed(2, FADE_DELAY);
                break;
            case 2:
                fadeTarget();
                break;
            case 3:
                takeTargetPicture();
                break;
            case 4:
                showTarget();
                break;
            default:
                break;
        }
    }

    private void showTarget() {
        targetView.clearAnimation();
        targetView.setAlpha(1);
    }

    private void fadeTarget() {
        final View target = targetView;
        AlphaAnimation fade = new AlphaAnimation(1, 0);
        fade.setDuration(FADE_DURATION);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setAlpha(0);
                target.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        target.startAnimation(fade);
    }

    /**
     * The mask is painted with the target's picture; a target not laid out yet is taken once it is.
     */
    private void takeTargetPicture() {
        final View target = targetView;
        if (target.getWidth() == 0 || target.getHeight() == 0) {
            target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    handler.sendEmptyMessage(3);
                }
            });
            return;
        }
        Bitmap picture = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(picture));
        maskPaint.setShader(new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidate();
    }
}
