/*
 * Base class for a full-screen, zoomable image viewer. launch snapshots an ImageView's drawable
 * into a bitmap, stores it in a static map keyed by the current time in milliseconds, and starts
 * the activity with that key in the intent. onCreate looks the bitmap up by that key, shows it
 * with a PhotoViewAttacher for pinch zoom and then calls the onContentReady hook; onDestroy
 * recycles the bitmap and drops the entry. A tap on the container or Back closes the box, calling
 * onLightBoxExit first only if the zoom scale was changed.
 */
package com.gallevio.cloudlib.sns.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevio.cloudlib.R;

import java.util.HashMap;

import uk.co.senab.photoview.PhotoViewAttacher;

public abstract class BaseLightBoxActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Entries are added in launch and recycled and removed in the onDestroy of the activity that
	 * shows them, unless it is destroyed only to be recreated for a configuration change.
	 */
	private static HashMap<Long, Bitmap> bitmapCache = new HashMap<Long, Bitmap>();
	private ImageView thumbnailView;
	private PhotoViewAttacher zoomAttacher;
	private RelativeLayout containerView;
	private Long contentId;
	boolean zoomed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cloud_feed_light_box);
		contentId = getIntent().getLongExtra("key_content", -1L);
		if (contentId == -1L || !bitmapCache.containsKey(contentId)) {
			// finish() only schedules the close, so the steps below still run; with no cached
			// entry the image view just gets a null bitmap.
			finish();
		}
		containerView = (RelativeLayout) findViewById(R.id.light_box_container);
		containerView.setOnClickListener(this);
		thumbnailView = (ImageView) findViewById(R.id.feed_image_thumbnail);
		// Must match the name passed to makeSceneTransitionAnimation in launch, so the shared
		// element transition pairs the source image with this view.
		ViewCompat.setTransitionName(thumbnailView, "BaseLightBoxActivity:" + "feed_image_thumbnail");
		Bitmap bmp = bitmapCache.get(contentId);
		thumbnailView.setImageBitmap(bmp);

		zoomAttacher = new PhotoViewAttacher(thumbnailView);
		// Set when the attacher reports a change of scale; never reset afterwards.
		zoomAttacher.setOnScaleChangeListener(new PhotoViewAttacher.OnScaleChangeListener() {
			@Override
			public final void onScaleChange(float scaleFactor, float focusX, float focusY) {
				zoomed = true;
			}

		});
		onContentReady();
	}

	@Override
	public void onClick(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		if (zoomAttacher != null) {
			zoomAttacher.cleanup();
		}
		if (zoomed) {
			onLightBoxExit();
		}
		super.onBackPressed();
	}

	protected void onContentReady() {
	}

	protected void onLightBoxExit() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The image is cleared from the view before its bitmap may be recycled below.
		thumbnailView.setImageBitmap(null);
		// On a configuration change the entry is kept, because the recreated activity receives the
		// same intent and reads the same key in onCreate.
		if (!isChangingConfigurations() && contentId != -1L && bitmapCache.containsKey(contentId)) {
			if (bitmapCache.get(contentId) != null) {
				bitmapCache.get(contentId).recycle();
			}
			bitmapCache.remove(contentId);
		}
	}

	protected static void launch(Activity activity, ImageView imageView, Intent i) {
		if (activity == null || imageView == null) {
			return;
		}

		// The launch time in milliseconds is used as the cache key and is passed on as the
		// key_content extra.
		long timestamp = System.currentTimeMillis();
		Bitmap bitmap = captureBitmap(imageView.getDrawable());

		if (bitmap == null) {
			Log.w("BaseLightBoxActivity", "Occur error! Don't display light box mode.");
			return;
		}
		bitmapCache.put(timestamp, bitmap);
		i.putExtra("key_content", timestamp);

		// Lollipop and later animate the image into place with a shared element transition; older
		// versions start the activity with no window animation.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "BaseLightBoxActivity:" + "feed_image_thumbnail").toBundle();
			ActivityCompat.startActivity(activity, i, options);
		} else {
			activity.startActivity(i);
			activity.overridePendingTransition(0, 0);
		}
	}

	/**
	 * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size. Returns null for a
	 * null drawable or when creating the bitmap throws OutOfMemoryError.
	 */
	private static Bitmap captureBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}

		int intrinsicWidth = drawable.getIntrinsicWidth();
		// Drawables without an intrinsic size report -1, which becomes 1; a drawable reporting -1
		// by 200 yields a 1 by 200 bitmap.
		intrinsicWidth = intrinsicWidth > 0 ? intrinsicWidth : 1;
		int intrinsicHeight = drawable.getIntrinsicHeight();
		intrinsicHeight = intrinsicHeight > 0 ? intrinsicHeight : 1;

		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		} catch (OutOfMemoryError ex) {
			Log.e("BaseLightBoxActivity", "OutOfMemoryError occurs", ex);
		}
		return bitmap;
	}
}
