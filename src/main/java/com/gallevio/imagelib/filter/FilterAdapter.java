package com.gallevio.imagelib.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevio.imagelib.R;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;
import com.gallevio.imagelib.resources.filter.FilterGroupInfo;

import java.util.List;

/**
 * The rows of a FilterPanelView: one filter of the group each, its icon and name. The icon is
 * tagged with the filter id, and the selected filter's icon is backed in blue.
 */
public class FilterAdapter extends BaseAdapter {

    /** The filter shown as selected; 0, the original picture, until one is chosen. */
    public int selectedFilterId;

    private final Context context;
    private final FilterGroupInfo group;

    public FilterAdapter(Context context, FilterGroupInfo group) {
        this.context = context;
        this.group = group;
    }

    public FilterGroupInfo getFilterGroup() {
        return group;
    }

    @Override
    public int getCount() {
        List<IFilterInfo> filters = group.getFilterInfoList();
        return filters == null ? 0 : filters.size();
    }

    @Override
    public Object getItem(int position) {
        return group.getFilterInfoList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.gallevio_imagelib_filter_adapter_item, parent, false);
        IFilterInfo filter = (IFilterInfo) getItem(position);
        ImageView icon = (ImageView) row.findViewById(R.id.filter_icon);
        icon.setImageDrawable(filter.getDrawable2(context));
        icon.setTag(Integer.valueOf(filter.getFilterId()));
        icon.setBackgroundColor(filter.getFilterId() == selectedFilterId
                ? context.getResources().getColor(R.color.blue) : 0);
        ((TextView) row.findViewById(R.id.textFilter)).setText(filter.getName(context));
        return row;
    }
}
