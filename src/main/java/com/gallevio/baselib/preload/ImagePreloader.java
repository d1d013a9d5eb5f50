package com.gallevio.baselib.preload;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.i;
import com.bumptech.glide.k;
import com.gallevio.baselib.common.AppContext;

import rx.Observable;
import rx.c.b_2;
import rx.c.h;

public final class ImagePreloader {

    /**
     * The JVM initialises the holder on the first getInstance call, so exactly one instance exists
     * without locking.
     */
    private static class PreloaderHolder {
        static final ImagePreloader INSTANCE = new ImagePreloader();
    }

    public static ImagePreloader getInstance() {
        return PreloaderHolder.INSTANCE;
    }

    private ImagePreloader() {}

    private static final int PRELOAD_INTERVAL = 100;

    /**
     * A null set throws NullPointerException at size(), and an empty set subscribes nothing. Set
     * iteration order is unspecified.
     */
    public final void preload(HashSet<String> imageUrlsList) {
        if (imageUrlsList.size() > 0) {
            // Each url is delayed 100 ms, then concatMap adds 100 ms per url in turn, so three
            // urls start near 200, 300 and 400 ms.
            Observable.from(imageUrlsList).delay(PRELOAD_INTERVAL, TimeUnit.MILLISECONDS)
                    .concatMap(new h<String, Observable<String>>() {
                        @Override
                        public final Observable<String> call(String url) {
                            return Observable.just(url).delay(PRELOAD_INTERVAL, TimeUnit.MILLISECONDS);
                        }
                    })
                    .observeOn(rx.a.b.a_2.a()).subscribe(new b_2<String>() {
                        @Override
                        public final void call(String url) {
                            i.b(AppContext.getContext()).a(url)
                                    .a(com.bumptech.glide.load.b.e.SOURCE)
                                    .a(k.d)
                                    .i();
                        }
                    }, new b_2<Throwable>() {
                        // Errors are ignored here, with nothing logged or retried.
                        @Override
                        public final void call(Throwable throwable) {
                        }
                    });
        }
    }
}
