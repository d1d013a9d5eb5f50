/*
 * Draws a lottery wheel made of an outer ring, ten alternating sectors, a center disc with a
 * triangular pointer, and either twelve rays or twelve blinking lights, each part switched on by a
 * bit in mDrawModule. show moves mState from STOPPED to STARTED and plays one of two animator
 * chains that are built once. Update listeners write the scale, ray, pointer-length and angle
 * fields and call invalidate, and onDraw reads those fields. When a chain ends, ShowCycleListener
 * either posts a RepeatRunnable after mPeriod ms or a TerminateRunnable, which reports onStopped
 * and returns the view to its static full picture.
 */
package com.alterel.lotterysdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import java.util.BitSet;
import java.util.concurrent.atomic.AtomicInteger;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LotteryEntranceView extends View {

    private static final int STARTED = 1;
    private static final int STOPPING = 2;
    private static final int STOPPED = 3;

    /**
     * Lifecycle flag: STARTED (1) while a show runs, STOPPING (2) inside disableVisualShow,
     * STOPPED (3) otherwise. show proceeds only on a compare-and-set from STOPPED, so a second
     * show call during a run is ignored.
     */
    AtomicInteger mState = new AtomicInteger(
            LotteryEntranceView.STOPPED);

    /**
     * @Description: 摇奖动画风格
     */
    public static final int STYLE_RICH_SHOW = 1;
    public static final int STYLE_SIMPLE_SHOW = 2;
    public static final int STYLE_DIRECT_SHOW = 3;

    /**
     * SECTOR_ANGLE times SECTOR_COUNT is 360 degrees, and SECTOR_RADIAN is the same 36 degrees in
     * radians, used to place the pointer's base corners.
     */
    private static final float SECTOR_ANGLE = 36F;

    private static final int LIGHT_COUNT = 12;

    private static final int SECTOR_COUNT = 10;

    private static final float SECTOR_RADIAN = (float) (Math.PI / 5);

    /**
     * These are fractions of mRadius. With mRadius 200, the sector disc has radius 156, the
     * pointer disc 56 and the white ring behind it 66, after int truncation.
     */
    private static final float INNER_CIRCLE_SCALE = 0.78F;

    private static final float CENTER_CIRCLE_SCALE = 0.28F;

    private static final float CENTER_OUTSIDE_CIRCLE_SCALE = 0.33F;

    /**
     * The delay between the light runnables' blinks, in ms.
     */
    private static final int LIGHT_REFRESH_FREQUENCY = 350;

    private int mStyle;

    /**
     * @Description: 扇形半径
     */
    private int mRadius;

    private float mLightRadius;

    /**
     * One bit per DrawModule ordinal. It starts empty, so nothing is drawn until an animator
     * listener or disableVisualShow sets bits.
     */
    final BitSet mDrawModule = new BitSet(DrawModule.MAX.ordinal());

    /**
     * Written only inside the synchronized ensureAnimatorInitialized, so the chains are built a
     * single time.
     */
    boolean mVisualAnimatorInitialized = false;

    /**
     * @Description: 扇区动画配置
     */
    final RotationConfig mSectorConfig = new RotationConfig(this, (byte) 0);

    /**
     * @Description: 指针动画配置
     */
    final RotationConfig mPointerConfig = new RotationConfig(this, (byte) 0);

    /**
     * @Description: 用来多个动作执行完成后，恢复到初始化状态
     */
    float mLocalScale;

    /**
     * @Description: 用来 配合 中间的指针图显示
     */
    float mPointerLengthCoefficient;

    /**
     * @Description: 用来 配合 中间的射线图显示
     */
    float mRayCoefficient;

    /**
     * @Description: 所有的动画集合
     */
    AnimatorSet mRichAnimator;

    /**
     * @Description: 旋转动画集合
     */
    AnimatorSet mSimpleAnimator;

    private Paint mOutsidePaint = new Paint();

    private final Paint[] mSectorPaint = new Paint[] {
            new Paint(), new Paint()
    };

    private final Paint mPointerPaint = new Paint();

    private final Paint mRayPaint = new Paint();

    private Paint mDefaultPaint = new Paint();

    private Paint mLightPaint = new Paint();

    private final RectF mInnerRect = new RectF();

    private PointF mStartPoint = new PointF();

    private PointF mEndPoint = new PointF();

    private Path mPointerPath = new Path();

    /**
     * Absolute view coordinates of the twelve lights, filled in onMeasure; unlike the other
     * shapes, the lights are not drawn on a canvas translated to the center.
     */
    private PointF[] mLightPos = new PointF[LIGHT_COUNT];

    /**
     * The two colors alternate around the ring, and mBlink shifts which light gets which color.
     */
    private int[] mLightColor = new int[] {
            0xFFF9B25F, 0xFFFFFF9A
    };

    /**
     * Tip length currently baked into mPointerPath; drawPointer compares against it to decide
     * whether to rebuild the path.
     */
    private float mPointerLength;

    private int mPointerRadius;

    private int mCenterOutsideRadius;

    /**
     * Delay in ms before a repeat. A value of 0 or less makes ShowCycleListener terminate instead
     * of repeating.
     */
    long mPeriod;

    int mRepeatStyle;

    /**
     * Square drawing area inside the padding; its center is the wheel's center for every shape.
     */
    private final Rect mViewport = new Rect();

    /**
     * Both chains share this one listener, so both reach the same repeat-or-terminate decision
     * when they end.
     */
    private final AnimatorListenerAdapter mAnimatorListener = new ShowCycleListener(this);

    boolean mBlink = false;

    /**
     * A single shared instance, so removeCallbacks with this reference cancels the pending blink.
     */
    Runnable mLightRunnable = new BlinkRunnable(this);

    OnVisualShowListener mListener;

    public LotteryEntranceView(Context context) {
        super(context);
        initView();
    }

    public LotteryEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Sets up paints only; the geometry depends on the measured size and is computed in onMeasure.
     */
    private void initView() {

        mState.set(LotteryEntranceView.STOPPED);

        mDefaultPaint.setAntiAlias(true);
        mDefaultPaint.setDither(true);
        mDefaultPaint.setAntiAlias(true);
        mDefaultPaint.setColor(Color.WHITE);

        mOutsidePaint.setAntiAlias(true);
        mOutsidePaint.setDither(true);
        mOutsidePaint.setAntiAlias(true);
        mOutsidePaint.setColor(0xFFF36524);

        mSectorPaint[0].setAntiAlias(true);
        mSectorPaint[0].setDither(true);
        mSectorPaint[0].setAntiAlias(true);
        mSectorPaint[0].setStyle(Style.FILL);
        mSectorPaint[0].setColor(0xFFFFEF83);

        mSectorPaint[1].setAntiAlias(true);
        mSectorPaint[1].setDither(true);
        mSectorPaint[1].setAntiAlias(true);
        mSectorPaint[1].setStyle(Style.FILL);
        mSectorPaint[1].setColor(0xFFFFC75A);

        mPointerPaint.setAntiAlias(true);
        mPointerPaint.setDither(true);
        mPointerPaint.setAntiAlias(true);
        mPointerPaint.setColor(0xFFDB361B);

        mLightPaint.setAntiAlias(true);
        mLightPaint.setDither(true);
        mLightPaint.setAntiAlias(true);

        mRayPaint.setAntiAlias(true);
        mRayPaint.setDither(true);
        mRayPaint.setAntiAlias(true);
        mRayPaint.setStrokeWidth(5);
        mRayPaint.setColor(0xFFF9B25F);

    }

    private void initSector() {
        int innerCircleRadius = (int) (mRadius * INNER_CIRCLE_SCALE);
        mInnerRect.set(-innerCircleRadius, -innerCircleRadius,
                innerCircleRadius, innerCircleRadius);
    }

    private void initCenterPointer() {
        mPointerRadius = (int) (mRadius * CENTER_CIRCLE_SCALE);
        mCenterOutsideRadius = (int) (mRadius * CENTER_OUTSIDE_CIRCLE_SCALE);

        // The pointer's base corners sit on the pointer disc at 36 and 144 degrees. Because the
        // canvas y axis points down, both lie below the center, and drawPointer joins them to a
        // tip straight above it.
        float x = mPointerRadius * (float) Math.cos(SECTOR_RADIAN);
        float y = mPointerRadius * (float) Math.sin(SECTOR_RADIAN);
        mStartPoint.set(x, y);
        x = mPointerRadius * (float) Math.cos(4 * SECTOR_RADIAN);
        y = mPointerRadius * (float) Math.sin(4 * SECTOR_RADIAN);
        mEndPoint.set(x, y);
        // Resetting the cached length to -1 makes the next drawPointer call see a different length
        // and rebuild the path with the new corner points.
        mPointerLength = -1F;
    }

    private void initLightPos() {
        // Lights ride midway between the outer edge and the sector disc. With mRadius 200 the
        // orbit is (200 + 156) / 2 = 178, and each light sits 30 degrees after the previous one,
        // starting to the right of the center.
        float orbitRadius = (mRadius + mRadius * INNER_CIRCLE_SCALE) / 2;

        for (int index = 0; index < mLightPos.length; index++) {
            float x = mViewport.centerX()
                    + (orbitRadius * (float) Math.cos(2 * (float) Math.PI * index
                            / mLightPos.length));
            float y = mViewport.centerY()
                    + (orbitRadius * (float) Math.sin(2 * (float) Math.PI * index
                            / mLightPos.length));
            mLightPos[index] = new PointF(x, y);
        }
        // The light radius is 45% of half the ring width, e.g. (200 - 156) / 2 * 0.45 = 9.9 for
        // mRadius 200.
        mLightRadius = (mRadius - (mRadius * INNER_CIRCLE_SCALE)) / 2 * 0.45F;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int maxLayoutWidth = getMeasuredWidth();
        int maxLayoutHeight = getMeasuredHeight();

        // The view is forced square to the smaller measured side. For example, 400x300 with
        // padding 10 gives size 300, a viewport of (10,10)-(290,290) and mRadius 140.
        final int size = Math.min(maxLayoutWidth, maxLayoutHeight);

        mViewport.set(getPaddingLeft(), getPaddingTop(), size
                - getPaddingRight(), size - getPaddingBottom());
        mRadius = mViewport.width() / 2;

        setMeasuredDimension(size, size);

        // These run after mRadius and mViewport are set and must run again whenever those change,
        // since the draw methods only read the cached values.
        initSector();

        initCenterPointer();

        initLightPos();
    }

    /**
     * @Description: 外层金黄色圈
     * @param canvas
     */
    private void drawOutsideCircle(Canvas canvas) {
        // mLocalScale is 0 until the scale animator raises it or disableVisualShow sets it to 1,
        // so the scaled shapes have no size before then.
        if (isDraw(DrawModule.OUTSIDE)) {
            canvas.drawCircle(mViewport.centerX(), mViewport.centerY(), mRadius
                    * mLocalScale, mOutsidePaint);
        }
    }

    /**
     * @Description: 绘制中间扇区的背景
     * @param canvas
     */
    private void drawSector(Canvas canvas) {
        if (isDraw(DrawModule.SECTOR)) {
            canvas.save();
            canvas.translate(mViewport.centerX(), mViewport.centerY());
            // The base rotation is 234 degrees, plus one 36-degree step before the first arc, plus
            // the arc's own 18-degree start offset. This puts the first sector at 288 to 324
            // degrees plus the animated angle. Each later step rotates another 36 degrees, so the
            // ten sectors tile the circle with colors alternating by index parity.
            canvas.rotate(234F + mSectorConfig.angle);
            RectF rectF = new RectF();
            float width = mInnerRect.width() / 2 * mLocalScale;
            rectF.set(-width, -width, width, width);
            for (int index = 0; index < SECTOR_COUNT; index++) {
                canvas.rotate(SECTOR_ANGLE);
                canvas.drawArc(rectF, SECTOR_ANGLE / 2, SECTOR_ANGLE, true,
                        mSectorPaint[index % 2]);
            }
            canvas.restore();
        }
    }

    /**
     * @Description: 绘制中间指针背景
     * @param canvas
     */
    private void drawCenter(Canvas canvas) {
        if (isDraw(DrawModule.CENTER)) {
            canvas.drawCircle(mViewport.centerX(), mViewport.centerY(),
                    mCenterOutsideRadius * mLocalScale, mDefaultPaint);
            canvas.drawCircle(mViewport.centerX(), mViewport.centerY(),
                    mPointerRadius * mLocalScale, mPointerPaint);
        }
    }

    /**
     * @Description: 绘制中间指针
     * @param canvas
     */
    private void drawPointer(Canvas canvas) {
        if (isDraw(DrawModule.POINTER)) {
            canvas.save();
            canvas.translate(mViewport.centerX(), mViewport.centerY());
            canvas.rotate(mPointerConfig.angle);
            // The tip distance is 1.8 times the pointer disc radius times the length coefficient.
            // The path is rebuilt only when that distance changes, as on each frame of the grow
            // animation, and is reused while only the angle changes.
            float length = 1.8F * mPointerRadius * mPointerLengthCoefficient;
            if (length != mPointerLength) {
                mPointerPath.reset();
                mPointerPath.moveTo(mStartPoint.x, mStartPoint.y);
                mPointerPath.lineTo(0, -length);
                mPointerPath.lineTo(mEndPoint.x, mEndPoint.y);
                mPointerPath.close();
                mPointerLength = length;
            }
            canvas.drawPath(mPointerPath, mPointerPaint);
            canvas.restore();
        }
    }

    /**
     * @Description:
     *       绘制背景动画，光芒或彩灯
     * @param canvas
     */
    private void drawNeon(Canvas canvas) {
        if (isDraw(DrawModule.RAY)) {
            canvas.save();
            canvas.translate(mViewport.centerX(), mViewport.centerY());
            // Starting at -30 and rotating 30 before each line draws the twelve rays at 0, 30,
            // ..., 330 degrees.
            canvas.rotate(-30F);
            float coefficient = mRayCoefficient;
            // Each ray spans stopY to mRayCoefficient times R. At 0.5 it spans 0 to 0.5R, growing
            // out from the center. Past 0.7 the inner end chases the outer one: at 0.9, startY is
            // 0.1R, so the ray spans 0.8R to 0.9R, and at 1.0 it shrinks to a point at R.
            if (coefficient > 0.7F) {
                coefficient = 1F - coefficient;
            }
            float startY = mRadius * coefficient;
            float stopY = mRayCoefficient * mRadius - startY;
            if (stopY < 0) {
                stopY = 0F;
            }
            for (int index = 0; index < LIGHT_COUNT; index++) {
                canvas.rotate(30F);
                canvas.drawLine(0, stopY, 0, mRayCoefficient * mRadius,
                        mRayPaint);
            }
            canvas.restore();
        } else if (isDraw(DrawModule.LIGHT)) {
            int position = mBlink ? 1 : 0;
            for (int index = 0; index < LIGHT_COUNT; index++) {
                mLightPaint.setColor(mLightColor[(index + position)
                        % mLightColor.length]);
                canvas.drawCircle(mLightPos[index].x, mLightPos[index].y,
                        mLightRadius, mLightPaint);
            }
        }
    }

    private boolean isDraw(DrawModule module) {
        return mDrawModule.get(module.ordinal());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later parts paint over earlier ones, so the lights cover the outer ring and the pointer
        // covers the center disc. Exceptions are printed and swallowed so a failed frame does not
        // leave onDraw.
        super.onDraw(canvas);
        try {
            if (canvas != null) {
                drawOutsideCircle(canvas);
                drawSector(canvas);
                drawCenter(canvas);
                drawPointer(canvas);
                drawNeon(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When called from showInternal, mStyle is already STYLE_DIRECT_SHOW, so disableVisualShow
     * reports onStopped at once. Passing true sets that style first.
     */
    private void directShow(boolean bRepeat) {
        if (bRepeat) {
            mStyle = STYLE_DIRECT_SHOW;
        }
        disableVisualShow();
    }

    /**
     * Returns the wheel to its static picture. It cancels any running chain, sets scale and
     * pointer length to 1, clears RAY, sets every bit from LIGHT up to MAX, stops the blink chain
     * and redraws. The sector and pointer angles and the view's scaleX and scaleY keep whatever
     * the last update wrote.
     */
    final void disableVisualShow() {
        // While the state is STOPPING, any end callback that the cancels trigger makes
        // ShowCycleListener take the terminate branch rather than repeat.
        mState.set(LotteryEntranceView.STOPPING);
        if (mRichAnimator != null && mRichAnimator.isRunning()) {
            mRichAnimator.cancel();
        }
        if (mSimpleAnimator != null && mSimpleAnimator.isRunning()) {
            mSimpleAnimator.cancel();
        }
        mLocalScale = 1F;
        mPointerLengthCoefficient = 1F;
        mDrawModule.clear(DrawModule.RAY.ordinal());
        mDrawModule.set(DrawModule.LIGHT.ordinal(), DrawModule.MAX.ordinal(), true);
        invalidate();
        removeCallbacks(mLightRunnable);
        if (mStyle == STYLE_DIRECT_SHOW) {
            if (mListener != null) {
                mListener.onStopped();
            }
        }

        mState.set(LotteryEntranceView.STOPPED);
    }

    /**
     * Builds both chains once. The rich chain plays in sequence: ray and scale-up (1200 ms,
     * because the scale animator starts 200 ms in and runs 1000), pointer grow (800 ms), pointer
     * spin (3000 ms), then the hide set (500 ms delay plus 3000), about 8500 ms in all. The simple
     * chain is only the hide set.
     */
    final synchronized void ensureAnimatorInitialized() {
        if (!mVisualAnimatorInitialized) {
            // 扇区由射线出来
            ValueAnimator sectorRayAnimator = new ValueAnimator();
            sectorRayAnimator.setFloatValues(0.0F, 1.0F);
            sectorRayAnimator.setInterpolator(new LinearInterpolator());
            sectorRayAnimator.setDuration(500);
            sectorRayAnimator
                    .addUpdateListener(new RayUpdateListener(this));
            sectorRayAnimator.addListener(new RayVisibilityListener(this));

            ValueAnimator sectorRotationAnimator = new ValueAnimator();
            sectorRotationAnimator.setFloatValues(0.0F, 1.0F);
            sectorRotationAnimator
                    .setInterpolator(new AccelerateDecelerateInterpolator());
            sectorRotationAnimator.setDuration(1000);
            sectorRotationAnimator.setStartDelay(200);
            // This animator drives mLocalScale from 0 to 1, scaling up the ring, sectors and
            // center discs.
            sectorRotationAnimator
                    .addUpdateListener(new LocalScaleUpdateListener(this));

            AnimatorSet sectorAppearSet = new AnimatorSet();
            sectorAppearSet.play(sectorRayAnimator).with(
                    sectorRotationAnimator);

            // 指针出现动画
            ValueAnimator pointerAppearAnimator = new ValueAnimator();
            pointerAppearAnimator.setFloatValues(0.0F, 1.0F);
            pointerAppearAnimator.setInterpolator(new OvershootInterpolator(
                    0.8F));
            pointerAppearAnimator.setDuration(800);
            pointerAppearAnimator
                    .addUpdateListener(new PointerLengthUpdateListener(this));
            pointerAppearAnimator.addListener(new PointerAppearListener(this));

            // 指针旋转动画，持续3秒钟
            ValueAnimator pointerRotationAnimator = new ValueAnimator();
            pointerRotationAnimator.setFloatValues(0.0F, 1.0F);
            // The fraction first dips slightly below 0 and ends by going above 1, so the spin
            // winds back before turning and overshoots its final angle before settling.
            pointerRotationAnimator.setInterpolator(new AnticipateOvershootInterpolator(
                    0.8F));
            pointerRotationAnimator.setDuration(3000);
            pointerRotationAnimator
                    .addUpdateListener(new PointerSpinUpdateListener(this));

            ValueAnimator mViewZoomInOutAnimator = new ValueAnimator();
            // Scales the whole View from 1.1 down to 1.0 with a small overshoot past 1.0, through
            // setScaleX and setScaleY rather than mLocalScale.
            mViewZoomInOutAnimator.setFloatValues(1.1f, 1.0f);
            mViewZoomInOutAnimator.setInterpolator(new OvershootInterpolator(0.5f));
            mViewZoomInOutAnimator.setDuration(1500);
            mViewZoomInOutAnimator
                    .addUpdateListener(new ZoomUpdateListener(this));

            ValueAnimator mRotationAnimator = new ValueAnimator();
            mRotationAnimator.setFloatValues(0.0F, 1.0F);
            mRotationAnimator.setInterpolator(new AnticipateOvershootInterpolator(
                    0.8F));
            mRotationAnimator.setDuration(3000);
            mRotationAnimator.setStartDelay(500);
            mRotationAnimator
                    .addUpdateListener(new HideRotationUpdateListener(this));

            // 旋转消失动画，大约持续3秒钟
            AnimatorSet hideAnimatorSet = new AnimatorSet();
            hideAnimatorSet.play(mViewZoomInOutAnimator).with(mRotationAnimator);

            mSimpleAnimator = new AnimatorSet();
            // hideAnimatorSet is also the last step of mRichAnimator, so the same animator objects
            // belong to both chains.
            mSimpleAnimator.play(hideAnimatorSet);
            mSimpleAnimator.addListener(mAnimatorListener);

            mRichAnimator = new AnimatorSet();
            mRichAnimator.playSequentially(sectorAppearSet,
                    pointerAppearAnimator, pointerRotationAnimator,
                    hideAnimatorSet);
            mRichAnimator.addListener(mAnimatorListener);

            mVisualAnimatorInitialized = true;
        }
    }

    private void visualShow(int style) {
        ensureAnimatorInitialized();
        // A fresh wrapper set is built for each show; a style other than rich or simple leaves it
        // empty.
        AnimatorSet animatorSet = new AnimatorSet();
        switch (style) {
            case STYLE_RICH_SHOW:
                animatorSet.play(mRichAnimator);
                break;

            case STYLE_SIMPLE_SHOW:
                animatorSet.play(mSimpleAnimator);
                break;
        }
        animatorSet.start();
    }

    final void repeat() {
        // Waits mPeriod ms on the view's message queue, and the repeat then uses mRepeatStyle
        // rather than the first style.
        postDelayed(new RepeatRunnable(this), mPeriod);
    }

    final void terminate() {
        // Posted rather than run inline, so onStopped and the reset happen after the current
        // animator callback returns.
        post(new TerminateRunnable(this));
    }

    private void showInternal(int style, int repeatStyle, long period) {
        mStyle = style;
        mRepeatStyle = repeatStyle;
        mPeriod = period;
        if (mStyle == STYLE_DIRECT_SHOW) {
            directShow(false);
        } else {
            visualShow(mStyle);
        }
    }

    /**
     * 触发样式 {@link #STYLE_DIRECT_SHOW} 没有动画效果样式
     */
    public void show(int style) {
        // A repeat style of direct with period 0 means the single show plays and then terminates.
        show(style, STYLE_DIRECT_SHOW, 0);
    }

    /**
     * @Description: 业务中的实现摇奖
     * @param style
     *            {@link #STYLE_RICH_SHOW}、{@link #STYLE_SIMPLE_SHOW}、{@link #STYLE_DIRECT_SHOW} 三种样式
     * @param repeatStyle
     *            {@link #STYLE_RICH_SHOW}、{@link #STYLE_SIMPLE_SHOW}、{@link #STYLE_DIRECT_SHOW} 三种样式
     * @param period
     *            表示动画的周期
     */
    public void show(int style, int repeatStyle, long period) {
        // Only a STOPPED view starts a show; calls while a show is running or stopping are dropped
        // without notice.
        if (mState.compareAndSet(LotteryEntranceView.STOPPED,
                LotteryEntranceView.STARTED)) {
            showInternal(style, repeatStyle, period);
        }
    }

    public void stop() {
        disableVisualShow();
    }

    /**
     * A view that is STOPPING counts as not stopped.
     */
    public boolean isStopped() {
        return mState.get() == LotteryEntranceView.STOPPED;
    }

    public int getStyle() {
        return mStyle;
    }

    /**
     * @Description: 通知图片的状态
     * @param listener
     */
    public void setOnVisualShowListener(OnVisualShowListener listener) {
        mListener = listener;
    }

    /**
     * onStarted is posted each time a chain starts, so it arrives on every repeat as well.
     * onStopped comes from TerminateRunnable or, for the direct style, from disableVisualShow.
     */
    public abstract interface OnVisualShowListener {
        public abstract void onStarted();

        public abstract void onStopped();
    }

    /**
     * Toggles mBlink, redraws and reposts itself every 350 ms. The chain keeps running until
     * removeCallbacks removes it, which disableVisualShow, TerminateRunnable and
     * PointerAppearListener do.
     */
    static final class BlinkRunnable implements Runnable {
        final LotteryEntranceView view;

        BlinkRunnable(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        @Override
        public final void run() {
            view.mBlink = !view.mBlink;
            view.invalidate();
            view.postDelayed(view.mLightRunnable, LIGHT_REFRESH_FREQUENCY);
        }
    }

    /**
     * Over the fraction 0 to 1, the sectors turn 1080 degrees (three turns) and the pointer turns
     * -360 (one turn the other way). At 0.5 that is 540 and -180, truncated to whole degrees.
     */
    static final class HideRotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final LotteryEntranceView view;

        HideRotationUpdateListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueanimator) {
            float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
            view.mSectorConfig.angle = (int)(1080F * f);
            view.mPointerConfig.angle = (int)(-360F * f);
            view.invalidate();
        }
    }

    /**
     * Plays the chain for mRepeatStyle again inside a new wrapper set. A direct repeat style ends
     * the cycle through terminate instead, and a chain that does play will again reach
     * ShowCycleListener when it ends.
     */
    static final class RepeatRunnable implements Runnable {
        final LotteryEntranceView view;

        RepeatRunnable(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        @Override
        public final void run() {
            view.ensureAnimatorInitialized();
            AnimatorSet animatorset = new AnimatorSet();
            switch (view.mRepeatStyle) {
                case LotteryEntranceView.STYLE_RICH_SHOW:
                    animatorset.play(view.mRichAnimator);
                    break;

                case LotteryEntranceView.STYLE_SIMPLE_SHOW:
                    animatorset.play(view.mSimpleAnimator);
                    break;

                case LotteryEntranceView.STYLE_DIRECT_SHOW:
                    view.terminate();
                    return;
            }
            animatorset.start();
        }
    }

    /**
     * Reports onStopped, then stops the blink chain and resets through disableVisualShow. That
     * reset sets mState to STOPPED, so show can run again.
     */
    static final class TerminateRunnable implements Runnable {
        final LotteryEntranceView view;

        TerminateRunnable(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        @Override
        public final void run() {
            if (view.mListener != null)
                view.mListener.onStopped();
            view.removeCallbacks(view.mLightRunnable);
            view.disableVisualShow();
        }
    }

    static final class ShowCycleListener extends AnimatorListenerAdapter {
        final LotteryEntranceView view;

        ShowCycleListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        /**
         * Repeats only while the state is still STARTED, the repeat style is not direct and the
         * period is positive. For example, show(RICH, SIMPLE, 2000) plays the rich chain, then the
         * simple chain 2000 ms after each end, until stop changes the state.
         */
        @Override
        public final void onAnimationEnd(Animator animation) {
            // state 1 means started
            if (view.mState.get() != LotteryEntranceView.STARTED ||
                    view.mRepeatStyle == LotteryEntranceView.STYLE_DIRECT_SHOW ||
                    view.mPeriod <= 0L) {
                view.terminate();
            } else {
                view.repeat();
            }
        }

        @Override
        public final void onAnimationStart(Animator animation) {
            // Posted so the listener's code runs after the animator's start callback has returned.
            view.post(new NotifyStartedRunnable(this));
        }

        static final class NotifyStartedRunnable implements Runnable {
            final ShowCycleListener owner;

            NotifyStartedRunnable(ShowCycleListener showCycleListener) {
                owner = showCycleListener;
            }

            @Override
            public final void run() {
                if (owner.view.mListener != null)
                    owner.view.mListener.onStarted();
            }
        }
    }

    /**
     * Feeds the linear 0-to-1 ray fraction that drawNeon traces.
     */
    static final class RayUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
        final LotteryEntranceView view;

        RayUpdateListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        public final void onAnimationUpdate(ValueAnimator valueanimator) {
            view.mRayCoefficient = ((Float)valueanimator.getAnimatedValue()).floatValue();
            view.invalidate();
        }
    }

    /**
     * Rays show only while the ray animator runs. Its start sets every bit from RAY up to MAX and
     * hides the pointer, and its end clears RAY so drawNeon falls back to the lights.
     */
    static final class RayVisibilityListener extends AnimatorListenerAdapter {
        final LotteryEntranceView view;

        RayVisibilityListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        public final void onAnimationEnd(Animator animator) {
            view.mDrawModule.clear(DrawModule.RAY.ordinal());
        }

        public final void onAnimationStart(Animator animator) {
            view.mDrawModule.set(DrawModule.RAY.ordinal(), DrawModule.MAX.ordinal(), true);
            view.mDrawModule.clear(DrawModule.POINTER.ordinal());
        }
    }

    static final class LocalScaleUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
        final LotteryEntranceView view;

        LocalScaleUpdateListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        public final void onAnimationUpdate(ValueAnimator valueanimator) {
            view.mLocalScale = ((Float)valueanimator.getAnimatedValue()).floatValue();
            view.invalidate();
        }
    }

    /**
     * The overshoot interpolator pushes the coefficient above 1 before it settles, so the tip
     * pokes past its final length.
     */
    static final class PointerLengthUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
        final LotteryEntranceView view;

        PointerLengthUpdateListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        public final void onAnimationUpdate(ValueAnimator valueanimator) {
            view.mPointerLengthCoefficient = ((Float)valueanimator.getAnimatedValue()).floatValue();
            view.invalidate();
        }
    }

    /**
     * Reveals the pointer and starts the blink chain, removing any pending blink first so only one
     * self-reposting chain exists.
     */
    static final class PointerAppearListener extends AnimatorListenerAdapter {
        final LotteryEntranceView view;

        PointerAppearListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        @Override
        public final void onAnimationStart(Animator animation) {
            view.mDrawModule.set(DrawModule.POINTER.ordinal());
            view.removeCallbacks(view.mLightRunnable);
            view.postDelayed(view.mLightRunnable, LIGHT_REFRESH_FREQUENCY);
        }
    }

    /**
     * Uses the same angle mapping as HideRotationUpdateListener. The spin ends at 1080 and -360,
     * which are whole turns, matching where fraction 0 of the hide step puts the wheel, so the
     * hand-off shows no jump.
     */
    static final class PointerSpinUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
        final LotteryEntranceView view;

        PointerSpinUpdateListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        public final void onAnimationUpdate(ValueAnimator valueanimator) {
            float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
            view.mSectorConfig.angle = (int)(1080F * f);
            view.mPointerConfig.angle = (int)(-360F * f);
            view.invalidate();
        }
    }

    /**
     * Scales the whole View around its pivot, separately from mLocalScale, which scales the shapes
     * inside the canvas.
     */
    static final class ZoomUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
        final LotteryEntranceView view;

        ZoomUpdateListener(LotteryEntranceView lotteryentranceview) {
            view = lotteryentranceview;
        }

        public final void onAnimationUpdate(ValueAnimator valueanimator) {
            float f = ((Float)valueanimator.getAnimatedValue()).floatValue();
            view.setScaleX(f);
            view.setScaleY(f);
            view.invalidate();
        }
    }
}
