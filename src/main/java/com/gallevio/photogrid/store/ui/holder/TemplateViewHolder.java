package com.gallevio.photogrid.store.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.cloudlib.template.TemplateInfo;

import editor.collage.camera.photo.pic.loipo.R;

/**
 * A store card of a template: its picture at the card's width and the template's proportions.
 * A tap on the picture opens it.
 */
public class TemplateViewHolder extends StoreViewHolder {

    private View imageGroup;
    private ImageView picture;
    private View placeHolder;

    public TemplateViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initViews(View view) {
        imageGroup = findView(R.id.template_image_group);
        picture = (ImageView) findView(R.id.template_pic);
        placeHolder = findView(R.id.place_holder);
    }

    /**
     * Sizes the picture to {@code width}, as high as the template's proportions make it (square
     * without them).
     */
    public final void bindTemplate(BaseResourcesInfo info, int width) {
        TemplateInfo template = (TemplateInfo) info;
        ViewGroup.LayoutParams params = picture.getLayoutParams();
        params.width = width;
        params.height = template.getWidth() > 0 ? width * template.getHeight() / template.getWidth() : width;
        picture.setLayoutParams(params);
    }

    /** The picture shows the loading image until its own is in, in place of the cover. */
    @Override
    public void bind(BaseResourcesInfo data, String url, View.OnClickListener listener) {
        placeHolder.setVisibility(View.GONE);
        loadImage(picture, url);
        imageGroup.setTag(data);
        imageGroup.setOnClickListener(listener);
    }
}
