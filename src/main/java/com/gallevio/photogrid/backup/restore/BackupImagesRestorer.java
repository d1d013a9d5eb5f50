/*
 * Converts a JSON array into a GridCell[] with Gson and stores it as the container's backup
 * images. It returns false for null input, or when the conversion throws before the setter is
 * reached.
 */
package com.gallevio.photogrid.backup.restore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.gallevio.photogrid.release.GridCell;
import com.gallevio.photogrid.release.ImageContainer;

public final class BackupImagesRestorer extends BaseRestorer
{
	public static boolean restoreBackupImages(JsonElement gsonLayout, Gson g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			GridCell[] images = g.fromJson(gsonLayout.getAsJsonArray(),GridCell[].class);
			imgContainer.setBackUpImages(images);
			restored = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
