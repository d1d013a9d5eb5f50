/*
 * Reads a field by name from an object, private ones included, searching its class first and then
 * each superclass.
 */
package com.gallevio.ad.manager;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    // Looks for the field in the class and its superclasses, below Object
    private static Field findField(Object obj, String fieldName) {
        // A null obj throws here.
        Class<?> searchType = obj.getClass();
        Field field;
        while (true) {
            if (searchType == Object.class) {
                field = null;
                break;
            }
            try {
                // The first class that declares the name wins, so a subclass field hides a field
                // of the same name further up. Fields declared on Object are never found.
                field = searchType.getDeclaredField(fieldName);
                break;
            } catch (Exception e) {
                searchType = searchType.getSuperclass();
            }
        }
        return field;
    }

    public static Object getFieldValue(Object obj, String fieldName) {
        Object v;
        Field field = findField(obj, fieldName);
        if (field == null) {
            return null;
        }
        // Makes private fields readable. A missing field and a field holding null both return
        // null, and access errors are printed and also return null.
        field.setAccessible(true);
        try {
            v = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
            v = null;
        }
        return v;
    }
}
