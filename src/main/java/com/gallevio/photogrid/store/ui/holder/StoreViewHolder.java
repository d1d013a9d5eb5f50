package com.gallevio.photogrid.store.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gallevio.baselib.image.ImageLoadOptions;
import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.baselib.resources.ResourceUtils;
import com.gallevio.photogrid.resources.ResourceHelper;

import editor.collage.camera.photo.pic.loipo.R;

/**
 * initViews runs from this constructor, before the subclass field initializers, so values assigned
 * there to initialized subclass fields are overwritten.
 */
public abstract class StoreViewHolder extends RecyclerView.ViewHolder {
	
		private View itemView;

		public StoreViewHolder(View view) {
				super(view);

				this.itemView = view;
				initViews(view);
		}
		
		protected abstract void initViews(View view);
		
		public abstract void bind(BaseResourcesInfo data, String url, View.OnClickListener listener);
		
		public final View findView(int id) {
				return itemView.findViewById(id);
		}
		
		public void loadImage(ImageView imageView, String url) {
				// With no view, nothing loads. With an empty URL, any pending load is cleared
				// and the view is emptied.
				if (null == imageView) {
						return;
				}
				if (TextUtils.isEmpty(url)) {
						Glide.clear(imageView);
						imageView.setImageDrawable(null);
						return;
				}
				
				Glide.with(itemView.getContext())
					.load(url)
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.placeholder(ImageLoadOptions.getDefault())
					.dontAnimate()
					.into(imageView);
		}

		/**
		 * Tags the banner, the button and the downloaded mark with the item for the listener. The
		 * button shows the price of a pack still to be bought, else Download; a downloaded item
		 * shows its mark in its place.
		 */
		protected final void bindActions(BaseResourcesInfo data, View.OnClickListener listener) {
				boolean downloaded = ResourceHelper.isDownloaded(data);
				for (int id : new int[] {R.id.store_item_banner, R.id.store_item_btn, R.id.store_downloaded_btn}) {
						View view = findView(id);
						view.setTag(data);
						view.setOnClickListener(listener);
				}
				TextView button = (TextView) findView(R.id.store_item_btn);
				button.setVisibility(downloaded ? View.GONE : View.VISIBLE);
				button.setText(data != null && ResourceUtils.isPaid(data) && ResourceUtils.isLocked(data)
						? data.localPrice : button.getResources().getString(R.string.detail_dialog_download));
				findView(R.id.store_downloaded_btn).setVisibility(downloaded ? View.VISIBLE : View.GONE);
		}
}
