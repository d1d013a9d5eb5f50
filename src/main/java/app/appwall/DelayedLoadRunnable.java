/*
 * Delayed check that shows the retry view and starts a new ad load, but only when the activity is
 * alive, the ad list exists but is empty, and no cover is shown.
 */
package app.appwall;

final class DelayedLoadRunnable implements Runnable {
    final BaseAppWallFragment fragment;

    DelayedLoadRunnable(BaseAppWallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                if (fragment.ads != null && fragment.ads.size() == 0) {
                    if (fragment.isCoverShown == false) {
                        fragment.showRetry();
                        fragment.loadAds(fragment.getActivity().getApplicationContext(), true, false, false);
                    }
                }
            }
        } catch (Throwable exception) {
            // Any failure is only printed, so this posted task cannot throw out of run.
            exception.printStackTrace();
        }
    }
}
