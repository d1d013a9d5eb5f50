/*
 * Frame layout used as an on-screen sticker: it stacks a main view supplied by a subclass, a
 * border view, a bottom-right scale handle and a top-left cancel icon, and moves, resizes and
 * rotates itself from touch input. One touch listener serves both the sticker and the scale handle
 * and tells them apart by tag. Dragging the sticker shifts its x and y by raw-coordinate deltas.
 * Dragging the handle grows or shrinks the layout params and rotates the sticker around a centre
 * computed at touch-down. Touch handling is off while the scale handle is hidden, which
 * setEditable controls.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alterel.common.utils.DimenUtils;
import com.gallevio.baselib.R;

import comroidapp.baselib.util.DebugLog;

public abstract class StickerView extends FrameLayout {

    private BorderView borderView;

    /**
     * Bottom-right handle. Its visibility also gates all touch handling in touchListener.
     */
    ImageView scaleHandle;

    private ImageView cancelButton;

    StickerActionListener stickerActionListener;

    /**
     * init reads this during construction, before any setter can run, so the child views built
     * there follow the initial false value. Later changes only affect where ACTION_UP on the
     * handle places it.
     */
    boolean circleBorder = false;

    /**
     * Previous raw screen position during a scale-handle drag, updated after each move so every
     * step scales by the change since the previous event.
     */
    float lastRawX = -1;

    float lastRawY = -1;

    /**
     * Raw position of the previous drag event on the sticker body, reset after each move so
     * offsets don't add up twice.
     */
    float downRawX = -1;

    float downRawY = -1;

    boolean rotatable = true;

    /**
     * Size in dp of the initial square. Half of it, converted to pixels, is also a shrink limit.
     */
    protected int defaultSize = 120;

    /**
     * Sticker centre in raw screen coordinates, so it can be compared with getRawX and getRawY. It
     * is this view's x plus its parent's x plus half its width; for y the status bar height is
     * added too.
     */
    double centerX;

    double centerY;

    double statusBarHeight;

    /**
     * Sticker rotation when a gesture began. Rotation during a handle drag is always set relative
     * to it.
     */
    float startRotation = 0;

    /**
     * Angle in degrees from the centre to the finger at handle touch-down.
     */
    double scaleStartAngle = 0;

    /**
     * Set when a second pointer goes down and cleared on ACTION_UP. While it is set, one-finger
     * moves do not drag.
     */
    boolean multiTouch = false;

    float initialPinchAngle;

    double firstPointerAngle;

    double secondPointerAngle;

    /**
     * Pixel bounds from 250 dp and 50 dp. Growth stops once the width reaches maxWidth, and
     * shrinking stops once it falls to minWidth.
     */
    int maxWidth;

    int minWidth;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setStickerActionListener(StickerActionListener listener) {
        stickerActionListener = listener;
    }

    private void init(Context context) {

        borderView = new BorderView(this, context);
        scaleHandle = new ImageView(context);

        // These tag strings are how touchListener tells the sticker from the scale handle;
        // renaming one here without the matching check there stops that branch from running.
        setTag("DraggableViewGroup");
        borderView.setTag("iv_border");
        scaleHandle.setTag("iv_scale");

        // The initial square is 120 dp, centred in the parent.
        int width = DimenUtils.dp2px(context, defaultSize);
        maxWidth = DimenUtils.dp2px(context, 250.0F);
        minWidth = DimenUtils.dp2px(context, 50.0F);

        LayoutParams layoutParams = new LayoutParams(
                width, width);
        layoutParams.gravity = Gravity.CENTER;

        LayoutParams layoutParamsBase = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        LayoutParams layoutParamsBorder = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        int scaleWH = DimenUtils.dp2px(context, 40.0F);
        LayoutParams layoutScale = new LayoutParams(scaleWH, scaleWH);
        layoutScale.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        setLayoutParams(layoutParams);

        // Child order sets drawing order: main view at the bottom, then border, then scale handle,
        // with the cancel icon on top.
        if (!circleBorder) {
            addView(getMainView(), layoutParamsBase);
        }

        addView(borderView, layoutParamsBorder);
        addView(scaleHandle, layoutScale);

        if (!circleBorder) {

            scaleHandle.setScaleType(ImageView.ScaleType.CENTER);
            scaleHandle.setImageResource(R.drawable.ic_breast_scale);

            //初始化cancelButton
            cancelButton = new ImageView(context);
            // The cancel icon size uses dpToPx, so 30 dp is 90 px at 480 dpi.
            LayoutParams buttonScale = new LayoutParams(dpToPx(30, getContext()), dpToPx(30, getContext()));
            buttonScale.gravity = Gravity.TOP | Gravity.LEFT;

            cancelButton.setImageResource(R.drawable.icon_cancel_r);
            addView(cancelButton, buttonScale);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        //给控件设置rawTouch
        setOnTouchListener(touchListener);
        scaleHandle.setOnTouchListener(touchListener);

        // Looks up the platform status bar height by resource name; it is 0 when no such resource
        // exists, and centreY then leaves it out.
        int resourceStatusBarId = getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        statusBarHeight = resourceStatusBarId > 0
                ? getResources().getDimensionPixelSize(resourceStatusBarId)
                : 0;
    }

    /**
     * Called from init inside the superclass constructor, before subclass field initializers run,
     * so implementations should create their view on demand rather than rely on their own
     * initialized fields.
     */
    protected abstract View getMainView();

    /**
     * 给scale的 图片设置为圆的.
     */
    public void setCircleBorder(boolean circleBorder) {
        this.circleBorder = circleBorder;
    }

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // A hidden handle means the sticker is not editable, and returning false lets the
            // touch reach other views.
            if (StickerView.this.scaleHandle.getVisibility() != View.VISIBLE) {
                return false;
            }

            //点击整个view
            if (v.getTag().equals("DraggableViewGroup")) {

                DebugLog.log("ACTION_POINTER " + event.getPointerCount());

                // getAction keeps the pointer-index bits, so the pointer-down cases match full
                // values: ACTION_POINTER_DOWN for index 0 and ACTION_POINTER_2_DOWN for index 1.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        if (stickerActionListener != null) {
                            StickerView.this.toString();
                        }
                        // Starts the drag from the finger's raw screen position, which stays valid
                        // while the view itself moves.
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (event.getPointerCount() == 1 && !multiTouch) {
                            // Adds the finger's raw movement since the previous event to the
                            // view's position; moving from raw x 200 to 215 shifts x by 15.
                            float offsetX = event.getRawX() - downRawX;
                            float offsetY = event.getRawY() - downRawY;
                            StickerView.this.setX(offsetX + StickerView.this.getX());
                            StickerView.this.setY(offsetY + StickerView.this.getY());
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            StickerView.this.requestLayout();
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        // Clearing this here lets the next one-finger gesture drag again.
                        multiTouch = false;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_2_DOWN:
                        DebugLog.log("sticker view pointer down");
                        // Same centre computation as the handle's ACTION_DOWN, redone at each
                        // second-pointer press.
                        centerX = StickerView.this.getX()
                                + ((View) StickerView.this.getParent()).getX()
                                + StickerView.this.getWidth() / 2.0f;
                        centerY = StickerView.this.getY()
                                + ((View) StickerView.this.getParent()).getY()
                                + statusBarHeight
                                + StickerView.this.getHeight() / 2.0f;
                        startRotation = StickerView.this.getRotation();
                        // Degrees of pointers 0 and 1 around centreX and centreY, from atan2 of
                        // each pointer's getX and getY offsets.
                        firstPointerAngle = Math.atan2(event.getY(0) - centerY, event.getX(0) - centerX) * 180.0 / Math.PI;
                        secondPointerAngle = Math.atan2(event.getY(1) - centerY, event.getX(1) - centerX) * 180.0 / Math.PI;
                        // computeDegree gives the direction of the line between the two pointers,
                        // from 0 to 360.
                        float angle = computeDegree(event, 0, 1);
                        initialPinchAngle = angle;
                        multiTouch = true;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        DebugLog.log("sticker view pointer up");
                        break;

                }
            } else if (v.getTag().equals("iv_scale")) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Seeds the previous position so the first move has deltas to work from.
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        centerX = StickerView.this.getX()
                                + ((View) StickerView.this.getParent()).getX()
                                + StickerView.this.getWidth() / 2.0f;

                        centerY = StickerView.this.getY()
                                + ((View) StickerView.this.getParent()).getY()
                                + statusBarHeight
                                + StickerView.this.getHeight() / 2.0f;

                        startRotation = StickerView.this.getRotation();
                        // atan2 yields -180 to 180 degrees; a finger 100 px right of and 100 px
                        // below the centre gives 45.
                        scaleStartAngle = Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX) * 180.0 / Math.PI;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {

                        // Angle between the finger's direction of travel and the line from the
                        // centre to its previous position, in degrees from the absolute difference
                        // of two atan2 values. A value near 0 or 180 means the finger moves mostly
                        // along that line rather than around it.
                        double deltaAngleSinceLastMove =
                                Math.abs(Math.atan2(event.getRawY() - lastRawY, event.getRawX() - lastRawX)
                                                - Math.atan2(lastRawY - centerY, lastRawX - centerX))
                                        * 180 / Math.PI;

                        // Comparing the distances from the centre before and after this event
                        // decides between growing and shrinking.
                        double oldDistance = Math.sqrt(Math.pow((lastRawY - centerY), 2) + Math.pow((lastRawX - centerX), 2));
                        double newDistance = Math.sqrt(Math.pow((event.getRawY() - centerY), 2) + Math.pow((event.getRawX() - centerX), 2));

                        int defaultSizePixel = dpToPx(defaultSize, getContext());

                        // Grows when the finger moves away from the centre and, if rotatable,
                        // travels within 25 degrees of the radial line. With centre (500,800),
                        // previous (600,900) and now (610,912), the distance rises and the travel
                        // angle of 50.2 against the radial 45 gives 5.2, so the sticker grows by
                        // max(10,12) = 12 px each way.
                        if (newDistance > oldDistance &&
                                (!rotatable || deltaAngleSinceLastMove < 25 ||
                                        Math.abs(deltaAngleSinceLastMove - 180) < 25)) {

                            if (getWidth() < maxWidth) {

                                double scaleBy = Math.max(
                                        Math.abs(event.getRawX() - lastRawX),
                                        Math.abs(event.getRawY() - lastRawY)
                                );
                                scaleBy = Math.round(scaleBy);

                                ViewGroup.LayoutParams params = StickerView.this.getLayoutParams();
                                // Layout params are edited in place; the requestLayout after the
                                // branches applies them.
                                params.width += scaleBy;
                                params.height += scaleBy;
                            }

                        } else if ((!rotatable || (
                                newDistance < oldDistance && (deltaAngleSinceLastMove < 25 || Math.abs(deltaAngleSinceLastMove - 180) < 25)
                                        && StickerView.this.getLayoutParams().width > defaultSizePixel / 2
                                        && StickerView.this.getLayoutParams().height > defaultSizePixel / 2))
                                && getWidth() > minWidth) {

                            // Reached when not rotatable and the distance did not increase, or
                            // when the finger moves inward along the radial line while both layout
                            // sizes exceed half the default size in pixels. In both cases it runs
                            // only while the width is above minWidth, and it shrinks by the same
                            // max-delta rule used for growth.
                            double scaleBy = Math.max(
                                    Math.abs(event.getRawX() - lastRawX),
                                    Math.abs(event.getRawY() - lastRawY)
                            );
                            scaleBy = Math.round(scaleBy);
                            ViewGroup.LayoutParams params = StickerView.this.getLayoutParams();
                            params.width -= scaleBy;
                            params.height -= scaleBy;
                        }
                        // get rotation to implement rotation
                        if (rotatable) {
                            // Rotation follows the finger's angle around the centre since
                            // touch-down: 45 degrees at down and 90 now turns the sticker 45
                            // degrees past startRotation, independent of any scaling in this step.
                            double scaleCurrentAngle = Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX) * 180.0 / Math.PI;
                            double angle = scaleCurrentAngle - scaleStartAngle;
                            setRotation((float) angle + startRotation);

                        }
                        // Saved after use so the next event measures only its own movement.
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        StickerView.this.postInvalidate();
                        StickerView.this.requestLayout();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (circleBorder) {
                            // With a circle border the handle is placed from the current width.
                            // Width 400, a main view 400 wide and a handle 100 wide give offSet
                            // 180 and x = y = 129.6 + 150 + 200 = 479.6.
                            int offSet = (int) (0.9 * getWidth() / 2.0);
                            scaleHandle.setX((float) (offSet * 0.72) + (getMainView().getWidth() / 2.0f - scaleHandle.getWidth() / 2.0f) + getWidth() / 2);
                            scaleHandle.setY((float) (offSet * 0.72) + (getMainView().getWidth() / 2.0f - scaleHandle.getWidth() / 2.0f) + getWidth() / 2);
                        }
                    }
                }
            }
            // Consumes every event from both views while the handle is visible, including actions
            // no case handles.
            return true;
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    static int dpToPx(float input, Context context) {
        // Scales by densityDpi over the 160 dpi baseline and truncates: 30 dp at 480 dpi is 90 px.
        float dpi = (float) context.getResources().getDisplayMetrics().densityDpi;
        return (int) (input * (dpi / 160.0f));
    }

    //旋转aciton
    private float computeDegree(MotionEvent event, int firstPointer, int secondPointer) {

        // Returns the direction of the vector from the second pointer to the first in degrees,
        // folded into 0 to 360 by quadrant after taking asin of its x share. The coordinates are
        // truncated to whole pixels first.
        PointF point1 = new PointF((int) event.getX(firstPointer), (int) event.getY(firstPointer));
        PointF point2 = new PointF((int) event.getX(secondPointer), (int) event.getY(secondPointer));
        float offsetX = (point1.x - point2.x);

        float offsetY = point1.y - point2.y;

        double division = offsetX / Math.sqrt(offsetX * offsetX + offsetY * offsetY);

        // Clamping keeps asin in its domain when rounding pushes the ratio just past ±1. If both
        // pointers share a pixel the ratio is 0/0; NaN passes these checks and the result is NaN.
        if (division > 1.0) {
            division = 1.0;
            DebugLog.log("computeDegree 0");
        } else if (division < -1.0) {
            DebugLog.log("computeDegree 1");
            division = -1.0;
        }
        double degree = Math.asin(division);

        float newDegree = (float) (degree * 180.0 / Math.PI);

        // Quadrants map as x≥0,y≤0 to 270–360; x≤0,y≤0 to 0–90; x≤0,y≥0 to 90–180; and x≥0,y≥0 to
        // 180–270. Offsets (100, -100) give asin 45 and a result of 315.
        if (offsetX >= 0 && offsetY <= 0) {
            newDegree = 360.0f - newDegree;
            DebugLog.log("computeDegree 2");
        } else if (offsetX <= 0 && offsetY <= 0) {
            newDegree = (-newDegree);
            DebugLog.log("computeDegree 3");
        } else if (offsetX <= 0 && offsetY >= 0) {
            newDegree = 180.0f + newDegree;
            DebugLog.log("computeDegree 4");
        } else if (offsetX >= 0 && offsetY >= 0) {
            newDegree = 180.0f + newDegree;
            DebugLog.log("computeDegree 5");
        }
        return newDegree;
    }

    /**
     * When false, handle drags no longer rotate the sticker, and the scale rules in the move
     * branch loosen.
     */
    public void setRotatable(boolean rotatable) {
        this.rotatable = rotatable;
    }

    public void setEditable(boolean editable) {
        if (scaleHandle == null || borderView == null) {
            return;
        }
        // Hiding the handle also makes the touch listener ignore input, so a non-editable sticker
        // cannot be moved or resized.
        if (editable) {
            scaleHandle.setVisibility(View.VISIBLE);
            borderView.setVisibility(View.VISIBLE);
            if (cancelButton != null) {
                cancelButton.setVisibility(View.VISIBLE);
            }
        } else {
            scaleHandle.setVisibility(View.GONE);
            borderView.setVisibility(View.GONE);
            if (cancelButton != null) {
                cancelButton.setVisibility(View.GONE);
            }

        }
    }

}
