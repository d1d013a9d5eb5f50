package nativesdk.ad.common.modules.activityad.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.gallevio.baselib.common.ServerSetting;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nativesdk.ad.common.common.logging.AdLog;

/**
 * Fetches ad images off the main thread and keeps the decoded bitmaps in memory by url.
 */
public final class ImageLoader {
    private static ImageLoader instance;

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String url, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** Fetches {@code url} into the cache, unless it is there already. */
    public void preloadImage(Context context, final String url) {
        if (TextUtils.isEmpty(url) || cache.get(url) != null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetch(url);
            }
        });
    }

    /**
     * Hands the bitmap of {@code url} to {@code callback}: at once when it is cached, else on the
     * main thread once fetched. Nothing is told when the image can't be had.
     */
    public void load(final String url, final Callback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bitmap cached = cache.get(url);
        if (cached != null) {
            callback.onLoaded(url, cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(url, bitmap);
                        }
                    });
                }
            }
        });
    }

    private Bitmap fetch(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.resolve(url))
                    .openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            try (InputStream in = conn.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    cache.put(url, bitmap);
                }
                return bitmap;
            }
        } catch (Throwable e) {
            AdLog.logError(e);
            return null;
        }
    }

    /** Told of an image that has arrived. */
    public interface Callback {
        void onLoaded(String url, Bitmap bitmap);
    }
}
