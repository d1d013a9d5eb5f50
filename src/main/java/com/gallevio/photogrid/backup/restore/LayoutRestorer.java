/*
 * Copies the layout settings of an ImageContainer from one JSON object, reading the keys in order
 * from "n" down to "a". These hold the points string, layout index, spacing, corner radius, scale,
 * proportion settings, grid mode, video fit flag, custom ratio, and the saved spacing and radius.
 * Every key except "d" is required. A missing key throws partway, leaves the earlier setters
 * applied, and the method returns false.
 */
package com.gallevio.photogrid.backup.restore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.gallevio.photogrid.release.ImageContainer;

public final class LayoutRestorer extends BaseRestorer 
{	
	public static boolean restoreLayout(JsonElement gsonLayout, Gson g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			JsonObject layoutObj = gsonLayout.getAsJsonObject();
			imgContainer.setPointsStrings((layoutObj.get("n")).getAsString());
			imgContainer.setLayoutIndex((layoutObj.get("m")).getAsInt());
			imgContainer.setInner_space((layoutObj.get("l")).getAsFloat());
			imgContainer.setOuter_space((layoutObj.get("k")).getAsFloat());
			imgContainer.setCorner_radious((layoutObj.get("j")).getAsFloat());
			imgContainer.setScale((layoutObj.get("i")).getAsFloat());
			imgContainer.setProportion((layoutObj.get("h")).getAsInt());
			imgContainer.setProportionMode((layoutObj.get("g")).getAsBoolean());
			imgContainer.setGridMode((layoutObj.get("f")).getAsInt());
			imgContainer.setFitVideoEdit((layoutObj.get("e")).getAsBoolean());
			// "d" is converted only when it is present and not a JsonNull. Otherwise the custom
			// ratio stays as it was.
			JsonElement incCustomRatio = layoutObj.get("d");
			if ((incCustomRatio != null) && !(incCustomRatio instanceof JsonNull)) {
				imgContainer.setCustomRatio(g.fromJson(incCustomRatio, float[].class));
			}
			// The saved values come from "c", "b" and "a", separately from the live values read
			// from "k", "l" and "j".
			imgContainer.setOuter_spaceSaved((layoutObj.get("c")).getAsFloat());
			imgContainer.setInner_spaceSaved((layoutObj.get("b")).getAsFloat());
			imgContainer.setCorner_radiousSaved((layoutObj.get("a")).getAsFloat());
			restored = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
