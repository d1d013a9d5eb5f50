/*
 * List adapter that shows one ad per row with its icon, its title and an install or launch label.
 * Each row gets an AdItemClickListener. Row views are inflated once and then reused, and each
 * keeps its AdCardHolder in a keyed tag. The variant sets the offset of the position tag that the
 * click listener reads to build the page key.
 */
package app.appwall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import nativesdk.ad.common.common.logging.AdUtils;
import nativesdk.ad.common.utils.ResourceIds;

public final class NativeAdAdapter extends BaseAdapter {


    Context context;
    private List<nativesdk.ad.common.database.AdInfo> items;
    BaseAppWallFragment fragment;
    /**
     * With 0, rows are tagged from 1. With 1, they are tagged from 7. Any other value sets no tag,
     * so a reused row keeps its old one.
     */
    int variant;


    public NativeAdAdapter(Context context, BaseAppWallFragment fragment, List<nativesdk.ad.common.database.AdInfo> items, int variant) {
        this.context = context;
        this.fragment = fragment;
        this.items = items;
        this.variant = variant;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final AdCardHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(ResourceIds.getLayoutId(context, "anative_item_header_layout", "nativesdk.ad.aw"), null);
            holder = new AdCardHolder(this, convertView);
            // The layout id serves as the tag key, so the holder is kept apart from the view's
            // plain tag.
            convertView.setTag(ResourceIds.getLayoutId(context, "anative_item_header_layout", "nativesdk.ad.aw"), holder);
        } else {
            holder = (AdCardHolder)convertView.getTag(ResourceIds.getLayoutId(context, "anative_item_header_layout", "nativesdk.ad.aw"));
        }

        final nativesdk.ad.common.database.AdInfo ad = items.get(position);
        // For a null entry nothing is bound, so the row stays as it was inflated or last bound.
        if (ad != null) {
            holder.iconView.loadImage(ad.icon);
            holder.titleView.setText(ad.title);
            // Example: with variant 0, positions 0 and 2 get tags 1 and 3. With variant 1, they
            // get 7 and 9.
            if (variant == 0) {
                holder.rootView.setTag(position + 1);
            } else if (variant == 1) {
                holder.rootView.setTag(position + 1 + 6);
            }
            holder.rootView.setOnClickListener(new AdItemClickListener(this, ad));

            // Install state is checked on each bind, so the label changes to launch once the
            // package is installed and the list is redrawn.
            if (AdUtils.isAppInstalled(context, ad.packageName)) {
                holder.installButton.setText(ResourceIds.getStringId(context, "anative_launch", "nativesdk.ad.common"));
            } else {
                holder.installButton.setText(ResourceIds.getStringId(context, "anative_install", "nativesdk.ad.common"));
            }

        }
        return convertView;
    }
}
