package com.gallevio.photogrid.backup.restore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gallevio.photogrid.common.AppState;

public final class ModeRestorer
{
    /**
     * Returns false and leaves the mode unchanged when the input is null, not a JsonObject, or unreadable.
     */
    public static boolean restoreMode(JsonElement gsonLayout)
    {
    	boolean restored = false;
		if(gsonLayout != null && (gsonLayout instanceof JsonObject)) {
			try {
				JsonObject layoutObj = gsonLayout.getAsJsonObject();
				AppState.mode = layoutObj.get("mode").getAsInt();
				restored = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return restored;
	}
}
