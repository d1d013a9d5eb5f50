/*
 * Rebuilds one ImageGridItem per JSON object and adds the items to the container's item list. Each
 * item gets the shared fields from readItemFields and the GridCell at its own index. It also reads
 * its own spacing, type, enabled flag, rotation, scale and shadow decoration from keys "a" to "m".
 * The items reach the container only after every entry has succeeded.
 */
package com.gallevio.photogrid.backup.restore;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gallevio.photogrid.release.GridCell;
import com.gallevio.photogrid.release.GridItem;
import com.gallevio.photogrid.release.ImageDecoration;
import com.gallevio.photogrid.release.ImageContainer;
import com.gallevio.photogrid.release.ImageGridItem;

import java.util.ArrayList;
import java.util.List;

/**
 * restorer for list of ImageGridItem
 */
public final class ItemsRestorer extends GridItemRestorer
{
	
	public static boolean restoreItems(Context context, JsonElement gsonLayout, Gson g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			JsonArray jsonArr = gsonLayout.getAsJsonArray();
			// The container's images must already be set, because item j takes srcCells[j]. A null
			// array, or one shorter than the JSON array, throws, and the method returns false.
			GridCell[] srcCells = imgContainer.getImages();
			List<GridItem> items = new ArrayList<GridItem>();
			int n = jsonArr.size();
			for (int j = 0; j < n; j++) {
				JsonObject jsonMap = jsonArr.get(j).getAsJsonObject();
				ImageGridItem item = new ImageGridItem(context);
				if (!readItemFields(jsonMap, g, item)) {
					// One failed entry ends the whole restore with false, so none of the items
					// built so far are added.
					return restored;
				}
				item.gridCell = srcCells[j];
				item.innerSpace =  (jsonMap.get("a")).getAsFloat();
				item.outerSpace =  (jsonMap.get("b")).getAsFloat();
				item.cornerRadius =  (jsonMap.get("c")).getAsFloat();
				item.itemType = (jsonMap.get("d")).getAsInt();
				item.setEnabled((jsonMap.get("e")).getAsBoolean());
				ImageDecoration decoration = new ImageDecoration();
				item.rotation = (jsonMap.get("f")).getAsFloat();
				item.scale = (jsonMap.get("g")).getAsFloat();
				decoration.shadowX =  (jsonMap.get("h")).getAsFloat();
				decoration.shadowY =  (jsonMap.get("i")).getAsFloat();
				decoration.shadowBlur = (jsonMap.get("j")).getAsFloat();
				decoration.shadowSpread = (jsonMap.get("k")).getAsFloat();
				decoration.shadowAlpha = (jsonMap.get("l")).getAsFloat();
				decoration.shadowColor = (jsonMap.get("m")).getAsInt();
				item.decoration =  decoration;
				items.add(item);
			}
			List<GridItem> list = imgContainer.getItems();
			// With no list yet, the new list is installed; otherwise the items are appended after
			// those already there.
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
