/*
 * Loads the channel id on a background thread into the handler's static field, then notifies the
 * handler; any exception leaves the field as an empty string instead.
 */
package com.alterel.base.crash;

import android.os.AsyncTask;

final class ChannelIdTask extends AsyncTask {
    final MyCrashHandler handler;

    ChannelIdTask(MyCrashHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadChannelId();
    }

    private Void loadChannelId() {

        try {
        	// The catch also covers onChannelIdLoaded, so a throw from it resets an id that was
        	// already loaded to "". The RuntimeException that SdkDependence throws for an unset id
        	// ends up here too.
        	MyCrashHandler.channelId =  MyCrashHandler.baseDependence.getChannelIdString();
            //在加载完ChannelId时在执行一次事件
            handler.onChannelIdLoaded();
        } catch (Exception e) {
        	MyCrashHandler.channelId = "";
        }

        return null;
    }
}
