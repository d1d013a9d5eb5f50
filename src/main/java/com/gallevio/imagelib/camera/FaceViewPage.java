/*
 * Wraps a sticker RecyclerView in a linear layout page. The four-argument constructor attaches the
 * adapter, adds the list at full width and wrapped height, and installs a listener that forwards
 * each scroll-state change to the page's PageChangeListener. The attribute-based constructors
 * leave the list, adapter and listener unset.
 */
package com.gallevio.imagelib.camera;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gallevio.imagelib.camera.stickerlist.FaceStickerAdapter;

public class FaceViewPage extends LinearLayout {

	private RecyclerView recyclerView;
	private FaceStickerAdapter baseAdapter;
	PageChangeListener listener;

	public FaceViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FaceViewPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FaceViewPage(Context context, RecyclerView rv,
			FaceStickerAdapter adapter, PageChangeListener listener) {
		super(context);
		recyclerView = rv;
		baseAdapter = adapter;

		recyclerView.setAdapter(baseAdapter);
		addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		this.listener = listener;
		recyclerView.setOnScrollListener(new ScrollStateForwarder(this));
	}

	/**
	 * Reads page.listener at each state change, so a listener set on the page later is still used;
	 * while it is null, changes are dropped.
	 */
	static final class ScrollStateForwarder extends RecyclerView.OnScrollListener {

		final FaceViewPage page;
		ScrollStateForwarder(FaceViewPage paramFaceViewPage) {
			page= paramFaceViewPage;
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView,
				int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			if (page.listener != null) {
				page.listener.onStickerListScrollStateChanged(newState);
			}
		}
	}
}
