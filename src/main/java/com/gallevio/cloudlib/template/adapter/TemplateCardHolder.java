/*
 * Holds one preview card: an image group, a thumbnail, a downloaded label and a placeholder, all
 * found by id in the item layout. setImageSize must run before bindImage. It sizes the thumbnail
 * from the given width and the template's aspect ratio and stores that size, which bindImage
 * passes to Glide as the decode size. bindImage tags the image group with the template for the
 * click listener, shows the placeholder, and hides it once Glide delivers the bitmap.
 */
package com.gallevio.cloudlib.template.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gallevio.baselib.image.ImageLoadOptions;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.template.TemplateInfo;

public final class TemplateCardHolder extends RecyclerView.ViewHolder {
    private View imageGroup;
    private ImageView picView;
    /**
     * Set by setImageSize; both sizes stay zero until it runs with a template.
     */
    private int imageHeight;
    private int imageWidth;
    private TextView downloadedLabel;
    /**
     * Shown on each bind and hidden by the load listener once the image arrives.
     */
    View placeHolder;

    public TemplateCardHolder(View itemView) {
        super(itemView);

        imageGroup = itemView.findViewById(R.id.template_image_group);
        picView = (ImageView) itemView.findViewById(R.id.template_pic);
        downloadedLabel = (TextView) itemView.findViewById(R.id.template_downloaded);
        placeHolder = itemView.findViewById(R.id.place_holder);
    }

    public final void bindImage(BaseResourcesInfo baseInfo, String url, View.OnClickListener clickListener) {
        // Null or non-template info leaves the holder unchanged, keeping whatever a recycled card
        // last showed.
        if (baseInfo != null && baseInfo instanceof TemplateInfo) {
            TemplateInfo template = (TemplateInfo)baseInfo;
            downloadedLabel.setVisibility(View.GONE);

            // The click listener gets the template object itself from the tag, not a position.
            imageGroup.setTag(template);
            imageGroup.setOnClickListener(clickListener);

            placeHolder.setVisibility(View.VISIBLE);
            ImageView target = picView;
            if (itemView.getContext() != null) {
                // Loads a bitmap at the stored size, caches source data on disk and center-crops
                // into the thumbnail.
                Glide.with(itemView.getContext())
                        .load(url).asBitmap()
                        .override(imageWidth, imageHeight)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(ImageLoadOptions.getDefault())
                        .listener(new RequestListener() {
                            @Override
                            public final boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide; the
                                // placeholder stays visible.
                                return false;
                            }

                            // Hides the placeholder once the image is loaded
                            @Override
                            public final boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                                if (placeHolder != null) {
                                    placeHolder.setVisibility(View.GONE);
                                }
                                // Returning false lets Glide still set the bitmap on the target.
                                return false;
                            }
                        })
                        .into(target);
            }
        }
    }

    public final void setImageSize(BaseResourcesInfo baseInfo, int imageWidth) {
        if (baseInfo instanceof TemplateInfo) {
            TemplateInfo baseTemplate = (TemplateInfo)baseInfo;
            int infoWidth = baseTemplate.getWidth();
            int infoHeight = baseTemplate.getHeight();
            int proportionalHeight = imageWidth;
            // For example, a 400x600 template at width 300 gives a height of 450; missing
            // dimensions give a square.
            if (infoWidth > 0 && infoHeight > 0) {
                proportionalHeight = Math.round((float) infoHeight * imageWidth / infoWidth);
            }
            ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = proportionalHeight;
            // Stored so bindImage can request exactly this size from Glide.
            this.imageHeight = layoutParams.height;
            this.imageWidth = layoutParams.width;
        }
    }

}
