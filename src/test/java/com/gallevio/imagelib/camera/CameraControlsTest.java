package com.gallevio.imagelib.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderClient;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.baselib.provider.ConfigStore;
import com.gallevio.baselib.provider.PGConfigProvider;
import com.gallevio.baselib.view.CommonCircleProgressBarView;
import com.gallevio.imagelib.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The camera screen's timers, orientation tracking and slider, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startTheStoreOfThisProcess() throws Exception {
        Field instance = ConfigStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ContentProviderClient client = app.getContentResolver()
                .acquireContentProviderClient(PGConfigProvider.CONTENT_URI);
        client.getLocalContentProvider().onCreate();
        client.release();
    }

    @Test
    public void theThreeSecondSelfTimerTicksEverySecondThenFinishesAndStopCancelsIt() {
        AppConfig.putInt("camera_shutter_timer_state", 1);
        List<String> calls = new ArrayList<>();
        SelfTimer timer = new SelfTimer(app, new SelfTimerCallback() {
            @Override
            public void onStart(long timerLength) {
                calls.add("start " + timerLength);
            }

            @Override
            public void onTick(long timerLength) {
                calls.add("tick " + timerLength);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });

        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(List.of("start 3000", "tick 3000", "tick 2000", "tick 1000"), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("start 3000", "tick 3000", "tick 2000", "tick 1000", "tick 0", "finish"), calls);
        assertFalse(timer.isRunning());

        calls.clear();
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        timer.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("start 3000", "tick 3000", "tick 2000", "cancel"), calls);
        assertEquals(SelfTimerMode.SELF_TIMER_10_SECS, timer.nextMode());
        assertEquals(SelfTimerMode.SELF_TIMER_DISABLED, timer.nextMode());
    }

    @Test
    public void theAccelerometerTurnsTheRotationCodeAndAWeakPullKeepsIt() {
        SensorManager sensorManager = (SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        OrientationSensor sensor = new OrientationSensor(app);
        sensor.start();

        send(sensorManager, accelerometer, 0f, 9f);
        assertEquals(1, OrientationSensor.getRotationCode());
        send(sensorManager, accelerometer, 9f, 0f);
        assertEquals(4, OrientationSensor.getRotationCode());
        send(sensorManager, accelerometer, 2f, -2f);
        assertEquals(4, OrientationSensor.getRotationCode());
        send(sensorManager, accelerometer, 1f, -9f);
        assertEquals(3, OrientationSensor.getRotationCode());
        send(sensorManager, accelerometer, -9f, 1f);
        assertEquals(2, OrientationSensor.getRotationCode());

        sensor.stop();
        send(sensorManager, accelerometer, 9f, 0f);
        assertEquals(2, OrientationSensor.getRotationCode());
    }

    private static void send(SensorManager sensorManager, Sensor sensor, float x, float y) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[] {x, y, 9.8f}).build());
    }

    @Test
    public void theRecordingRingShowsTheShareOfTheUnpaidLimitAndStopsPastIt() throws Exception {
        ProgressTimer timer = new ProgressTimer();
        List<Long> ticks = new ArrayList<>();
        boolean[] finished = {false};
        timer.setListener(new TimerCallback() {
            @Override
            public void onTick(long elapsed) {
                ticks.add(elapsed);
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        CameraCircleProgressBarView shutter = new CameraCircleProgressBarView(app);
        shutter.setController(timer);
        shutter.layout(0, 0, 200, 200);
        CommonCircleProgressBarView ring = shutter.findViewById(R.id.circle_progress_bar);
        shutter.setText(android.R.string.ok);
        assertEquals(app.getString(android.R.string.ok),
                ((TextView) shutter.findViewById(R.id.circle_progress_bar_icon)).getText().toString());

        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        draw(shutter);
        assertEquals(50f, ringProgress(ring), 0.01f);
        assertEquals(List.of(15000L), ticks);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        draw(shutter);
        assertTrue(finished[0]);
        assertTrue(timer.isFinished());
        assertEquals(100f, ringProgress(ring), 0.01f);
    }

    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    private static float ringProgress(CommonCircleProgressBarView ring) throws ReflectiveOperationException {
        Field progress = CommonCircleProgressBarView.class.getDeclaredField("progress");
        progress.setAccessible(true);
        return progress.getFloat(ring);
    }

    @Test
    public void theSliderReportsBiasedValuesAndHidesItsTipWhenLetGo() {
        SeekBarView slider = new SeekBarView(app);
        List<String> calls = new ArrayList<>();
        slider.setSeekBarInferface(new ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                calls.add("progress " + progress);
            }

            @Override
            public void onStartTracking(SeekBar seekbar) {
                calls.add("released");
            }
        });
        slider.setSeekBarBias(-50);
        slider.setSeekBarProgress(0);

        SeekBar bar = slider.findViewById(R.id.gallevio_imagelib_seek_bar);
        assertEquals(50, bar.getProgress());
        assertEquals(50, slider.getSeekBarProgress());
        TextView tip = slider.findViewById(R.id.seekbar_text_tip);
        assertEquals("0", tip.getText().toString());

        View info = slider.findViewById(R.id.seekbar_info_area);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        assertEquals(View.VISIBLE, info.getVisibility());
        bar.setProgress(80);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(List.of("progress 0", "progress 30", "released"), calls);
        assertEquals("30", tip.getText().toString());
    }

    @Test
    public void theDeviceListsMatchWholeModelNames() {
        ShadowBuild.setModel("GT-I9500");
        assertTrue(ExcludedDevices.isExcludedDevice());
        ShadowBuild.setModel("GT-I9500 ");
        assertFalse(ExcludedDevices.isExcludedDevice());
        ShadowBuild.setModel("Lenovo A5000");
        assertTrue(CameraManager.getInstance().needsDelay());
    }
}
