/*
 * Turns the description and mask entries of the sticker selected in CameraState into paths inside
 * that sticker's folder under faceStickerDir. Each method returns an empty string when there is no
 * sticker, no resource or no entry.
 */
package com.gallevio.imagelib.resources.facesticker;

import android.text.TextUtils;

import com.gallevio.imagelib.camera.CameraState;

public final class StickerPathHelper {
	/**
	 * Get the description path of current sticker.
	 * 
	 * @return Description file path.
	 */
	public static String getDescriptionPath() {
		String filePath = "";
		if (CameraState.selectedSticker != null && CameraState.selectedSticker.getStickerResource() != null) {
			String description = CameraState.selectedSticker.getStickerResource().getDescription();
			if (!TextUtils.isEmpty(description)) {
				filePath = resolvePath(description);
			}
		}

		return filePath;
	}

	/**
	 * Get the mask path of current sticker.
	 * 
	 * @return Mask file path.
	 */
	public static String getMaskPath() {
		String filePath = "";
		if (CameraState.selectedSticker != null && CameraState.selectedSticker.getStickerResource() != null) {
			String mask = CameraState.selectedSticker.getStickerResource().getMask();
			if (!TextUtils.isEmpty(mask)) {
				filePath = resolvePath(mask);
			}
		}
		return filePath;
	}

	private static String resolvePath(String relativePath) {
		// Example: sticker id 7 and mask m.png give faceStickerDir + 7/m.png. Callers must check
		// selectedSticker for null first.
		return FaceStickerFiles.faceStickerDir + String.valueOf(CameraState.selectedSticker.getStickerId()) + "/" + relativePath;
	}

}
