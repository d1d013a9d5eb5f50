/*
 * Rebuilds ImageLayerItem objects from a JSON array and appends the ones that pass isValid to the
 * container's items. Each entry reads the shared GridItem fields, then layerType from "i" and
 * zOrder from "j". The remaining keys depend on the type: type 0 reads a color index, type 2 an
 * image path with position and scale, and type 3 the text, font and alpha.
 */
package com.gallevio.photogrid.backup.restore;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gallevio.photogrid.backup.BackupStorage;
import com.gallevio.photogrid.release.GridItem;
import com.gallevio.photogrid.release.ImageContainer;
import com.gallevio.photogrid.release.ImageLayerItem;

import java.util.ArrayList;
import java.util.List;

public final class LayerItemsRestorer extends GridItemRestorer
{
	public static boolean restoreLayerItems(Context context, JsonElement gsonLayout, Gson g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			JsonArray jsonArr = gsonLayout.getAsJsonArray();
			List<GridItem> items = new ArrayList<GridItem>();
			int n =  jsonArr.size();
			int index = 0;
			for (int j = 0; j < n; j++) {
				index = 0;
				JsonObject jsonMap = jsonArr.get(j).getAsJsonObject();
				ImageLayerItem item = new ImageLayerItem(context);
				if (!readItemFields(jsonMap, g, item)) {
					// Unlike ItemsRestorer, an entry whose shared fields fail is skipped here, and
					// the remaining entries still load.
					continue;
				}
				item.layerType = (jsonMap.get("i")).getAsInt();
				item.zOrder = (jsonMap.get("j")).getAsInt();
				switch(item.layerType){
					case 0:
						item.colorIndex = (jsonMap.get("a")).getAsInt();
						index = 0;
						break;
					case 2:
						item.imagePath = (jsonMap.get("b")).getAsString();
						item.x = (jsonMap.get("c")).getAsFloat();
						item.y = (jsonMap.get("d")).getAsFloat();
						// A missing "e" gives a scale of 0 instead of an exception.
						item.scale = BackupStorage.getJsonFloat(jsonMap.get("e"));
						index = 0;
						break;
					case 3:
						item.text =  BackupStorage.getJsonString(jsonMap.get("f"));
						// a text layer without text is skipped
						index = (item.text == null) ? 1:0;
						item.fontName =  (jsonMap.get("g")).getAsString();
						item.alpha =  (jsonMap.get("h")).getAsInt();
						break;
					default:
						break;
				}
				// Index 1 comes only from a type 3 entry with null text. All other entries,
				// including unknown layer types, still go through isValid.
				if(index == 0) {
					item.centerX += 0;
					if(item.isValid()){
						items.add(item);
					}
				}
			}
			List<GridItem> list = imgContainer.getItems();
			if(list == null){
				imgContainer.setItems(items);
			}else{
				list.addAll(items);
			}
			restored = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
