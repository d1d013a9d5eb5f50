/*
 * Sticker whose main view is an ImageView stretched to fill the frame with FIT_XY, plus an owner
 * id string kept for callers. The StickerView constructor calls getMainView, so the ImageView
 * exists before any setter here can run.
 */
package com.gallevio.baselib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class StickerImageView extends StickerView {

    private ImageView imageView;

    private String ownerId;

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOwnerId(String id) {
        ownerId = id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    @Override
    public View getMainView() {
        // Created on first call and then reused, so every call returns the same instance that the
        // parent added as a child.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return imageView;
    }

    public void setImageBitmap(Bitmap bimMap) {
        imageView.setImageBitmap(bimMap);
    }

    public void setImageResource(int resourceId) {
        imageView.setImageResource(resourceId);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * Expects the current drawable to be a BitmapDrawable, as setImageBitmap produces. Another
     * drawable type throws ClassCastException, and no drawable throws NullPointerException.
     */
    public Bitmap getImageBitmap() {
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }
}
