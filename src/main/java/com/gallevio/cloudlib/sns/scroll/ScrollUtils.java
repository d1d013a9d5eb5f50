/*
 * Static helpers for header scrolling. Offset listeners are registered with
 * TranslateHeaderListener only when AppSession enables header scrolling, so with it disabled add
 * and remove do nothing; setViewTag ignores a null view.
 */
package com.gallevio.cloudlib.sns.scroll;

import android.view.View;

import com.gallevio.baselib.common.AppSession;

public final class ScrollUtils {

	public static void setViewTag(View view, Object tag) {
		if (view != null) {
			view.setTag(tag);
		}
	}

	public static void addOffsetListener(ScrollOffsetListener listener) {
		if (AppSession.isHeaderScrollEnabled()) {
			TranslateHeaderListener.addListener(listener);
		}
	}

	public static void removeOffsetListener(ScrollOffsetListener listener) {
		if (AppSession.isHeaderScrollEnabled()) {
			TranslateHeaderListener.removeListener(listener);
		}
	}
}
