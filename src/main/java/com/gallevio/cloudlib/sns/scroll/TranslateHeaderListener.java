/*
 * Scroll listener for a ListView or RecyclerView that slides a header up as content scrolls down
 * and back down as it scrolls up, keeping the translation between minus the header height and 0.
 * Scroll handling runs only while the header's tag equals headerTag, and events are forwarded to
 * the wrapped list or recycler listener. Each change of translation is stored in the static
 * lastOffset and sent to the static listener list, which all instances share. Lists report no
 * pixel delta, so for them the delta is derived from an estimated total scroll distance built from
 * cached item heights.
 */
package com.gallevio.cloudlib.sns.scroll;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.List;

final class TranslateHeaderListener extends RecyclerView.OnScrollListener implements ViewPropertyAnimatorListener, AbsListView.OnScrollListener {

	private static final List<ScrollOffsetListener> listeners = new ArrayList<ScrollOffsetListener>();
	/**
	 * Last translation applied by any instance; it is replayed to listeners that register later.
	 */
	private static int lastOffset = 0;
	private AbsListView.OnScrollListener listViewListener;
	private RecyclerView.OnScrollListener recyclerListener;
	private View header;
	private Object headerTag;
	/**
	 * scrolledDistance sums the heights of the items above the first visible one. itemHeight holds
	 * the first visible item's height from the previous event, and scrollOffset is the last
	 * derived total offset.
	 */
	private int itemHeight, scrolledDistance, headerHeight,
		scrollOffset, firstVisiblePos, pendingOffset;
	private SparseIntArray itemHeights;

