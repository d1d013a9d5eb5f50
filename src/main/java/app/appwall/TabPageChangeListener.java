/*
 * Keeps the tabbed fragment in step with its pager. The indicator follows scrolling, and a newly
 * selected page is selected again through the fragment, reported to analytics and resumed.
 */
package app.appwall;

import android.support.v4.view.ViewPager;

import nativesdk.ad.common.analytics.AnalyticsManager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final TabbedAdFragment fragment;

    TabPageChangeListener(TabbedAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        fragment.indicator.updatePosition(position, positionOffset);
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.selectTab(position);

        // The analytics status is 1-based: page 0 reports 1 and page 2 reports 3.
        AnalyticsManager.getInstance().setStatus((fragment.pager.getCurrentItem() + 1));

        // The page's own onResume is called directly on each selection.
        fragment.pagerAdapter.getItem(position).onResume();
    }

}
