package com.gallevio.imagelib.camera;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The sticker picker's pages, one sticker grid a group. A page that comes into view moves the
 * group tabs with it, and the pager's scroll states go to the page listener.
 */
final class FaceViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private final FaceListView faceListView;
    private final List<View> pages;
    private final PageChangeListener listener;

    FaceViewPagerAdapter(FaceListView faceListView, List<View> pages, PageChangeListener listener) {
        this.faceListView = faceListView;
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        faceListView.setPositionByScrollPos(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        listener.onViewPagerScrollStateChanged(state);
    }
}
