/*
 * Maps the GridItem fields shared by all items to and from the keys "ba" to "bk". The write side
 * puts them into a map, and the read side takes them back from a JsonObject. Subclass restorers
 * read their own single-letter keys from the same object, so the two-letter keys never clash with
 * theirs.
 */
package com.gallevio.photogrid.backup.restore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gallevio.photogrid.release.GridItem;

import java.util.Map;

public class GridItemRestorer extends BaseRestorer
{
	public static Map<String, Object> writeItemFields(Map<String, Object> map, GridItem item){
		map.put("ba", item.srcPoints);
		map.put("bb", item.dstPoints);
		map.put("bc", item.centerX);
		map.put("bd", item.centerY);
		map.put("be", item.width);
		map.put("bf", item.height);
		map.put("bg", item.frameColor);
		map.put("bh", item.borderColor);
		map.put("bi", item.layerIndex);
		map.put("bj", item.layerOrder);
		// The matrix is flattened into its 9 values, which readItemFields later passes back to
		// setValues.
		float[] matrix = new float[9];
		item.matrix.getValues(matrix);
		map.put("bk", matrix);
		return map;
	}
	
	public static boolean readItemFields(JsonObject gsonLayout, Gson g, GridItem item){
		boolean restored = false;
		// Fields are assigned one at a time. A missing key therefore throws partway, leaves the
		// earlier fields already set on the item, and the method returns false.
		try {
			item.srcPoints = g.fromJson(gsonLayout.get("ba"),float[].class);
			item.dstPoints = g.fromJson(gsonLayout.get("bb"),float[].class);
			item.centerX = gsonLayout.get("bc").getAsFloat();
			item.centerY = gsonLayout.get("bd").getAsFloat();
			item.width = gsonLayout.get("be").getAsFloat();
			item.height = gsonLayout.get("bf").getAsFloat();
			item.frameColor = gsonLayout.get("bg").getAsInt();
			item.borderColor = gsonLayout.get("bh").getAsInt();
			item.layerIndex = gsonLayout.get("bi").getAsInt();
			item.layerOrder = gsonLayout.get("bj").getAsInt();
			item.matrix.setValues(g.fromJson(gsonLayout.get("bk"),float[].class));
			restored = true;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
