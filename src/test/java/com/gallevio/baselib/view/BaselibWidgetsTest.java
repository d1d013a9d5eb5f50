package com.gallevio.baselib.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gallevio.baselib.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import editor.collage.camera.photo.pic.loipo.HomeActivity;

/** baselib's widgets, as a layout of the app makes them. */
@RunWith(RobolectricTestRunner.class)
public class BaselibWidgetsTest {

    private HomeActivity home;

    @Before
    public void openTheLauncher() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void aRatioFrameLayoutTakesItsHeightFromItsWidth() {
        RatioFrameLayout layout = new RatioFrameLayout(home, Robolectric.buildAttributeSet()
                .addAttribute(R.styleable.ImageRatioLayout[R.styleable.ImageRatioLayout_ratio], "1.5")
                .build());

        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(720, layout.getMeasuredHeight());
    }

    @Test
    public void tappingThePasswordFieldsEndIconShowsAndHidesTheText() {
        ShowPasswordEditText field = new ShowPasswordEditText(home,
                Robolectric.buildAttributeSet().build());
        home.setContentView(field, new ViewGroup.LayoutParams(600, 100));
        field.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        field.layout(0, 0, 600, 100);
        int variation = InputType.TYPE_MASK_VARIATION;
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType() & variation);

        tapIcon(field);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, field.getInputType() & variation);
        tapIcon(field);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType() & variation);
    }

    @Test
    public void draggingTheRangeSlidersLowThumbReportsTheNewRange() {
        List<String> calls = new ArrayList<>();
        MaterialRangeSlider slider = new MaterialRangeSlider(home);
        slider.setOnSeekBarChangeListener(new MaterialRangeSlider.OnSeekBarChangeListener() {
            @Override
            public int getDurationPerThumb() {
                return 1000;
            }

            @Override
            public float getPlayProgress() {
                return 0;
            }

            @Override
            public void onRangeInit(int lowX, int highX) {
                calls.add("init " + lowX + " " + highX);
            }

            @Override
            public void onRangeChanged(int lowProgress, int highProgress, int lowX, int highX) {
                calls.add("range " + lowProgress + " " + highProgress);
            }

            @Override
            public void onStartTrackingTouch() {
                calls.add("start");
            }

            @Override
            public void onStopTrackingTouch() {
                calls.add("stop");
            }

            @Override
            public void onThumbDragged(boolean lowThumb) {
            }
        });
        slider.setThumbState(30, false);
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        slider.layout(0, 0, 1080, slider.getMeasuredHeight());
        // 30 thumbs of 34 px fill 1020 px between 30 px margins.
        assertEquals(List.of("init 30 1050"), calls);

        touch(slider, MotionEvent.ACTION_DOWN, 30, 10);
        touch(slider, MotionEvent.ACTION_MOVE, 306, 10);
        touch(slider, MotionEvent.ACTION_UP, 306, 10);
        slider.draw(new Canvas(Bitmap.createBitmap(1080, slider.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888)));

        assertEquals(List.of("init 30 1050", "start", "stop", "range 27 100"), calls);
    }

    private static void tapIcon(ShowPasswordEditText field) {
        Drawable icon = field.getCompoundDrawables()[2];
        float x = field.getWidth() - field.getPaddingRight() - icon.getIntrinsicWidth() / 2f;
        float y = field.getHeight() - field.getPaddingBottom() - icon.getIntrinsicHeight() / 2f;
        touch(field, MotionEvent.ACTION_DOWN, x, y);
        touch(field, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
