/*
 * Tracks the device's rough orientation from the accelerometer in a static RotationDegree shared
 * by all instances, and turns it into a one-byte rotation code. start registers the listener and
 * resets orientation to Deg0, and stop unregisters it. The listening flag makes repeated start or
 * stop calls do nothing.
 */
package com.gallevio.imagelib.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class OrientationSensor {

	private SensorManager sensorManager = null;
	private boolean listening = false;
	static RotationDegree orientation;
	private SensorEventListener sensorListener = new AccelerometerListener(
			this);

	public OrientationSensor(Context context) {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		orientation = RotationDegree.Deg0;
	}

	public final void start() {
		if (!listening) {
			listening = true;
			orientation = RotationDegree.Deg0;
			sensorManager.registerListener(sensorListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public final void stop() {
		if (listening) {
			listening = false;
			sensorManager.unregisterListener(sensorListener);
		}
	}

	/**
	 * Deg0 gives 4, Deg180 gives 2 and Deg270 gives 3; Deg90, any other value and null give 1.
	 */
	public static byte getRotationCode() {
		int code = 1;
		if (orientation != null) {
			switch (orientation) {
				case Deg0:
					code = 4;
					break;
				case Deg180:
					code = 2;
					break;
				case Deg270:
					code = 3;
					break;
				default:
					break;
			}
		}
		return (byte) code;
	}

	static final class AccelerometerListener implements SensorEventListener {
		final OrientationSensor manager;
		AccelerometerListener(OrientationSensor paramOrientationSensor) {
			manager= paramOrientationSensor;
		}

		@Override
		public final void onAccuracyChanged(Sensor paramSensor, int paramInt) {
		}

		@Override
		public final void onSensorChanged(SensorEvent paramSensorEvent) {
			// Type 1 is Sensor.TYPE_ACCELEROMETER. If both x and y are within ±3, orientation
			// stays as it was; otherwise the larger axis decides. Example: x=8, y=2 gives Deg0,
			// and x=-1, y=-9 gives Deg270.
			if (paramSensorEvent.sensor.getType() == 1) {
				float f1 = paramSensorEvent.values[0];
				float f2 = paramSensorEvent.values[1];
				if ((Math.abs(f1) > 3.0F) || (Math.abs(f2) > 3.0F)) {
					if (Math.abs(f1) > Math.abs(f2)) {
						if (f1 > 0.0F)
							OrientationSensor.orientation = RotationDegree.Deg0;
						else
							OrientationSensor.orientation = RotationDegree.Deg180;
					} else {
						if (f2 > 0.0F)
							OrientationSensor.orientation = RotationDegree.Deg90;
						else
							OrientationSensor.orientation = RotationDegree.Deg270;
					}
				}
			}
		}
	}
}
