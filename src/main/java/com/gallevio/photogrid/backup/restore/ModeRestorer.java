package com.gallevio.photogrid.backup.restore;

import com.google.gson.l;
import com.google.gson.o;
import com.gallevio.photogrid.common.AppState;

public final class ModeRestorer
{
    /**
     * Returns false and leaves the mode unchanged when the input is null, not an o, or unreadable.
     */
    public static boolean restoreMode(l gsonLayout)
    {
    	boolean restored = false;
		if(gsonLayout != null && (gsonLayout instanceof o)) {
			try {
				o layoutObj = gsonLayout.i();
				AppState.mode = layoutObj.a("mode").g();
				restored = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return restored;
	}
}
