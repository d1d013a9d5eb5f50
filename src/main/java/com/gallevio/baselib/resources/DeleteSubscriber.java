/*
 * Rx subscriber that deletes a removed resource's archive folder when its single item arrives.
 * ResourceCache observes it on the IO scheduler, and errors are logged through CrashlyticsUtils.
 */
package com.gallevio.baselib.resources;

import comroidapp.baselib.util.CrashlyticsUtils;

import rx.Subscriber;

final class DeleteSubscriber extends Subscriber<Object> {
    final BaseResourcesInfo info;
    final ResourceCache cache;

    DeleteSubscriber(ResourceCache cache, BaseResourcesInfo archive) {
        this.cache = cache;
        info = archive;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        CrashlyticsUtils.logException(e);
    }

    @Override
    public final void onNext(Object o) {
        ResourceFileUtils.deleteArchive(info);
    }
}
