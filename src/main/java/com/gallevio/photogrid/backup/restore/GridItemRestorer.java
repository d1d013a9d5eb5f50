package com.gallevio.photogrid.backup.restore;

import com.google.gson.e;
import com.google.gson.o;
import com.gallevio.photogrid.release.GridItem;

import java.util.Map;

public class GridItemRestorer extends BaseRestorer
{
	/**
	 * The keys "ba" to "bk" must stay in step with readItemFields. The matrix is stored as its
	 * nine values.
	 */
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
		float[] matrix = new float[9];
		item.matrix.getValues(matrix);
		map.put("bk", matrix);
		return map;
	}
	
	/**
	 * Stops at the first failing key and returns false. Fields read before that key are already
	 * set, while later fields keep their old values.
	 */
	public static boolean readItemFields(o gsonLayout, e g, GridItem item){
		boolean restored = false;
		try {
			item.srcPoints = g.a(gsonLayout.a("ba"),float[].class);
			item.dstPoints = g.a(gsonLayout.a("bb"),float[].class);
			item.centerX = gsonLayout.a("bc").e();
			item.centerY = gsonLayout.a("bd").e();
			item.width = gsonLayout.a("be").e();
			item.height = gsonLayout.a("bf").e();
			item.frameColor = gsonLayout.a("bg").g();
			item.borderColor = gsonLayout.a("bh").g();
			item.layerIndex = gsonLayout.a("bi").g();
			item.layerOrder = gsonLayout.a("bj").g();
			item.matrix.setValues(g.a(gsonLayout.a("bk"),float[].class));
			restored = true;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
