package com.gallevio.photogrid.store.ui.holder;

import android.view.View;

/**
 * A store card of a template bundle, on the bundle card's layout.
 */
public class TemplateGroupViewHolder extends TemplateViewHolder {

    public TemplateGroupViewHolder(View view) {
        super(view);
    }
}
