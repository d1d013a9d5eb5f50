/*
 * Store adapter for stickers that also holds a SparseArray of StickerInfo keyed by int, which
 * callers read or replace.
 */
package com.gallevio.photogrid.store.ui.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.gallevio.photogrid.resources.sticker.StickerInfo;

public final class StickerStoreAdapter extends StoreItemAdapter<StickerInfo> {

		public StickerStoreAdapter(Context context) {
				super(context);
		}

		private SparseArray<StickerInfo> sparseItems = new SparseArray<StickerInfo>();
		
		public SparseArray<StickerInfo> getSparseItems() {
				return sparseItems;
		}

		public void setSparseItems(SparseArray<StickerInfo> sparseItems) {
				// The setter stores the given array itself rather than copying its entries.
				this.sparseItems = sparseItems;
		}
}
