package com.gallevio.photogrid.backup.restore;

import com.google.gson.l;
import com.google.gson.o;
import com.gallevio.photogrid.backup.BackupStorage;
import com.gallevio.photogrid.release.ImageContainer;

public final class FolderRestorer extends BaseRestorer
{
	/**
	 * A missing "b" gives a null folder path. If reading "a" fails, the path has already been set
	 * and false is returned.
	 */
	public static boolean restoreFolder(l gsonLayout, ImageContainer ic)
	{
		boolean restored = false;
		if(gsonLayout != null && (gsonLayout instanceof o)) {
			try {
				o layoutObj = gsonLayout.i(); 
				ic.setFolderPath(BackupStorage.getJsonString(layoutObj.a("b")));
				ic.setImageCount((layoutObj.a("a")).g());
				restored = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return restored;
	}
}
