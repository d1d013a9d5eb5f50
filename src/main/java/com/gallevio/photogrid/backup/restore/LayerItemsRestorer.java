package com.gallevio.photogrid.backup.restore;

import android.content.Context;

import com.google.gson.e;
import com.google.gson.i;
import com.google.gson.l;
import com.google.gson.o;
import com.gallevio.photogrid.backup.BackupStorage;
import com.gallevio.photogrid.release.GridItem;
import com.gallevio.photogrid.release.ImageContainer;
import com.gallevio.photogrid.release.ImageLayerItem;

import java.util.ArrayList;
import java.util.List;

public final class LayerItemsRestorer extends GridItemRestorer
{
	/**
	 * Entries that are skipped or fail isValid are dropped without failing the whole restore.
	 */
	public static boolean restoreLayerItems(Context context, l gsonLayout, e g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			i jsonArr = gsonLayout.j();
			List<GridItem> items = new ArrayList<GridItem>();
			int n =  jsonArr.a();
			int index = 0;
			for (int j = 0; j < n; j++) {
				// Acts as a skip flag, reset for each entry: 1 drops the entry.
				index = 0;
				o jsonMap = jsonArr.a(j).i();
				ImageLayerItem item = new ImageLayerItem(context);
				readItemFields(jsonMap, g, item);
				item.layerType = (jsonMap.a("i")).g();
				item.zOrder = (jsonMap.a("j")).g();
				// Unknown layer types keep only the shared fields and are still added if valid.
				switch(item.layerType){
					case 0:
						item.colorIndex = (jsonMap.a("a")).g();
						index = 0;
						break;
					case 2:
						item.imagePath = (jsonMap.a("b")).c();
						item.x = (jsonMap.a("c")).e();
						item.y = (jsonMap.a("d")).e();
						// A missing scale reads as 0 instead of throwing.
						item.scale = BackupStorage.getJsonFloat(jsonMap.a("e"));
						index = 0;
						break;
					case 3:
						item.text =  BackupStorage.getJsonString(jsonMap.a("f"));
						// a text layer without text is skipped
						index = (item.text == null) ? 1:0;
						item.fontName =  (jsonMap.a("g")).c();
						item.alpha =  (jsonMap.a("h")).g();
						break;
					default:
						break;
				}
				if(index == 0) {
					item.centerX += 0;
					if(item.isValid()){
						items.add(item);
					}
				}
			}
			// Added after any items already in the container, such as those from ItemsRestorer.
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
