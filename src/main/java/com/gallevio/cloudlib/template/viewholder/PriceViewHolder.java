/*
 * Holder for a priced template cell that binds its image group, thumbnail, price, placeholder,
 * options button and downloaded label, and loads a center-cropped bitmap into a given image view
 * at the holder's width and height, hiding the placeholder once the image is ready.
 */
package com.gallevio.cloudlib.template.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.view.IconFontTextView;
import com.gallevio.cloudlib.R;

public final class PriceViewHolder extends TemplateViewHolder {
    public View imageGroup;
    public TextView priceText;

    /**
     * Target size for loadImage; both start at 0 and are passed unchanged to override, so set them
     * before loading.
     */
    public int height;
    public int width;

    public PriceViewHolder(View v) {
        super(v);
    }

    @Override
    protected final void findViews(View v) {
        imageGroup = v.findViewById(R.id.template_image_group);
        thumbnail = (ImageView) v.findViewById(R.id.template_pic);
        priceText = (TextView) v.findViewById(R.id.template_price);
        placeHolder = v.findViewById(R.id.place_holder);
        optionsButton = (IconFontTextView) v.findViewById(R.id.template_options_btn);
        downloadedLabel = (TextView) v.findViewById(R.id.template_downloaded);
    }

    /**
     * @param url   image url
     * @param image image view to display thumbnail
     */
    public final void loadImage(ImageView image, String url) {
        // The application context ties the request to the app rather than to a screen. Both
        // listener methods return false so Glide still places the bitmap; on failure the
        // placeholder is left as it is.
        Glide.with(AppContext.getAppContext())
                .load(url)
                .asBitmap()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .listener(new RequestListener() {
                    @Override
                    public final boolean onException(Exception e, Object o, Target target, boolean b) {
                        return false;
                    }

                    @Override
                    public final boolean onResourceReady(Object o, Object o1, Target target, boolean b,
                                                         boolean b1) {
                        if (placeHolder != null) {
                            placeHolder.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(image);
    }
}
