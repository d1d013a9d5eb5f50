package com.gallevio.photogrid.store.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.i;
import com.gallevio.baselib.image.ImageLoadOptions;
import com.gallevio.baselib.resources.BaseResourcesInfo;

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
				// With an empty URL or no view, nothing loads and the view keeps its previous
				// image.
				if (TextUtils.isEmpty(url) || null == imageView) {
						return;
				}
				
				i.b(itemView.getContext())
					.a(url)
					.a(com.bumptech.glide.load.b.e.SOURCE)
					.a(ImageLoadOptions.getDefault())
					.f()
					.a(imageView);
		}
}
