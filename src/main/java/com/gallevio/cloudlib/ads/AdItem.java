package com.gallevio.cloudlib.ads;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

/**
 * One ad placed in a list: the ad object and the view that shows it.
 */
public interface AdItem {

    Object getAd();

    /** The key that the ad's impressions are counted under. */
    void setKey(String key);

    /** The ad's view, reusing {@code convertView} when it is given; images load through {@code glide}. */
    View getView(View convertView, ViewGroup parent, RequestManager glide);
}
