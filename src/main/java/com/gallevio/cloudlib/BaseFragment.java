package com.gallevio.cloudlib;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * A cloud screen's fragment: it makes the image targets of its grid cells (CloudGridAdapter).
 */
public class BaseFragment extends Fragment {

    /** The target that shows a cell's loaded image in its view. */
    public Target<GlideDrawable> createImageTarget(ImageView imageView) {
        return new GlideDrawableImageViewTarget(imageView);
    }
}
