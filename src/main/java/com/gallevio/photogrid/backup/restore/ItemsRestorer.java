package com.gallevio.photogrid.backup.restore;

import android.content.Context;

import com.google.gson.e;
import com.google.gson.i;
import com.google.gson.l;
import com.google.gson.o;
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
	
	/**
	 * Entry j is paired with cell j of the container's images, so images must be restored first.
	 * There must be at least as many cells as entries, or the index throws and nothing is added.
	 */
	public static boolean restoreItems(Context context, l gsonLayout, e g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			i jsonArr = gsonLayout.j();
			GridCell[] srcCells = imgContainer.getImages();
			List<GridItem> items = new ArrayList<GridItem>();
			int n = jsonArr.a();
			for (int j = 0; j < n; j++) {
				o jsonMap = jsonArr.a(j).i();
				ImageGridItem item = new ImageGridItem(context);
				readItemFields(jsonMap, g, item);
				item.gridCell = srcCells[j];
				// The keys "a" to "m" are specific to this item and separate from the shared "ba"
				// to "bk" keys.
				item.innerSpace =  (jsonMap.a("a")).e();
				item.outerSpace =  (jsonMap.a("b")).e();
				item.cornerRadius =  (jsonMap.a("c")).e();
				item.itemType = (jsonMap.a("d")).g();
				item.setEnabled((jsonMap.a("e")).h());
				ImageDecoration decoration = new ImageDecoration();
				item.rotation = (jsonMap.a("f")).e();
				item.scale = (jsonMap.a("g")).e();
				decoration.shadowX =  (jsonMap.a("h")).e();
				decoration.shadowY =  (jsonMap.a("i")).e();
				decoration.shadowBlur = (jsonMap.a("j")).e();
				decoration.shadowSpread = (jsonMap.a("k")).e();
				decoration.shadowAlpha = (jsonMap.a("l")).e();
				decoration.shadowColor = (jsonMap.a("m")).g();
				item.decoration =  decoration;
				items.add(item);
			}
			// Appends to an existing list instead of replacing it, so items from other restorers
			// are kept.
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
