/*
 * Holds the state shared by native ad wrappers: the placement id, the load time and an impression
 * counter. All content getters default to null and the name defaults to empty until a subclass
 * overrides them.
 */
package nativesdk.ad.common.facebook;

import android.view.View;

public abstract class NativeAdBase implements AdItem {
    protected String placementId;
    /**
     * -1 marks an ad that has not finished loading; subclasses overwrite it with epoch
     * milliseconds.
     */
    protected long loadedTime = -1;
    protected int impressionCount = 0;

    @Override
    public final long getLoadedTime() {
        return loadedTime;
    }

    @Override
    public final boolean isImpressed() {
        return impressionCount > 0;
    }

    @Override
    public void registerView(final View view) {
        // Each registration counts as one impression, so isImpressed becomes true after the first
        // call; an override must call super to keep the count.
        impressionCount++;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getAdTitle() {
        return null;
    }

    @Override
    public String getAdIconUrl() {
        return null;
    }

    @Override
    public String getAdCoverImageUrl() {
        return null;
    }

    @Override
    public String getAdBody() {
        return null;
    }

    @Override
    public String getAdCallToAction() {
        return null;
    }

    @Override
    public Object getNativeAd() {
        return null;
    }

    @Override
    public String getAdSocialContext() {
        return null;
    }

    @Override
    public final String getPlacementId() {
        return placementId;
    }

    @Override
    public String getAdChoicesImageUrl() {
        return null;
    }

    @Override
    public void setAdChoicesView(View view) {
    }
}
