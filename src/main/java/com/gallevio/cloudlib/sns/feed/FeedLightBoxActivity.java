/*
 * Shows an image full screen in the base lightbox and carries a post id and its like and follow
 * flags through Intent extras. launch writes the extras and onContentReady reads them back. Both
 * onContentReady and onLightBoxExit fetch the ReportSettings instance, but only when a post id is
 * present.
 */
package com.gallevio.cloudlib.sns.feed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.gallevio.baselib.gridlite.ReportSettings;
import com.gallevio.cloudlib.sns.activity.BaseLightBoxActivity;

public class FeedLightBoxActivity extends BaseLightBoxActivity implements
		View.OnClickListener {
	private String postId;
	private int isLike = 0;
	private int isFollow = 0;

	/**
	 * Shows the picture of {@code imageView} full screen, for the post {@code postId} with its like
	 * and follow flags.
	 */
	public static void launch(Activity activity, ImageView imageView, String postId, int isLike, int isFollow) {
		Intent intent = new Intent(activity, FeedLightBoxActivity.class);
		// These keys must match the ones read in onContentReady; otherwise the values fall back to
		// null and 0.
		intent.putExtra("key_postid", postId);
		intent.putExtra("key_islike", isLike);
		intent.putExtra("key_isfollow", isFollow);
		launch(activity, imageView, intent);
	}

	@Override
	protected final void onContentReady() {
		super.onContentReady();
		Intent intent = getIntent();
		postId = intent.getStringExtra("key_postid");
		isLike = intent.getIntExtra("key_islike", 0);
		isFollow = intent.getIntExtra("key_isfollow", 0);
		if (!TextUtils.isEmpty(postId)) {
			ReportSettings.getInstance();
		}
	}

	@Override
	protected final void onLightBoxExit() {
		super.onLightBoxExit();

		if (!TextUtils.isEmpty(postId)) {
			ReportSettings.getInstance();
		}
	}

}
