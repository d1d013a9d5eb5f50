package com.cmcm.adsdk.adapter;

import android.content.Context;

import java.util.Map;

/** An adapter whose network plays video: it is set up first and follows the host's lifecycle. */
public abstract class CustomVideoAdapter extends NativeloaderAdapter {

    public abstract void initVideoSDK(Context context, Map<String, Object> extras);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();
}
