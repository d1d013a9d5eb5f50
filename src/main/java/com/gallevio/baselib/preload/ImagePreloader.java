/*
 * Warms Glide's disk cache for a set of image URLs, one URL at a time. preload spaces the URLs
 * apart with delays, then on the main thread asks Glide to fetch each one at low priority and keep
 * the source data on disk.
 */
package com.gallevio.baselib.preload;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallevio.baselib.common.AppContext;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class ImagePreloader {

    private static class PreloaderHolder {
        static final ImagePreloader INSTANCE = new ImagePreloader();
    }

    public static ImagePreloader getInstance() {
        return PreloaderHolder.INSTANCE;
    }

    private ImagePreloader() {}

    private static final int PRELOAD_INTERVAL = 100;

    public final void preload(HashSet<String> imageUrlsList) {
        if (imageUrlsList.size() > 0) {
            // The first delay holds the whole stream back 100 ms. concatMap then waits out each
            // 100 ms inner delay before starting the next, so with three URLs the preloads start
            // at about 200, 300 and 400 ms.
            Observable.from(imageUrlsList).delay(PRELOAD_INTERVAL, TimeUnit.MILLISECONDS)
                    .concatMap(new Func1<String, Observable<String>>() {
                        @Override
                        public final Observable<String> call(String url) {
                            return Observable.just(url).delay(PRELOAD_INTERVAL, TimeUnit.MILLISECONDS);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public final void call(String url) {
                            Glide.with(AppContext.getContext()).load(url)
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .priority(Priority.LOW)
                                    .preload();
                        }
                    }, new Action1<Throwable>() {
                        // The empty error action keeps a failure from raising
                        // OnErrorNotImplementedException; after a failure the remaining URLs are
                        // skipped.
                        @Override
                        public final void call(Throwable throwable) {
                        }
                    });
        }
    }
}
