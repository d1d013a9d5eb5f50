package nativesdk.ad.common.modules.activityad.adclick;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import nativesdk.ad.common.common.logging.AdLog;

final class AdJumpHelper$1 implements DownloadListener {
    final AdJumpHelper helper;

    AdJumpHelper$1(AdJumpHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (!TextUtils.isEmpty(url)) {
            try {
                DownloadManager download = (DownloadManager) this.helper.context.getSystemService("download");
                if (Build.VERSION.SDK_INT >= 9) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    if (Build.VERSION.SDK_INT > 13) {
                        request.setNotificationVisibility(1);
                    } else {
                        request.setShowRunningNotification(true);
                    }
                    download.enqueue(request);
                }
            } catch (Throwable e) {
                AdLog.logError(e);
            }
        }
    }
}
