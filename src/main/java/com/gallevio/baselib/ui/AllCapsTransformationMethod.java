/*
 * Shows a view's text in upper case without changing the stored text. Each string is converted
 * with the locale read from the resource configuration at construction.
 */
package com.gallevio.baselib.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
    private Locale locale;

    public AllCapsTransformationMethod(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    public CharSequence getTransformation(CharSequence source, View view)
    {
        if(source != null ) {
            // The case rules follow the stored locale. A null source falls through and is returned
            // as null.
            return source.toString().toUpperCase(locale);
        }

        return source;
    }

    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect)
    {
    }

}
