/*
 * Builds an ad description from the launch intent extras and, when the manager accepts it and its
 * type is 1, shows the decoded image full screen with an optional tap-through. Every other
 * outcome, including missing extras, an unavailable ad or a failed decode, moves straight on to
 * the home activity. The back key and a tap also lead home.
 */
package com.gallevio.cloudlib.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gallevio.baselib.bitmap.BitmapLoader;
import com.gallevio.cloudlib.CloudManager;

public class PushAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout container = new FrameLayout(this);
        setContentView(container);

        if (getIntent() != null) {
            final PushAdManager manager = PushAdManager.getInstance();
            Bundle extras = getIntent().getExtras();
            final PushAdInfo info;
            if (extras == null) {
                info = null;
            } else {
                info = new PushAdInfo(manager);
                // getInt yields 0 when adType is missing, and the string fields become null.
                info.adType = extras.getInt("adType");
                info.playUrl = extras.getString("playUrl");
                info.resUrl = extras.getString("resUrl");
                info.packageName = extras.getString("package");
                info.url = extras.getString("url");
            }
            if (info != null && PushAdManager.getInstance().isAvailable(info)) {
                switch (info.getType()) {
                    // 图片类型
                    case 1: {
                        // 按屏幕尺寸解码广告图片
                        Bitmap bmp = BitmapLoader.getInstance().decode(
                                AdUtils.getLocalImagePath(info.getImageName()),
                                this.getResources().getDisplayMetrics().widthPixels,
                                this.getResources().getDisplayMetrics().heightPixels);
                        // A null bitmap breaks out of the switch and falls through to launchHome.
                        if (bmp != null) {
                            ImageView imageview = new ImageView(this);
                            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageview.setImageBitmap(bmp);

                            // Taps are only wired when there is a play address or a web address to
                            // open.
                            boolean needJump = info != null && (info.playUrl != null || info.url != null);
                            if (needJump) {
                                imageview.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Ignores taps once the activity is finishing, so a quick
                                        // double tap cannot open the target and home twice.
                                        if (!PushAdActivity.this.isFinishing()) {
                                            AdUtils.openAdTarget(PushAdActivity.this, info.packageName, info.playUrl, info.url, false);
                                            PushAdActivity.this.launchHome();
                                        }
                                    }
                                });
                            }

                            container.addView(imageview, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            // Returning keeps this activity on screen; every path that reaches the
                            // end of onCreate leaves for home.
                            return;
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        }

        this.launchHome();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to home rather than only finishing this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.launchHome();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Needs CloudManager's delegate to be set; finishing afterwards removes the ad from the back
     * stack.
     */
    final void launchHome() {
        startActivity(new Intent(this, CloudManager.getInstance().getHomeActivityClass()));
        this.finish();
    }

}
