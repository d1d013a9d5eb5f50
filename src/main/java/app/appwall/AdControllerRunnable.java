/*
 * When run, asks the fragment's ad list controller, if one is set, to report the ads now visible.
 */
package app.appwall;

final class AdControllerRunnable implements Runnable {
	final BaseAppWallFragment fragment;

	AdControllerRunnable(BaseAppWallFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		if (fragment.adListController != null) {
			fragment.adListController.reportVisibleAds();
		}			
	}
}
