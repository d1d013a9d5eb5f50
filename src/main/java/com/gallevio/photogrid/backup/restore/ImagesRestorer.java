package com.gallevio.photogrid.backup.restore;

import com.google.gson.e;
import com.google.gson.l;
import com.gallevio.photogrid.release.GridCell;
import com.gallevio.photogrid.release.ImageContainer;

public final class ImagesRestorer extends BaseRestorer 
{
	/**
	 * Expects an array of GridCell. On null input or a parse failure it returns false and leaves
	 * the images unchanged.
	 */
	public static boolean restoreImages(l gsonLayout, e g, ImageContainer imgContainer) 
	{
		boolean restored = false;
		if(gsonLayout == null) {
			return restored;
		}
		try {
			GridCell[] images = g.a(gsonLayout.j(),GridCell[].class);	
			imgContainer.setImages(images);
			restored = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return restored;
	}
}
