package nativesdk.ad.common.facebook;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.common.common.logging.AdLog;

/**
 * Loads the app wall's header native ad from its sources, one after the other in the order they
 * were added: the first source that fills is delivered, and when none does, the last error. Only
 * "facebook" has a provider here; a source without one is skipped.
 */
public final class FacebookAdLoader {
    private final Context context;
    private final List<String[]> sources = new ArrayList<>();
    private AdLoadListener listener;

    public FacebookAdLoader(Context context) {
        this.context = context;
    }

    /** Adds a source and its placement id; the cache time and options go to no provider here. */
    public void addSource(String source, String id, long cacheTime, Object options) {
        sources.add(new String[]{source, id});
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void load(int count) {
        loadFrom(0, count, "No source");
    }

    private void loadFrom(final int index, final int count, String lastError) {
        if (index >= sources.size()) {
            if (listener != null) {
                listener.onAdError(lastError);
            }
            return;
        }
        String source = sources.get(index)[0];
        if (!"facebook".equals(source)) {
            AdLog.logVerbose("No provider for source " + source);
            loadFrom(index + 1, count, "No provider for source " + source);
            return;
        }
        NativeAdProvider provider = new FacebookNativeAd(context, sources.get(index)[1]);
        provider.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(List<AdItem> ads) {
                if (listener != null) {
                    listener.onAdLoaded(ads);
                }
            }

            @Override
            public void onAdError(String error) {
                loadFrom(index + 1, count, error);
            }
        });
        provider.loadAds(count);
    }
}
