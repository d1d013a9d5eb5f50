/*
 * Restores the folder path from key "b" and the image count from key "a" of a JSON object. A
 * missing or null "b" sets the path to null. A missing "a" throws after the path is already set,
 * and the method then returns false.
 */
package com.gallevio.photogrid.backup.restore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gallevio.photogrid.backup.BackupStorage;
import com.gallevio.photogrid.release.ImageContainer;

public final class FolderRestorer extends BaseRestorer
{
	public static boolean restoreFolder(JsonElement gsonLayout, ImageContainer ic)
	{
		boolean restored = false;
		if(gsonLayout != null && (gsonLayout instanceof JsonObject)) {
			try {
				JsonObject layoutObj = gsonLayout.getAsJsonObject(); 
				ic.setFolderPath(BackupStorage.getJsonString(layoutObj.get("b")));
				ic.setImageCount((layoutObj.get("a")).getAsInt());
				restored = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return restored;
	}
}
