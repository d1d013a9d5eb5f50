/*
 * Converts a JSON array into a GridCell[] with Gson and sets it as the container's images.
 * ItemsRestorer reads these back through getImages and pairs them with items by index. Null input
 * or a failed conversion returns false without reaching the setter.
 */
package com.gallevio.photogrid.backup.restore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.gallevio.photogrid.release.GridCell;
import com.gallevio.photogrid.release.ImageContainer;

public final class ImagesRestorer extends BaseRestorer 
{
	public static boolean restoreImages(JsonElement gsonLayout, Gson g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			GridCell[] images = g.fromJson(gsonLayout.getAsJsonArray(),GridCell[].class);	
			imgContainer.setImages(images);
			restored = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
