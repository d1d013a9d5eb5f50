package com.gallevio.imagelib.camera;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;

public final class SpecialDevices {
	
	/**
	 * Matched exactly, case-sensitive, against Build.MODEL.
	 */
	private static final HashSet<String> MODELS = new HashSet<>(Arrays.asList("Lenovo A5000"));
	
	/**
	 * @return true if the current device model is in the special device list.
	 */
	public static boolean isSpecialDevice() {
		return MODELS.contains(Build.MODEL);
	}

}
