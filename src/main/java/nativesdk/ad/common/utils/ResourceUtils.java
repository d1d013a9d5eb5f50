/*
 * Two reflection helpers. One reads a resource id from a generated R class by name. The other
 * swaps the vertical scroll bar thumb drawable of a View through its private fields. Both catch
 * any Throwable and print it, so a failure leaves 0 or the View unchanged.
 */
package nativesdk.ad.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ResourceUtils {

    public static int getResourceId(String namespace, String path, String name) {
        int resourceId = 0;
        try {
            // Nested classes are named with '$', so namespace "a.b" and path "color" give
            // a.b.R$color. getInt ignores its argument when reading this static field.
            Class<?> cls = Class.forName(namespace + ".R$" + path);
            Field field = cls.getField(name);
            resourceId = field.getInt(cls);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return resourceId;
    }

    public static void setScrollBarThumb(View view, int resId, Context context) {
        try {
            Field mScrollCache = View.class.getDeclaredField("mScrollCache");
            mScrollCache.setAccessible(true);

            Object scrollCacheObj = mScrollCache.get(view);

            Field scrollBarField = scrollCacheObj.getClass().getDeclaredField("scrollBar");

            Object scrollBarObj = scrollBarField.get(scrollCacheObj);

            Method verticalThumb = scrollBarObj.getClass().getDeclaredMethod("setVerticalThumbDrawable", Drawable.class);
            verticalThumb.setAccessible(true);

            // getDrawable(int, Theme) needs API 21; a null theme matches the single-argument form
            // used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                verticalThumb.invoke(scrollBarObj, context.getApplicationContext().getResources().getDrawable(resId, null));
            } else {
                verticalThumb.invoke(scrollBarObj, context.getApplicationContext().getResources().getDrawable(resId));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
