/*
 * Saves a retouched bitmap as a timestamped JPEG under the library's base path plus sub path, then
 * reports back to the owning SkinToneFragment. A failure calls onSaveFailed with the exception and
 * path. Success posts message code 3, carrying the saved Uri, to the fragment's handler. After any
 * save attempt, both the fragment's source bitmap and this bitmap are recycled.
 */
package com.gallevio.imagelib.retouch;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;

import com.gallevio.imagelib.ImageLibrary;
import com.gallevio.imagelib.util.BitmapDecoder;
import com.gallevio.imagelib.util.BitmapUtils;

import java.io.IOException;
import java.util.Calendar;

final class SaveBitmapTask implements Runnable {
    final SkinToneFragment fragment;
    private Bitmap bitmap;
    private String path;

	public SaveBitmapTask(SkinToneFragment skinToneFragment, Bitmap bitmap) {
		this.fragment = skinToneFragment;
        this.path = "";
        this.bitmap = bitmap;
	}

	@Override
    public final void run() {
        // A detached fragment has no activity to resolve the save path from, so the save is
        // reported as failed with an empty path.
        if (this.fragment.getActivity() == null) {
            this.fragment.onSaveFailed(new Exception("activity is finish"), "");
        } else if (this.bitmap != null && !this.bitmap.isRecycled()) {
            Uri uri = null;
            // The millisecond timestamp gives each save its own file name.
            String name = "PhotoGridLite_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
            this.path = ImageLibrary.getInstance()
                    .getBasePath(this.fragment.getActivity());
            this.path += ImageLibrary.getInstance()
                    .getSubPath();
            try {
                this.fragment.getActivity();
                Bitmap bitmap = this.bitmap;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                uri = BitmapDecoder.saveBitmap(bitmap, this.path, name, compressFormat);
            } catch (IOException e) {
                this.fragment.onSaveFailed(e, this.path);
                e.printStackTrace();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                this.fragment.onSaveFailed(e2, this.path);
                return;
            } finally {
                BitmapUtils.recycleBitmap(this.fragment.sourceBitmap);
                BitmapUtils.recycleBitmap(this.bitmap);
                System.gc();
            }
            Message obtain = Message.obtain(this.fragment.handler,
                    3,
                    uri);
            this.fragment.handler.sendMessage(obtain);
        }
    }
}
