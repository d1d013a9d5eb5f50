package com.gallevio.photogrid.backup.restore;

import com.google.gson.e;
import com.google.gson.i;
import com.google.gson.l;
import com.google.gson.n;
import com.google.gson.o;
import com.gallevio.photogrid.release.ImageContainer;

public final class LayoutRestorer extends BaseRestorer 
{	
	/**
	 * Every key except "d" is required. A missing one throws and returns false after the earlier
	 * setters have already run.
	 */
	public static boolean restoreLayout(l gsonLayout, e g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			o layoutObj = gsonLayout.i();
			imgContainer.setPointsStrings((layoutObj.a("n")).c());
			imgContainer.setLayoutIndex((layoutObj.a("m")).g());
			imgContainer.setInner_space((layoutObj.a("l")).e());
			imgContainer.setOuter_space((layoutObj.a("k")).e());
			imgContainer.setCorner_radious((layoutObj.a("j")).e());
			imgContainer.setScale((layoutObj.a("i")).e());
			imgContainer.setProportion((layoutObj.a("h")).g());
			imgContainer.setProportionMode((layoutObj.a("g")).h());
			imgContainer.setGridMode((layoutObj.a("f")).g());
			imgContainer.setFitVideoEdit((layoutObj.a("e")).h());
			// "d" is converted only when it is present and not an n. Otherwise the custom ratio
			// stays as it was.
			i incCustomRatio = layoutObj.b("d");
			if ((incCustomRatio != null) && !((Object) incCustomRatio instanceof n)) {
				imgContainer.setCustomRatio(g.a(layoutObj.b("d"), float[].class));
			}
			imgContainer.setOuter_spaceSaved((layoutObj.a("c")).e());
			imgContainer.setInner_spaceSaved((layoutObj.a("b")).e());
			imgContainer.setCorner_radiousSaved((layoutObj.a("a")).e());
			restored = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
