package com.gallevio.imagelib.retouch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * The skin retouch screen's fragment, with the members its save task uses: the picture being
 * edited, and a handler that takes the saved picture's uri (message 3) back to the activity's
 * caller.
 */
public class SkinToneFragment extends Fragment {

    private static final String TAG = "SkinToneFragment";

    Bitmap sourceBitmap;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Activity activity = getActivity();
            if (msg.what == 3 && activity != null) {
                activity.setResult(Activity.RESULT_OK, new Intent().setData((Uri) msg.obj));
                activity.finish();
            }
        }
    };

    void onSaveFailed(Exception e, String path) {
        Log.w(TAG, "saving to " + path + " failed", e);
    }
}
