package nativesdk.ad.common.modules.activityad.imageloader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import nativesdk.ad.common.modules.activityad.imageloader.ImageLoader;

/**
 * An image view that shows an ad's image from its url once the ImageLoader has it, and its default
 * image until then.
 */
public class BasicLazyLoadImageView extends ImageView {
    private int defaultResource;
    private String url;

    public BasicLazyLoadImageView(Context context) {
        super(context);
    }

    public BasicLazyLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The image shown until the ad's image arrives; 0 shows none. */
    public void setDefaultResource(int resId) {
        defaultResource = resId;
    }

    /** Shows the image at {@code url}; of two calls, the later one's image stays. */
    public void loadImage(String url) {
        this.url = url;
        if (defaultResource != 0) {
            setImageResource(defaultResource);
        } else {
            setImageDrawable(null);
        }
        ImageLoader.getInstance().load(url, new ImageLoader.Callback() {
            @Override
            public void onLoaded(String loaded, Bitmap bitmap) {
                if (loaded.equals(BasicLazyLoadImageView.this.url)) {
                    setImageBitmap(bitmap);
                }
            }
        });
    }
}
