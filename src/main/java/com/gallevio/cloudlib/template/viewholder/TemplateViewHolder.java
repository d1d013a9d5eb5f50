/*
 * Base holder that keeps the views shared by all template cells and binds them by calling the
 * subclass's findViews from its constructor.
 */
package com.gallevio.cloudlib.template.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevio.baselib.view.IconFontTextView;

public abstract class TemplateViewHolder extends RecyclerView.ViewHolder {
    public ImageView      thumbnail;
    public TextView       downloadedLabel;
    public View           placeHolder;
    public IconFontTextView optionsButton;

    public TemplateViewHolder(View v) {
        super(v);
        // findViews runs before subclass field initializers, so a field it assigns must have no
        // initializer, or that initializer would run afterwards and overwrite it.
        findViews(v);
    }

    protected abstract void findViews(View v);
}
