/*
 * Builds a filter panel with a strength seek bar, hidden at first, stacked above a row that holds
 * a close button and a horizontal list of one group's filters. showFilterGroup loads a group
 * through the callback's adapter and restores its selection. onItemClick then switches filters,
 * shows or hides the seek bar, restores the saved strength, and notifies the listener and the
 * callback. Seek bar moves update alphaProgress and report onAlphaChanged. They report live, or
 * only on release when globalUsed is set; the release also saves the strength per filter in
 * progressMap.
 */
package com.gallevio.imagelib.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.gallevio.baselib.hlistview.AdapterView;
import com.gallevio.baselib.hlistview.HListView;
import com.gallevio.imagelib.R;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPanelView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener, com.gallevio.baselib.hlistview.OnItemClickListener {

    private final String tag = FilterPanelView.class.getSimpleName();
    private final HListView filterList;
    private final SeekBar seekBar;
    private final View seekBarContainer;

    /**
     * Current seek bar value; 60 is also the fallback onItemClick uses outside group id 6 when a
     * filter has no saved strength.
     */
    private int alphaProgress = 60;
    /**
     * When true, alpha changes are reported once on release instead of on every progress change.
     */
    private boolean globalUsed = false;

    final FilterCallback callback;
    /**
     * Filter whose strength onStopTrackingTouch saves; kept equal to the adapter's
     * selectedFilterId by both selection paths.
     */
    private int selectedFilterId;
    private FilterSelectListener filterSelectListener;


    public FilterPanelView(Context context, FilterCallback fcallback) {
        super(context);
        // progressMap is declared at the end of the class without an initializer, so it is created
        // here before anything can use it.
        this.progressMap = new HashMap<Integer, Integer>();
        this.callback = fcallback;
        RelativeLayout container = new RelativeLayout(context);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
        addView(container, new LayoutParams(-1, -2));
        this.seekBarContainer = LayoutInflater.from(context).inflate(R.layout.gallevio_imagelib_seek_bar, this, false);
        // Stays hidden until a filter with a nonzero adjust type is selected.
        this.seekBarContainer.setVisibility(View.GONE);
        this.seekBar = (SeekBar) this.seekBarContainer.findViewById(R.id.photocolor_seek_bar);
        // Set before the listener is attached, so this starting value reports nothing.
        this.seekBar.setProgress(this.alphaProgress);
        this.seekBar.setOnSeekBarChangeListener(this);
        container.addView(this.seekBarContainer);

        RelativeLayout filterListContainer = new RelativeLayout(context);
        filterListContainer.setId(4097);
        filterListContainer.setBackgroundResource(R.drawable.gallevio_imagelib_bg_popup_baseline);
        int filterListContainerHeight = (int) getResources().getDimension(R.dimen.filter_layout_height);
        LayoutParams layoutParams = new LayoutParams(-1, filterListContainerHeight);
        layoutParams.addRule(RelativeLayout.BELOW, this.seekBarContainer.getId());
        container.addView(filterListContainer, layoutParams);

        ImageView downButton = new ImageView(context);
        downButton.setImageResource(R.drawable.bg_back);
        downButton.setBackgroundResource(R.drawable.bg_popup_blue_splite_right);
        // The list's RIGHT_OF rule refers to this id, which places the list after the button.
        downButton.setId(R.id.btn_up);
        downButton.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(View v) {
                if( FilterPanelView.this.callback != null ) {
                    FilterPanelView.this.callback.onPanelClose();
                }
            }
        });
        LayoutParams filter_up_layout = new LayoutParams(-2, filterListContainerHeight);
        filter_up_layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        filterListContainer.addView(downButton, filter_up_layout);
        this.filterList = new HListView(context);
        LayoutParams filter_list_param = new LayoutParams(-1, filterListContainerHeight);
        filter_list_param.addRule(RelativeLayout.RIGHT_OF, R.id.btn_up);
        filterListContainer.addView(this.filterList, filter_list_param);
        this.filterList.setSelector(R.drawable.transparent);
        this.filterList.setOnItemClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.alphaProgress = progress;
        if( !this.globalUsed ) {
            if( this.callback != null ) {
                this.callback.onAlphaChanged();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if( this.callback != null ) {
            if( this.globalUsed ) {
                this.callback.onAlphaChanged();
            }
            if( seekBar != null && seekBar.isShown() ) {
                this.progressMap.put(Integer.valueOf(this.selectedFilterId), Integer.valueOf(seekBar.getProgress()));
            }
        }
    }

    public int getAlphaProgress() {
        return this.alphaProgress;
    }

    public void setGlobalUsed(boolean globalUsed) {
        this.globalUsed = globalUsed;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position) {
        FilterAdapter filterAdapter = (FilterAdapter) this.filterList.getAdapter();
        int lastSelectedId = filterAdapter.selectedFilterId;
        IFilterInfo onClickFilterInfo = (IFilterInfo) adapterView.getItemAtPosition(position);
        if( lastSelectedId != onClickFilterInfo.getFilterId() ) {
            FilterGroupInfo group = filterAdapter.getFilterGroup();
            if( onClickFilterInfo.getAdjustType() == 0 ) {
                this.seekBarContainer.setVisibility(View.GONE);
            } else {
                if( !this.seekBarContainer.isShown() ) {
                    this.seekBarContainer.setVisibility(View.VISIBLE);
                }
                // Strength order: this filter's saved value, else 100 in group id 6, else 60.
                if( this.progressMap.containsKey(Integer.valueOf(onClickFilterInfo.getFilterId())) ) {
                    this.seekBar.setProgress(((Integer) this.progressMap.get(Integer.valueOf(onClickFilterInfo.getFilterId()))).intValue());
                } else if( group.getId() == 6 ) {
                    this.seekBar.setProgress(100);
                } else {
                    this.seekBar.setProgress(60);
                }
            }
            // The old item is looked up by its id tag; if no view carries it, the clearing is
            // skipped and notifyDataSetChanged redraws the list.
            View lastView = this.filterList.findViewWithTag(Integer.valueOf(lastSelectedId));
            if( lastView != null ) {
                ((View) lastView.getParent()).findViewById(R.id.filter_icon).setBackgroundColor(0);
            }
            filterAdapter.selectedFilterId = onClickFilterInfo.getFilterId();
            this.selectedFilterId = onClickFilterInfo.getFilterId();
            view.findViewById(R.id.filter_icon).setBackgroundColor(getResources().getColor(R.color.blue));


            // The listener receives group, entry and position before the callback's
            // onFilterChanged runs.
            group.setSelFilterInfo(onClickFilterInfo);
            if( this.filterSelectListener != null ) {
                this.filterSelectListener.onFilterSelected(group, onClickFilterInfo, position);
            }
            if( this.callback != null ) {
                this.callback.onFilterChanged();
            }
            // Scrolls one past the click so the next item shows, unless the click is the first or
            // second visible item, which scrolls back one. Example: with first visible 3, a click
            // on 7 scrolls to 8 and a click on 4 scrolls to 3.
            if( this.filterList.getFirstVisiblePosition() + 1 != position && this.filterList.getFirstVisiblePosition() != position ) {
                this.filterList.scrollToPosition(position + 1);
            } else {
                this.filterList.scrollToPosition(position - 1);
            }
            FilterUsageTracker.onFilterUsed(onClickFilterInfo);
            filterAdapter.notifyDataSetChanged();
        }
    }

    public void setFilterSelectListener(FilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }


    /**
     * Does nothing without a callback, since the adapter comes from it. Selection is matched by
     * filter id. With no match, the list starts at position 0 and selectedFilterId keeps its old
     * value. alphaProgress reaches the seek bar only for an adjustable selection.
     */
    public final void showFilterGroup(FilterGroupInfo group, int alphaProgress) {
        if( this.callback != null ) {
            this.seekBarContainer.setVisibility(View.GONE);
            this.filterList.setVisibility(View.VISIBLE);
            int position = 0;
            FilterAdapter filterAdapter = this.callback.createAdapter(group, getContext());
            IFilterInfo selectedIFilterInfo = group.getSelFilterInfo();
            if( selectedIFilterInfo != null && group.getFilterInfoList() != null ) {
                List<IFilterInfo> efList = group.getFilterInfoList();
                int efListSize = efList.size();
                for( int found = 0; found < efListSize; found++ ) {
                    IFilterInfo temp = efList.get(found);
                    if( temp.getFilterId() == selectedIFilterInfo.getFilterId() ) {
                        filterAdapter.selectedFilterId = temp.getFilterId();
                        this.selectedFilterId = temp.getFilterId();
                        if( selectedIFilterInfo.getAdjustType() != 0 ) {
                            this.seekBarContainer.setVisibility(View.VISIBLE);
                            this.seekBar.setProgress(alphaProgress);
                        }
                        position = found;
                        break;
                    }
                }
            }
            this.filterList.setAdapter(filterAdapter);
            this.filterList.setSelection(position);
        }
    }

    public FilterGroupInfo getCurrentDisplayData() {
        // Null until showFilterGroup has set an adapter.
        FilterAdapter adapter = ((FilterAdapter) this.filterList.getAdapter());
        if( adapter == null ) {
            return null;
        }
        return adapter.getFilterGroup();
    }

    /**
     * Filter id to last released strength; kept for the panel's lifetime across group switches.
     */
    Map<Integer, Integer> progressMap;
}
