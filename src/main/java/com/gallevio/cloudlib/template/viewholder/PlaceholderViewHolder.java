/*
 * View holder with no child views: findViews binds nothing, so every inherited view field stays
 * null.
 */
package com.gallevio.cloudlib.template.viewholder;

import android.view.View;

public final class PlaceholderViewHolder extends TemplateViewHolder {
    public PlaceholderViewHolder(View v) {
        super(v);
    }

    @Override
    protected final void findViews(View v) {
    }
}
