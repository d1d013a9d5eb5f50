/*
 * Base RecyclerView adapter for template grids: it copies hot and group templates from
 * TemplateManager, builds and binds view holders, and inserts native ads at configured positions.
 * Subclasses choose which list backs the items and how positions map to it. Ads sit in a
 * SparseArray keyed by adapter position, and subclasses that mix in ads call toDataIndex to step
 * past earlier ad slots. View type 1 is an ad, 2 a group template with a price, and 0 a plain
 * template. onBindViewHolder dispatches on the holder class and hands plain items to the
 * subclass's bindTemplate. release empties and nulls the shared lists and the drawables.
 */
package com.gallevio.cloudlib.template.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.gridlite.MaterialEvent;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.ResourceUtils;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.ads.AdInserter;
import com.gallevio.cloudlib.ads.AdItem;
import com.gallevio.cloudlib.cloudparams.CloudParams;
import com.gallevio.cloudlib.common.UIUtils;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.ui.TemplateFragment;
import com.gallevio.cloudlib.template.viewholder.PlaceholderViewHolder;
import com.gallevio.cloudlib.template.viewholder.PriceViewHolder;
import com.gallevio.cloudlib.template.viewholder.ProgressViewHolder;
import com.gallevio.cloudlib.template.viewholder.TemplateViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TemplateAdapter extends RecyclerView.Adapter implements AdInserter {
	protected final TemplateFragment fragment;
	protected final Context context;

    /**
     * Filled from TemplateManager in the constructor and in reload; set to null by release.
     */
    protected List<TemplateInfo> hotTemplates;
    protected List<TemplateInfo> groupTemplates;
    protected String categoryKey;

	/**
	 * Waiting and downloading drawables at indexes 0 and 1; left null for SimpleTemplateAdapter.
	 */
	protected Drawable[] placeholderDrawables;

	private LayoutInflater inflater;
    private final int itemWidth;
    private final View.OnClickListener clickListener;
    /**
     * Enlarged hit area for the options button: the right half of an item and 54 dp tall.
     */
    private final Rect touchRect;

    /**
     * Inserted ads keyed by adapter position; its size is the ad count that subclasses add to
     * their item counts.
     */
    private SparseArray<AdItem> adViews;
    /**
     * Next entry of adPositions to fill. It only increases, so each configured position is used at
     * most once.
     */
    private int adIndex = 0;
    /**
     * Positions from the CloudParams "templateAdPos" entry, defaulting to 4 and 9.
     */
    private int[] adPositions;

    /**
     * Ids already sent through MaterialEvent, so each template is reported once per adapter.
     */
    private Set<Long> reportedIds = new HashSet<>();

    /**
     * Ad containers created during binding, returned by getAdViews.
     */
    private final List<View> adItemViews = new ArrayList<>();

    public TemplateAdapter(TemplateFragment fragment, View.OnClickListener clickListener) {
		this.touchRect = new Rect();
        this.hotTemplates = new ArrayList<>();
        this.groupTemplates = new ArrayList<>();
		this.fragment = fragment;
		this.context = fragment.getActivity();
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
		this.itemWidth = fragment.getItemWidth();
        // When the manager's list is null, the local copy stays empty.
        if(TemplateManager.getInstance().getHotTemplates() != null) {
            hotTemplates.addAll(TemplateManager.getInstance().getHotTemplates());
        }
        if(TemplateManager.getInstance().getGroupTemplates() != null) {
            groupTemplates.addAll(TemplateManager.getInstance().getGroupTemplates());
        }

        adViews = new SparseArray<AdItem>();
        // The simple adapter gets neither placeholder drawables nor ad positions.
        if(!(this instanceof SimpleTemplateAdapter)) {
	        placeholderDrawables = new Drawable[2];
            placeholderDrawables[0] = context.getResources().getDrawable(R.drawable.cloudlib_icon_templatewaiting);
            placeholderDrawables[1] = context.getResources().getDrawable(R.drawable.cloudlib_icon_templatedownloading);
	        placeholderDrawables[0].setBounds(0, 0, placeholderDrawables[0].getIntrinsicWidth(), 
					placeholderDrawables[0].getIntrinsicHeight());

	        placeholderDrawables[1].setBounds(0, 0, placeholderDrawables[1].getIntrinsicWidth(), 
					placeholderDrawables[1].getIntrinsicHeight());

	        adPositions = CloudParams.getInstance(context).getIntArray("ad", "templateAdPos");
	        if (adPositions == null) {
	            adPositions = new int[] { 4, 9 };
	        }
        }

        // For example, an itemWidth of 300 gives a rect from x 150 to 300 and from y 0 to 54 dp
        // converted to pixels.
        touchRect.left = itemWidth / 2;
        touchRect.right = itemWidth;
        touchRect.top = 0;
        Resources res = AppContext.getContext().getResources();
        touchRect.bottom = UIUtils.dpToPx(res, 54.0F);
    }

    /**
     * Refills both lists from TemplateManager. No change is notified here, so the caller must
     * refresh the view.
     */
    public final void reload() {
        hotTemplates.clear();
        groupTemplates.clear();
        if(TemplateManager.getInstance().getHotTemplates() != null) {
            hotTemplates.addAll(TemplateManager.getInstance().getHotTemplates());
        }
        if(TemplateManager.getInstance().getGroupTemplates() != null) {
            groupTemplates.addAll(TemplateManager.getInstance().getGroupTemplates());
        }
    }

    public final List<View> getAdViews() {
		return adItemViews;
	}

	/**
	 * Returns the first adCount configured positions, or null when there are no ads. Ads fill
	 * adPositions in order, so these are exactly the slots in use. For example, {4, 9} with one ad
	 * gives {4}.
	 */
	public final int[] getAdPositions() {
		int adCount = getAdCount();
		int[] adPositions = null;
		if (adCount > 0) {
			adPositions = new int[adCount];
            System.arraycopy(this.adPositions, 0, adPositions, 0, adCount);
		}
		return adPositions;
	}

    public final int getAdCount() {
        return adViews != null ? adViews.size() : 0;
    }

    @Override
    public final int insertAd(AdItem adItem) {
        // Only a fragment of type 1 accepts ads, and none are accepted once every configured
        // position is filled; -1 means the ad was refused.
        if (fragment == null || fragment.getType() != 1 || adViews == null || adIndex >=  adPositions.length) {
        	return -1;
        }
        // Skip an ad that is already shown or has the same title as one already shown
        if (adIndex > 0) {
        	// A refused ad leaves adIndex unchanged, so the next ad is offered the same position.
        	for (int i = 0; i < adIndex; i++) {
        		int adPosition = adPositions[i];
        		AdItem otherAd = adViews.get(adPosition);
        		if (otherAd != null
                         && (otherAd.getAd() == adItem.getAd()
                                 || TextUtils.equals(((com.cmcm.a.a.INativeAd) otherAd.getAd()).getAdTitle(), ((com.cmcm.a.a.INativeAd) adItem.getAd()).getAdTitle()))) {
        			return -1;
        		}
        	}
        }

        // notifyDataSetChanged makes subclasses recount their items with the new ad included.
        int adPos = adPositions[adIndex++];
        adViews.append(adPos, adItem);
        notifyDataSetChanged();
        return adPos;
    }

    //Get the index when ad is excluded
    public final int toDataIndex(int itemPosition) {
        // Subtracts one for each ad key strictly below the position. With ads at 4 and 9, position
        // 10 maps to 8 and position 5 maps to 4. A position equal to an ad key is not shifted.
        int dataIndex = itemPosition;
        if (adViews != null) {
            for (int i = 0; i < adViews.size(); i++) {
                int adPos = adViews.keyAt(i);
                if (itemPosition > adPos) {
                    dataIndex --;
                }
            }
        }
        return dataIndex;
    }

    /**
     * Subclasses call this before dropping their own list. adItemViews is emptied but kept, unlike
     * the other fields.
     */
    public void release() {
        if(placeholderDrawables != null) {
            placeholderDrawables[1] = placeholderDrawables[0] = null;
            placeholderDrawables = null;
        }

        if(adViews != null) {
            adViews.clear();
            adViews = null;
        }

        if(hotTemplates != null) {
            hotTemplates.clear();
            hotTemplates = null;
        }

        if(groupTemplates != null) {
            groupTemplates.clear();
            groupTemplates = null;
        }
        adItemViews.clear();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;

        // An ad stored at the position takes precedence over any template the position would map
        // to.
        if(adViews != null && adViews.get(position) != null) {
            type = 1;
        } else {
            TemplateInfo info = getItem(position);
            if (info != null && info.isGroup()) {
                type = 2;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TemplateViewHolder vh;
        // An ad gets an empty FrameLayout spanning every column of the staggered grid; the ad view
        // itself is added on first bind.
        if(viewType == 1) {
            View view = new FrameLayout(context);
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
            vh = new PlaceholderViewHolder(view);
        } else if(viewType == 2) {
            View view = inflater.inflate(R.layout.cloudlib_template_group_infos_list, parent, false);
            vh = new PriceViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.cloudlib_template_infos_list, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder viewHolder = (TemplateViewHolder) holder;

        TemplateInfo temp = null;
        if(viewHolder instanceof PlaceholderViewHolder) {
            if (viewHolder != null) {
                final AdItem adItem = adViews != null ? adViews.get(position) : null;
                // An ad holder with no ad stored at its position is hidden.
                if (adItem == null) {
                    viewHolder.itemView.setVisibility(View.GONE);
                } else {
                    // Only the ad-mixed adapter keys an ad by category plus position, so key "cat"
                    // at position 4 gives "cat4".
                    if (this instanceof AdMixedTemplateAdapter && !TextUtils.isEmpty(categoryKey)) {
                        adItem.setKey(categoryKey + position);
                    }
                    // A recycled container already holds the ad view, which is reused. Otherwise a
                    // new view is created, added and recorded in adItemViews.
                    View adView = ((FrameLayout) viewHolder.itemView).getChildAt(0);
                    if (adView == null) {
                        adView = adItem.getView(null, ((ViewGroup) viewHolder.itemView), Glide.with(AppContext.getContext()));
                        ((ViewGroup) viewHolder.itemView).addView(adView);
                        adItemViews.add(viewHolder.itemView);
                    } else {
                        adItem.getView(adView, ((ViewGroup) viewHolder.itemView), Glide.with(AppContext.getContext()));
                    }
                }
            }
        } else if(viewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder vh = (ProgressViewHolder)viewHolder;
            temp = getItem(position);
            // The options button is enabled only for the simple adapter; then the subclass sets
            // lock, badge and download state.
            vh.bind(temp, itemWidth, touchRect, this instanceof SimpleTemplateAdapter, clickListener, position);
            bindTemplate(vh, temp);
        } else if (viewHolder instanceof PriceViewHolder) {
            PriceViewHolder vh = (PriceViewHolder)viewHolder;
            temp = getItem(position);
            int imageWidth = itemWidth;
            int imageHeight = itemWidth;
            if (temp instanceof TemplateInfo) {
                TemplateInfo baseInfo = (TemplateInfo)temp;
                int infoWidth = baseInfo.getWidth();
                int infoHeight = baseInfo.getHeight();
                // The height keeps the template's aspect ratio, so 400x600 with an itemWidth of
                // 200 gives 300. Without valid dimensions the thumbnail stays square.
                if (infoWidth > 0 && infoHeight > 0) {
                    imageHeight = Math.round((float) infoHeight * itemWidth / infoWidth);
                }

                ViewGroup.LayoutParams layoutParams = vh.thumbnail.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                vh.height = imageHeight;
                vh.width = imageWidth;
            }

            // Only the simple adapter wires the options button, using the shared enlarged touch
            // area and the position as tag.
            if (this instanceof SimpleTemplateAdapter) {
                if (touchRect != null) {
                    ((View) vh.optionsButton.getParent()).setTouchDelegate(new TouchDelegate(touchRect, vh.optionsButton));
                }
                vh.optionsButton.setTag(Integer.valueOf(position));
                vh.optionsButton.setOnClickListener(clickListener);
                vh.optionsButton.setVisibility(View.VISIBLE);
            }

            String logoUrl = ((TemplateInfo) temp).logoUrl;
            if (temp != null && temp instanceof TemplateInfo) {
                TemplateInfo template = (TemplateInfo) temp;
                boolean purchased = TemplateManager.getInstance().isPurchased(template);
                // Show the price unless the template is already owned
                if (!purchased && (BaseResourcesInfo.filterResourceItem(template) || ResourceUtils.isPaid(template))) {
                    vh.downloadedLabel.setVisibility(View.GONE);
                    vh.priceText.setVisibility(View.VISIBLE);
                    vh.priceText.setText(template.localPrice);
                } else {
                    vh.priceText.setVisibility(View.GONE);
                    // An owned template hides both price and label; an unowned free template shows
                    // the label.
                    vh.downloadedLabel.setVisibility(purchased ? View.GONE : View.VISIBLE);
                }
                vh.imageGroup.setTag(Integer.valueOf(position));
                vh.imageGroup.setOnClickListener(clickListener);
                vh.loadImage(vh.thumbnail, logoUrl);
            }
        }

        // Reported on first bind only; plain and group items count, ads never do.
        if (temp != null && !reportedIds.contains(temp.getId())) {
            reportedIds.add(temp.getId());
            MaterialEvent.send2(2, (byte) 9, temp);
        }
    }

    public abstract TemplateInfo getItem(int position);

    public abstract void clear();

    abstract void bindTemplate(ProgressViewHolder holder, TemplateInfo template);

    public abstract void addTemplates(List<TemplateInfo> templates);

    public abstract List<TemplateInfo> getTemplates();
}
