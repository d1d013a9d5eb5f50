package comroidapp.baselib.util;

import android.content.Context;
import android.content.res.Resources;

public final class NavigationBarUtils {

    private NavigationBarUtils() {
    }

    /**
     * The height in pixels of the system navigation bar, from the platform's
     * navigation_bar_height dimension; 0 where the platform defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
