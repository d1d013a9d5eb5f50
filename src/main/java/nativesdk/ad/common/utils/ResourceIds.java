/*
 * Resolves a resource name of one type (layout, string, drawable, id, color, attr or dimen) to its
 * integer id. When AdSettings.ENABLED is false, the id is read by reflection from the R class
 * under the given namespace through ResourceUtils. Otherwise it is looked up by name in the host
 * app's package and the namespace is ignored. A name that cannot be found yields 0 either way.
 */
package nativesdk.ad.common.utils;

import android.content.Context;

import nativesdk.ad.common.AdSettings;

public final class ResourceIds {

    /**
     * Example: getLayoutId(ctx, "main", "nativesdk.ad.common") with the flag off reads the field
     * main of class nativesdk.ad.common.R$layout.
     */
    public static int getLayoutId(Context context, String name, String namespace) {
        if (!AdSettings.ENABLED) {
            return ResourceUtils.getResourceId(namespace, "layout", name);
        }
        // getIdentifier searches only context.getPackageName(), so the resource must exist in the
        // app package under this exact name.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String name, String namespace) {
        if (!AdSettings.ENABLED) {
            return ResourceUtils.getResourceId(namespace, "string", name);
        }
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int getDrawableId(Context context, String name, String namespace) {
        if (!AdSettings.ENABLED) {
            return ResourceUtils.getResourceId(namespace, "drawable", name);
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getViewId(Context context, String name, String namespace) {
        if (!AdSettings.ENABLED) {
            return ResourceUtils.getResourceId(namespace, "id", name);
        }
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getColorId(Context context, String name, String namespace) {
        if (!AdSettings.ENABLED) {
            return ResourceUtils.getResourceId(namespace, "color", name);
        }
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int getAttrId(Context context, String name, String namespace) {
        if (!AdSettings.ENABLED) {
            return ResourceUtils.getResourceId(namespace, "attr", name);
        }
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    public static int getDimenId(Context context, String name, String namespace) {
        if (!AdSettings.ENABLED) {
            return ResourceUtils.getResourceId(namespace, "dimen", name);
        }
        return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }
}
