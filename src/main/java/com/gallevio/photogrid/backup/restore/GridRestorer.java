package com.gallevio.photogrid.backup.restore;

import com.google.gson.e;
import com.google.gson.i;
import com.google.gson.l;
import com.google.gson.n;
import com.google.gson.o;
import com.gallevio.cloudlib.template.TemplateElement;
import com.gallevio.cloudlib.template.TemplateItem;
import com.gallevio.photogrid.release.ImageContainer;
import com.gallevio.photogrid.release.ResourceManager;

import java.util.ArrayList;
import java.util.List;

public final class GridRestorer extends BaseRestorer
{
	/**
	 * Each list key from "e" to "j" is optional. An absent key passes null to the matching setter.
	 */
	public static boolean restoreGrid(l gsonLayout, e g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			o layoutMap = gsonLayout.i();
			// "j" is an array of string arrays. For example, [["p1","p2"],["p3"]] gives two lists
			// holding two paths and one path.
			List<List<String>> multiPaths =layoutMap.a("j") != null ? new ArrayList<List<String>>() : null;
			if(layoutMap.a("j") != null) {
				i jsonArr =  (layoutMap.a("j")).j();
				int n1 = jsonArr.a();
				for (int j = 0; j < n1; j++) {
					i  jsonArr1 = jsonArr.a(j).j();
					List<String> gridpaths = new ArrayList<String>();
					int n2 =  jsonArr1.a();
					for (int k = 0; k < n2; k++) {
						gridpaths.add(jsonArr1.a(k).c());
					}
					multiPaths.add(gridpaths);
				}
			}
			List<String> maskPath =null;
			if(layoutMap.a("i") != null) {
                maskPath = new ArrayList();
                i  jsonArr1 = (layoutMap.a("i")).j();
                int n1 = jsonArr1.a();
                for(int i = 0; i < n1; i++) {
                    maskPath.add(jsonArr1.a(i).c());
                }
			}
			List<Float> scales = null;
			if(layoutMap.a("h") != null) {
				scales = new ArrayList<Float>();
				i  jsonArr1 = (layoutMap.a("h")).j();
				int n1 = jsonArr1.a();
				for(int i = 0; i < n1; i++) {
					// An n entry is stored as null, so the list keeps the same length and
					// positions as the array.
					scales.add(jsonArr1.a(i) instanceof n ? null : Float.valueOf(jsonArr1.a(i).e()));
				}
			}
			
			List<Float> rotates = null;
			if(layoutMap.a("g") != null) {
				rotates = new ArrayList<Float>();
				i jsonArr1 = (layoutMap.a("g")).j();
				int n1 = jsonArr1.a();
				for(int i = 0; i < n1; i++) {
					rotates.add(jsonArr1.a(i) instanceof n ? null : Float.valueOf(jsonArr1.a(i).e()));
				}
			}
			
			List<TemplateItem> offsets = null;
			if(layoutMap.a("f") != null) {
				offsets = new ArrayList<TemplateItem>();
				i  jsonArr1 = (layoutMap.a("f")).j();
				int n1 = jsonArr1.a();
				for(int i = 0; i < n1; i++) {
					// n entries reach g.a as null instead of being skipped, so the list length
					// matches the array.
					offsets.add((TemplateItem)g.a(jsonArr1.a(i) instanceof n ? null : jsonArr1.a(i).i(), TemplateItem.class));
				}
			}
			List elements = null;
			if(layoutMap.a("e") != null) {
				elements = new ArrayList();
				i jsonArr1 = (layoutMap.a("e")).j();
				int n1 = jsonArr1.a();
				for(int i = 0; i < n1; i++) {
					elements.add((TemplateElement)g.a(jsonArr1.a(i) instanceof n ? null : jsonArr1.a(i).i(), TemplateElement.class));
				}
			}
			imgContainer.setGridPoints(multiPaths);
			imgContainer.setGridScaleList(scales);
			imgContainer.setGridRotateList(rotates);
		    imgContainer.setGridOffsetList(offsets);
		    imgContainer.setMaskImages(maskPath);
		    
		    // Optional. When present, it is passed to ResourceManager as a string.
		    if(layoutMap.a("d") != null) {
		        ResourceManager.getInstance().restore(layoutMap.a("d").c());
		    }
			// "a", "b" and "c" are required. A missing one throws after the grid lists have been
			// set, and false is returned.
			imgContainer.setOuter_spaceSaved((layoutMap.a("c")).e());
			imgContainer.setInner_spaceSaved((layoutMap.a("b")).e());
			imgContainer.setCorner_radiousSaved((layoutMap.a("a")).e());
			restored = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
