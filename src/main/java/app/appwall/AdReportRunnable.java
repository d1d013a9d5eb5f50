/*
 * When run, stores the fragment's current ad in the preclick cache, so the fragment must still be
 * attached to an activity.
 */
package app.appwall;

import nativesdk.ad.common.database.PreclickCache;

final class AdReportRunnable implements Runnable {
    final BaseAppWallFragment fragment;

    AdReportRunnable(BaseAppWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PreclickCache.putPreclickUrl(fragment.getActivity().getApplicationContext(), fragment.currentAd);
    }
}
