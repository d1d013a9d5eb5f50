package com.gallevio.imagelib.camera;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer listener (type 1) that updates the shared OrientationSensor.orientation.
 */
final class CameraFeatureSwitch$1 implements SensorEventListener {
	final OrientationSensor manager;
	CameraFeatureSwitch$1(OrientationSensor paramOrientationSensor) {
		manager= paramOrientationSensor;
	}

	@Override
	public final void onAccuracyChanged(Sensor paramSensor, int paramInt) {
	}

	@Override
	public final void onSensorChanged(SensorEvent paramSensorEvent) {
		Sensor localSensor = paramSensorEvent.sensor;
		if (localSensor.getType() == 1) {
			float f1 = paramSensorEvent.values[0];
			float f2 = paramSensorEvent.values[1];
			float[] arrayOfFloat = paramSensorEvent.values;
			// Below 3 m/s² on both axes, e.g. lying flat, the previous orientation is kept. The
			// larger axis decides: +x Deg0, -x Deg180, +y Deg90, -y Deg270. Ties go to y.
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
