package com.gallevio.imagelib.camera;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;

public final class ExcludedDevices {
	
	/**
	 * Models are matched exactly, case-sensitive, against Build.MODEL.
	 */
	private static final HashSet<String> MODELS = new HashSet<>(Arrays.asList("ASUS_T00F", "GT-I9500", "XT1033"));
	
	/**
	 * @return true if the current device model is in the excluded device list.
	 */
	public static boolean isExcludedDevice() {
		// Only a whole-name match counts; no prefix or partial match is made.
		return MODELS.contains(Build.MODEL);
	}
}