	/**
	 * Duplicates are ignored. A new listener is told a nonzero lastOffset at once, so one added
	 * while the header sits at -120 starts at -120.
	 */
	public static void addListener(ScrollOffsetListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
			if (lastOffset != 0) {
				listener.onOffsetChanged(lastOffset);
			}
		}
	}

	public static void removeListener(ScrollOffsetListener listener) {
		listeners.remove(listener);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (listViewListener != null) {
			listViewListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (recyclerListener != null) {
			recyclerListener.onScrollStateChanged(recyclerView, newState);
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int dy = 0;

		if (headerTag != null && headerTag.equals(header.getTag())) {
			// The header height is read lazily because it is 0 before layout; a value of -1 or 0
			// is read again on each event.
			if (headerHeight == -1 || headerHeight == 0) {
				headerHeight = header.getHeight();
			}

			if (view.getChildCount() > 0) {
				final int firstItem = view.getFirstVisiblePosition();
				// Cache the heights of the visible children by adapter position
				for (int i = view.getFirstVisiblePosition(), j = 0; i <= view.getLastVisiblePosition(); i++, j++) {
					// A position is stored when it is new or when its child's height differs from
					// the cached value; child index j moves in step with position i.
					if (itemHeights.indexOfKey(i) < 0 || view.getChildAt(j).getHeight() != itemHeights.get(i)) {
						itemHeights.put(i, view.getChildAt(j).getHeight());
					}
				}
				final View firstVisibleChild = view.getChildAt(0);
				if (firstVisibleChild != null) {
					// Estimate the total scrolled distance from the cached item heights
					if (firstVisiblePos < firstItem) {
						int heightDiff = 0;
						// Moving down several positions adds the cached heights of the skipped
						// items, using the current first child's height where none is cached, plus
						// the old first item's height. Example: from position 2 to 5 adds the
						// heights of 4 and 3, plus itemHeight for 2.
						if (firstItem - firstVisiblePos != 1) {
							for (int i = firstItem - 1; i > firstVisiblePos; i--) {
								if (itemHeights.indexOfKey(i) > 0) {
									heightDiff += itemHeights.get(i);
								} else {
									heightDiff += firstVisibleChild.getHeight();
								}
							}
						}

						scrolledDistance += heightDiff + itemHeight;
						itemHeight = firstVisibleChild.getHeight();
					} else if (firstItem < firstVisiblePos) {
						// Moving up subtracts the skipped items and the new first item's height;
						// going from position 5 to 3 subtracts the heights of 4 and 3.
						int heightDiff = 0;
						if (firstVisiblePos - firstItem != 1) {
							for (int i = firstVisiblePos - 1; i > firstItem; i--) {
								if (itemHeights.indexOfKey(i) > 0) {
									heightDiff += itemHeights.get(i);
								} else {
									heightDiff += firstVisibleChild.getHeight();
								}
							}
						}
						scrolledDistance -= heightDiff + firstVisibleChild.getHeight();
						itemHeight = firstVisibleChild.getHeight();
					} else if (firstItem == 0) {
						// At the top with no change of position, the first item's height is
						// refreshed so that a later move down adds the right amount.
						itemHeight = firstVisibleChild.getHeight();
					}

					if (itemHeight < 0) {
						itemHeight = 0;
					}
					firstVisiblePos = firstItem;

					// The first child's top is 0 or negative, so subtracting it adds the part
					// already scrolled past. With scrolledDistance 300, top -40 and a previous
					// scrollOffset of 320, dy is 20.
					int newOffset = scrolledDistance - firstVisibleChild.getTop();
					dy = newOffset - scrollOffset;
					scrollOffset = newOffset;
				}
			}

			// Positive dy hides the header. With headerHeight 120, y -100 and dy 30, the target of
			// -130 is clamped to -120; once the header is fully hidden nothing more happens.
			if (dy > 0) {
				int currentY = (int) ViewCompat.getY(header);
				if (currentY > -headerHeight) {
					int newOffset = currentY - dy;
					if (newOffset < -headerHeight) {
						newOffset = -headerHeight;
					}
					if (translateView(header, newOffset)) {
						// Listeners hear only about real changes, as reported by translateView.
						lastOffset = newOffset;
						notifyOffsetChanged(newOffset);
					}
				}
			} else if (dy < 0) {
				// Negative dy reveals the header again, clamped at 0.
				int currentY = (int) ViewCompat.getY(header);
				if (currentY < 0) {
					int newOffset = currentY - dy;
					if (newOffset > 0) {
						newOffset = 0;
					}
					if (translateView(header, newOffset)) {
						lastOffset = newOffset;
						notifyOffsetChanged(newOffset);
					}
				}
			}
			if (listViewListener != null) {
				listViewListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		if (headerTag != null && headerTag.equals(header.getTag())) {
			if (headerHeight == -1 || headerHeight == 0) {
				headerHeight = header.getHeight();
			}

			// RecyclerView supplies the pixel delta directly, so the same clamped translation runs
			// without the height estimate.
			if (dy > 0) {
				int currentY = (int) ViewCompat.getY(header);
				if (currentY > -headerHeight) {
					int newOffset = currentY - dy;
					if (newOffset < -headerHeight) {
						newOffset = -headerHeight;
					}
					if (translateView(header, newOffset)) {
						lastOffset = newOffset;
						notifyOffsetChanged(newOffset);
					}
				}
			} else if (dy < 0) {
				int currentY = (int) ViewCompat.getY(header);
				if (currentY < 0) {
					int newOffset = currentY - dy;
					if (newOffset > 0) {
						newOffset = 0;
					}
					if (translateView(header, newOffset)) {
						lastOffset = newOffset;
						notifyOffsetChanged(newOffset);
					}
				}
			}
			if (recyclerListener != null) {
				recyclerListener.onScrolled(recyclerView, dx, dy);
			}
		}
	}

	private static void notifyOffsetChanged(int offset) {
		// Iterates over a snapshot copy, so a listener can add or remove listeners during the
		// callback without disturbing the loop.
		for (ScrollOffsetListener listener : Util.getSnapshot(listeners)) {
			listener.onOffsetChanged(offset);
		}
	}

	// Returns whether the view's translation actually changed
	private static boolean translateView(View v, int offset) {
		if (v != null) {
			// The old translation is truncated to an int, so a fractional previous value also
			// counts as a change.
			int lastTransY = (int) ViewCompat.getTranslationY(v);
			ViewCompat.setTranslationY(v, offset);
			return lastTransY != ViewCompat.getTranslationY(v);
		}
		return false;
	}

	@Override
	public final void onAnimationStart(View view) {}

	@Override
	public final void onAnimationEnd(View view) {
		final float offset = ViewCompat.getTranslationY(view);
		// pendingOffset is cleared only when an animation leaves the view at translation 0.
		if (offset == 0) {
			pendingOffset = 0;
		}
	}

	@Override
	public final void onAnimationCancel(View view) {}
}
