/*
 * Plain data holder for one feed entry whose public fields are filled in by callers. It meets the
 * VisibilityItem contract with empty callbacks, so visibility changes have no effect, and
 * getUniqueTag returns null.
 */
package com.gallevio.cloudlib.sns.activity;

import android.view.View;

import com.gallevio.baselib.sns.visibility.list.item.VisibilityItem;

public final class FeedItem implements VisibilityItem {

	public int type, index, status;
	public long userId, createTime, updateTime, contentId;
	public String nickname, imageUrl, thumbUrl, avatarUrl, link, extra, tag, caption, location;
	public int position, viewCount;
	public long templateId, id, createAt, expiration;
	public String buttonText, banner, banner2, content, name, description, area, buttonType;

	@Override
	public final void setActive(View newActiveView, int newActiveIndex) {
	}

	@Override
	public final void deactivate(View view, int index) {
	}

	@Override
	public final void onVisible(boolean isGridLayout) {
	}

	@Override
	public final void onInvisible() {
	}

	@Override
	public final String getUniqueTag() {
		return null;
	}
}
