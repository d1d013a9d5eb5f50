/*
 * One-shot layout callback: on the first global layout it unregisters itself, using the API 16
 * method or the older name before that, then has the manager report header ads once their sizes
 * and positions are known.
 */
package app.appwall;

import android.os.Build;
import android.view.ViewTreeObserver;

final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NativeAdHeaderManager manager;

    HeaderLayoutListener(NativeAdHeaderManager nativeAdHeaderManager) {
        this.manager = nativeAdHeaderManager;
    }

    @Override
    public final void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= 16) {
            this.manager.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.manager.adContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        this.manager.reportVisibleAds();
    }
}
