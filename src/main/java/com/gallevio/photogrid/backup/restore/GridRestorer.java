/*
 * Rebuilds the saved grid state of an ImageContainer from one JSON object. Keys "j", "i", "h", "g"
 * and "f" are optional arrays holding grid point paths, mask paths, scales, rotations and
 * TemplateItem offsets. Each one goes to the container as a list, or as null when its key is
 * missing. Key "d" is optional and is passed to ResourceManager. Keys "c", "b" and "a" are
 * required floats for the saved outer space, inner space and corner radius. Any exception is
 * printed and the method returns false.
 */
package com.gallevio.photogrid.backup.restore;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.gallevio.cloudlib.template.TemplateElement;
import com.gallevio.cloudlib.template.TemplateItem;
import com.gallevio.photogrid.release.ImageContainer;
import com.gallevio.photogrid.release.ResourceManager;

import java.util.ArrayList;
import java.util.List;

public final class GridRestorer extends BaseRestorer
{
	public static boolean restoreGrid(JsonElement gsonLayout, Gson g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			JsonObject layoutMap = gsonLayout.getAsJsonObject();
			// "j" is an array of arrays, and each inner array becomes one list of strings; for
			// example [["p1","p2"],["p3"]] gives two lists of sizes 2 and 1.
			List<List<String>> multiPaths =layoutMap.get("j") != null ? new ArrayList<List<String>>() : null;
			if(layoutMap.get("j") != null) {
				JsonArray jsonArr =  (layoutMap.get("j")).getAsJsonArray();
				int n1 = jsonArr.size();
				for (int j = 0; j < n1; j++) {
					JsonArray  jsonArr1 = jsonArr.get(j).getAsJsonArray();
					List<String> gridpaths = new ArrayList<String>();
					int n2 =  jsonArr1.size();
					for (int k = 0; k < n2; k++) {
						gridpaths.add(jsonArr1.get(k).getAsString());
					}
					multiPaths.add(gridpaths);
				}
			}
			List<String> maskPath =null;
			if(layoutMap.get("i") != null) {
                // Every entry here is read with getAsString, with no JsonNull check like the one
                // used for the lists below.
                maskPath = new ArrayList();
                JsonArray  jsonArr1 = (layoutMap.get("i")).getAsJsonArray();
                int n1 = jsonArr1.size();
                for(int i = 0; i < n1; i++) {
                    maskPath.add(jsonArr1.get(i).getAsString());
                }
			}
			List<Float> scales = null;
			if(layoutMap.get("h") != null) {
				scales = new ArrayList<Float>();
				JsonArray  jsonArr1 = (layoutMap.get("h")).getAsJsonArray();
				int n1 = jsonArr1.size();
				for(int i = 0; i < n1; i++) {
					// A JsonNull entry is stored as null, so the list keeps the same length and
					// positions as the array.
					scales.add(jsonArr1.get(i) instanceof JsonNull ? null : Float.valueOf(jsonArr1.get(i).getAsFloat()));
				}
			}
			
			List<Float> rotates = null;
			if(layoutMap.get("g") != null) {
				rotates = new ArrayList<Float>();
				JsonArray jsonArr1 = (layoutMap.get("g")).getAsJsonArray();
				int n1 = jsonArr1.size();
				for(int i = 0; i < n1; i++) {
					rotates.add(jsonArr1.get(i) instanceof JsonNull ? null : Float.valueOf(jsonArr1.get(i).getAsFloat()));
				}
			}
			
			List<TemplateItem> offsets = null;
			if(layoutMap.get("f") != null) {
				offsets = new ArrayList<TemplateItem>();
				JsonArray  jsonArr1 = (layoutMap.get("f")).getAsJsonArray();
				int n1 = jsonArr1.size();
				for(int i = 0; i < n1; i++) {
					// JsonNull entries reach fromJson as null instead of being skipped, so the list length
					// matches the array.
					offsets.add((TemplateItem)g.fromJson(jsonArr1.get(i) instanceof JsonNull ? null : jsonArr1.get(i).getAsJsonObject(), TemplateItem.class));
				}
			}
			List elements = null;
			if(layoutMap.get("e") != null) {
				elements = new ArrayList();
				JsonArray jsonArr1 = (layoutMap.get("e")).getAsJsonArray();
				int n1 = jsonArr1.size();
				for(int i = 0; i < n1; i++) {
					elements.add((TemplateElement)g.fromJson(jsonArr1.get(i) instanceof JsonNull ? null : jsonArr1.get(i).getAsJsonObject(), TemplateElement.class));
				}
			}
			// The lists are applied before the required "c", "b" and "a" are read. If one of those
			// is missing, the method returns false with the grid lists already set on the
			// container.
			imgContainer.setGridPoints(multiPaths);
			imgContainer.setGridScaleList(scales);
			imgContainer.setGridRotateList(rotates);
		    imgContainer.setGridOffsetList(offsets);
		    imgContainer.setMaskImages(maskPath);
		    
		    // When "d" is absent, ResourceManager is not called.
		    if(layoutMap.get("d") != null) {
		        ResourceManager.getInstance().restore(layoutMap.get("d").getAsString());
		    }
			// LayoutRestorer calls the same three setters, using keys of the same names in its own
			// object.
			imgContainer.setOuter_spaceSaved((layoutMap.get("c")).getAsFloat());
			imgContainer.setInner_spaceSaved((layoutMap.get("b")).getAsFloat());
			imgContainer.setCorner_radiousSaved((layoutMap.get("a")).getAsFloat());
			restored = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
