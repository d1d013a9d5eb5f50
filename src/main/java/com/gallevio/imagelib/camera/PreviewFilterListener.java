/*
 * Keeps the preview filter UI and the shared filter state in step with the filter picker.
 * onFilterSelected stores the chosen filter on the fragment when keepFilterState is set, or in
 * CameraState otherwise; it also sets the default intensity and passes the filter to the renderer.
 * onFilterChanged then finds the intensity for the seek bar from the fragment's cache, saved
 * config or defaults. It records that value in CameraState and shows the filter name for 1.5
 * seconds.
 */
package com.gallevio.imagelib.camera;

import android.view.View;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.imagelib.filter.FilterSelectListener;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

/**
 * 滤镜选择回调
 * */
final class PreviewFilterListener implements FilterSelectListener
{
    final CameraPreivewFragment fragment;

    PreviewFilterListener(final CameraPreivewFragment cameraPreivewFragment) {
        this.fragment = cameraPreivewFragment;
    }

    @Override
    public final void onFilterChanged(final int n, final String filterName, final FilterGroupInfo filterGroupInfo) {
        // The seek bar is shown only for a non-zero filter while the filter panel is on screen,
        // and only then is the filter name remembered.
        if (n != 0 && fragment.filterPanel.isShown()) {
            fragment.filterSeekBar.setVisibility(View.VISIBLE);
            fragment.currentFilterName = filterName;
        }
        else {
            fragment.filterSeekBar.setVisibility(View.GONE);
        }
        String s;
        // The fragment's own selection wins when set; otherwise CameraState.selectedFilterInfo is
        // used and must be non-null.
        if (fragment.selectedFilter != null) {
            s = String.valueOf(fragment.selectedFilter.getId());
        }
        else {
            s = String.valueOf(CameraState.selectedFilterInfo.getId());
        }
        // Intensity is looked up in order: the fragment's per-id cache, then saved config when
        // keepFilterState is set, then the defaults.
        int n2 = 100;
        if (fragment.filterIntensities.containsKey(s)) {
            n2 = fragment.filterIntensities.get(s).intValue();
            fragment.filterSeekBar.setSeekBarProgress(n2);
        }
        else if (fragment.keepFilterState) {
            AppConfig.getInstance();
            if (filterGroupInfo.getId() == 6L) {
                // Saved values are keyed "camera_" plus the id, e.g. "camera_5", and default to
                // 100 for group 6 and to 60 for other groups.
                n2 = AppConfig.getInt("camera_" + s, 100);
            }
            else {
                n2 = AppConfig.getInt("camera_" + s, 60);
            }
            // Saved values of 10 or less snap to 0, e.g. 8 becomes 0. The result is cached, so
            // later changes to this filter skip the config read.
            if (n2 <= 10) {
                n2 = 0;
            }
            fragment.filterSeekBar.setSeekBarProgress(n2);
            fragment.filterIntensities.put(s, n2);
        }
        else if (filterGroupInfo.getId() == 6L) {
            // Without kept state, group 6 shows 100 on the bar, and n2 also keeps its starting
            // value of 100.
            fragment.filterSeekBar.setSeekBarProgress(100);
        }
        else {
            // Other groups use CameraState.defaultIntensity, which onFilterSelected sets to 100
            // for index 0 and to 60 otherwise.
            fragment.filterSeekBar.setSeekBarProgress(CameraState.defaultIntensity);
            n2 = CameraState.defaultIntensity;
        }
        // Whichever branch ran, its value becomes the shared CameraState intensity.
        CameraState.filterIntensity = n2;
        // The filter toggle is checked for any positive filter position.
        fragment.filterToggle.setChecked(n > 0);
        if (!fragment.filterNameText.isShown()) {
            fragment.filterNameText.setVisibility(View.VISIBLE);
        }
        fragment.filterNameText.setText(filterName);
        fragment.filterNameText.clearAnimation();
        // Removing the pending hide first restarts the 1500 ms timer, so quick changes keep the
        // name visible until 1.5 s after the last change.
        fragment.filterNameText.removeCallbacks(fragment.hideFilterNameRunnable);
        fragment.filterNameText.postDelayed(fragment.hideFilterNameRunnable, 1500L);
        fragment.filterNameText.startAnimation(fragment.filterNameInAnimation);
    }

    @Override
    public final void onSeekBarHidden(final boolean b) {
        // True hides the seek bar and false shows it.
        if (b) {
            fragment.filterSeekBar.setVisibility(View.GONE);
        }
        else {
            fragment.filterSeekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFilterSelected(final FilterGroupInfo group, final IFilterInfo filter, final int n) {
        if (!fragment.keepFilterState) {
            CameraState.filterId = filter.getIndex();
            CameraState.selectedGroup = group;
            CameraState.selectedFilterInfo = filter;
        }
        else {
            this.fragment.selectedFilterGroup = group;
            this.fragment.selectedFilter = filter;
        }
        // Index 0 or group 6 sets the default intensity to full strength, 100; every other filter
        // gets 60, and the renderer receives this value below.
        if (filter.getIndex() == 0 || group.getId() == 6L) {
            CameraState.defaultIntensity = 100;
        }
        else {
            CameraState.defaultIntensity = 60;
        }
        // The renderer gets the filter before its intensity; currentFilter is updated in both
        // modes.
        fragment.cameraRenderer.setFilterInfo(filter);
        fragment.cameraRenderer.setFaceLevel(CameraState.defaultIntensity);
        CameraState.currentFilter = filter;
        fragment.applyFilterIndex(n);
    }
}
