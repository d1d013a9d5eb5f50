package com.alterel.lotterysdk.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import editor.collage.camera.photo.pic.loipo.HomeActivity;
import editor.collage.camera.photo.pic.loipo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LotteryEntranceViewTest {
    private final List<String> events = new ArrayList<>();

    private LotteryEntranceView attachedView() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LotteryEntranceView view = new LotteryEntranceView(home);
        ((ViewGroup) home.findViewById(R.id.home_entries)).addView(view, 200, 200);
        view.setOnVisualShowListener(new LotteryEntranceView.OnVisualShowListener() {
            @Override
            public void onStarted() {
                events.add("started");
            }

            @Override
            public void onStopped() {
                events.add("stopped");
            }
        });
        return view;
    }

    @Test
    public void directShowStopsAtOnceOnTheStaticFace() {
        LotteryEntranceView view = attachedView();
        view.show(LotteryEntranceView.STYLE_DIRECT_SHOW);
        assertEquals(List.of("stopped"), events);
        assertTrue(view.isStopped());
        // The static face: ring, sectors, centre, pointer and lights, no rays.
        assertFalse(view.mDrawModule.get(DrawModule.RAY.ordinal()));
        for (DrawModule part : new DrawModule[] {DrawModule.LIGHT, DrawModule.OUTSIDE,
                DrawModule.SECTOR, DrawModule.CENTER, DrawModule.POINTER}) {
            assertTrue(part.name(), view.mDrawModule.get(part.ordinal()));
        }
    }

    @Test
    public void richShowRunsItsSequenceThenStops() {
        LotteryEntranceView view = attachedView();
        view.show(LotteryEntranceView.STYLE_RICH_SHOW, LotteryEntranceView.STYLE_DIRECT_SHOW, 0);
        assertFalse(view.isStopped());
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(List.of("started", "stopped"), events);
        assertTrue(view.isStopped());
    }
}
