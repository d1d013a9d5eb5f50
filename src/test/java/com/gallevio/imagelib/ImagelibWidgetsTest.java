package com.gallevio.imagelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallevio.imagelib.filter.FilterAdapter;
import com.gallevio.imagelib.filter.FilterCallback;
import com.gallevio.imagelib.filter.FilterGroupCatalog;
import com.gallevio.imagelib.filter.FilterPanelView;
import com.gallevio.imagelib.filter.FilterSelectListener;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.focus.CircleFocusMaskView;
import com.gallevio.imagelib.focus.FocusMaskBaseView;
import com.gallevio.imagelib.focus.FocusRegion;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;
import com.gallevio.imagelib.retouch.UndoSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import jp.co.cyberagent.android.gpuimage.GPUImageGuideFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/** imagelib's filter panel, retouch slider and focus mask, on the app's launcher. */
@RunWith(RobolectricTestRunner.class)
public class ImagelibWidgetsTest {

    private HomeActivity home;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void openTheLauncher() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void aTapOnAFilterReachesTheListenerAndItsSliderValueComesBack() {
        FilterGroupInfo pink = new FilterGroupCatalog(2).filterGroups[1];
        FilterPanelView panel = showPanel();
        panel.showFilterGroup(pink, 60);
        idle();
        SeekBar slider = (SeekBar) panel.findViewById(R.id.photocolor_seek_bar);
        assertEquals(7, rowsOf(panel).getChildCount());
        assertEquals("Peach", ((TextView) rowsOf(panel).getChildAt(2).findViewById(R.id.textFilter)).getText());
        assertFalse(slider.isShown());

        tapFilter(panel, 58);
        assertEquals("selected group 2, Peach at 2", calls.get(0));
        assertTrue(slider.isShown());
        assertEquals(60, slider.getProgress());
        drag(slider, slider.getWidth() / 4);
        int peach = slider.getProgress();

        tapFilter(panel, 59);
        assertEquals(60, slider.getProgress());
        tapFilter(panel, 58);
        assertEquals(peach, slider.getProgress());
        assertEquals(pink.getSelFilterInfo().getFilterId(), 58);
    }

    @Test
    public void aSliderDraggedBeforeAnyTapIsKeptForTheGroupsSelectedFilter() {
        FilterGroupInfo pink = new FilterGroupCatalog(2).filterGroups[1];
        pink.setSelFilterInfo(pink.getFilterInfoList().get(2));
        FilterPanelView panel = showPanel();
        panel.showFilterGroup(pink, 60);
        idle();
        SeekBar slider = (SeekBar) panel.findViewById(R.id.photocolor_seek_bar);
        drag(slider, slider.getWidth() / 4);
        int peach = slider.getProgress();

        tapFilter(panel, 59);
        tapFilter(panel, 58);
        assertEquals(peach, slider.getProgress());
    }

    @Test
    public void theChosenFilterAgainOrTheOriginalLeaveNoSliderAndBlackAndWhiteStartsAtFull() {
        FilterGroupInfo[] groups = new FilterGroupCatalog(2).filterGroups;
        FilterPanelView panel = showPanel();
        panel.showFilterGroup(groups[5], 60);
        idle();
        SeekBar slider = (SeekBar) panel.findViewById(R.id.photocolor_seek_bar);

        tapFilter(panel, 10);
        assertEquals(100, slider.getProgress());
        tapFilter(panel, 10);
        assertEquals(1, calls.size());
        tapFilter(panel, 0);
        assertFalse(slider.isShown());
        assertEquals("selected group 6, Original at 0", calls.get(1));
    }

    @Test
    public void theUndoSlidersDragUndoAndRedoSetTheSmoothing() {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        List<Float> eps = new ArrayList<>();
        GPUImageGuideFilter filter = new GPUImageGuideFilter() {
            @Override
            protected void setFloat(int location, float value) {
                eps.add(value);
            }
        };
        UndoSeekBar bar = new UndoSeekBar("Smooth", home, new GPUImageView(home), new TextView(home), filter, null, null);
        home.setContentView(bar, new ViewGroup.LayoutParams(600, 80));
        idle();

        drag(bar, 300);
        assertEquals(0.002f, eps.get(eps.size() - 1), 1e-6f);
        bar.undo();
        assertEquals(0f, eps.get(eps.size() - 1), 1e-6f);
        assertEquals(0, bar.getProgress());
        assertFalse(bar.canUndo());
        bar.redo();
        assertEquals(0.002f, eps.get(eps.size() - 1), 1e-6f);
        assertEquals(50, bar.getProgress());
        assertFalse(bar.canRedo());
    }

