/*
 * Gives a pager three fixed pages. Each page's fragment is created by reflection on its first
 * request and reused after that.
 */
package app.appwall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class AppWallPagerAdapter extends FragmentPagerAdapter {
	Class<?>[] fragmentClasses = new Class<?>[] { NativeAdWallFragment.class, SimpleAppWallFragment.class,
			StandaloneAdFragment.class };
	Fragment[] fragments = new Fragment[3];
	final TabbedAdFragment host;

	public AppWallPagerAdapter(final TabbedAdFragment host, final FragmentManager fm) {
		super(fm);
		this.host = host;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentPagerAdapter#getItem(int) */
	@Override
	public Fragment getItem(final int position) {
		if (fragments[position] == null) {
			try {
				// newInstance needs a public no-argument constructor. If creation fails, the trace
				// is printed and that position returns null.
				fragments[position] = (Fragment) fragmentClasses[position].newInstance();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return fragments[position];
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount() */
	@Override
	public int getCount() {
		return 3;
	}
}