    @Test
    public void aTapCentresTheFocusCircleAndAPinchWidensIt() {
        List<FocusRegion> regions = new ArrayList<>();
        CircleFocusMaskView mask = new CircleFocusMaskView(home);
        mask.setFocusListener(new FocusMaskBaseView.FocusListener() {
            @Override
            public void onTouchDown() {
            }

            @Override
            public void onMaskHidden() {
            }

            @Override
            public void onFocusChanged(FocusRegion region) {
                regions.add(region);
            }
        });
        FrameLayout screen = new FrameLayout(home);
        View target = new View(home);
        screen.addView(target, new ViewGroup.LayoutParams(600, 800));
        screen.addView(mask, new ViewGroup.LayoutParams(600, 800));
        home.setContentView(screen);
        idle();
        mask.setTargetView(target);

        touch(mask, MotionEvent.ACTION_DOWN, new float[] {200, 300});
        touch(mask, MotionEvent.ACTION_UP, new float[] {200, 300});
        FocusRegion tapped = regions.get(0);
        assertEquals(200, tapped.getCenterX(), 0);
        assertEquals(300, tapped.getCenterY(), 0);
        assertEquals(mask.getCircleRadius(), tapped.getRadius(), 0);

        touch(mask, MotionEvent.ACTION_DOWN, new float[] {200, 300});
        touch(mask, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[] {200, 300, 400, 300});
        touch(mask, MotionEvent.ACTION_MOVE, new float[] {150, 300, 450, 300});
        touch(mask, MotionEvent.ACTION_MOVE, new float[] {100, 300, 500, 300});
        touch(mask, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[] {100, 300, 500, 300});
        touch(mask, MotionEvent.ACTION_UP, new float[] {100, 300});
        FocusRegion pinched = regions.get(regions.size() - 1);
        assertEquals(tapped.getRadius() * 400 / 300, pinched.getRadius(), 0.5f);
        assertEquals(200, pinched.getCenterX(), 0);
    }

    private FilterPanelView showPanel() {
        FilterPanelView panel = new FilterPanelView(home, new FilterCallback() {
            @Override
            public void onPanelClose() {
            }

            @Override
            public void onAlphaChanged() {
            }

            @Override
            public void onFilterChanged() {
            }

            @Override
            public FilterAdapter createAdapter(FilterGroupInfo group, Context context) {
                return new FilterAdapter(context, group);
            }
        });
        panel.setFilterSelectListener(new FilterSelectListener() {
            @Override
            public void onFilterChanged(int index, String filterName, FilterGroupInfo group) {
            }

            @Override
            public void onSeekBarHidden(boolean hidden) {
            }

            @Override
            public void onFilterSelected(FilterGroupInfo group, IFilterInfo filter, int position) {
                calls.add("selected group " + group.getId() + ", " + filter.getName(home) + " at " + position);
            }
        });
        home.setContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    /** The strip that holds the list's rows. */
    private static ViewGroup rowsOf(FilterPanelView panel) {
        View icon = panel.findViewWithTag(Integer.valueOf(0));
        return (ViewGroup) ((View) icon.getParent()).getParent();
    }

    /** Taps the row whose icon carries the filter id. */
    private static void tapFilter(FilterPanelView panel, int filterId) {
        ((View) panel.findViewWithTag(Integer.valueOf(filterId)).getParent()).performClick();
        idle();
    }

    /** Drags along the slider from its left end to x. */
    private static void drag(SeekBar slider, float x) {
        float y = slider.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, new float[] {0, y});
        touch(slider, MotionEvent.ACTION_MOVE, new float[] {x, y});
        touch(slider, MotionEvent.ACTION_UP, new float[] {x, y});
    }

    /** One touch event with a pointer at each x, y pair. */
    private static void touch(View view, int action, float[] xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
