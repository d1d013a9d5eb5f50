package nativesdk.ad.common.modules.activityad.adclick;

import nativesdk.ad.common.common.logging.AdLog;

final class AdJumpHelper$2$1 implements Runnable {
    final AdJumpHelper$2 helper;

    AdJumpHelper$2$1(AdJumpHelper$2 helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        if (this.helper.helper.callback == null) {
            return;
        }
        AdLog.logVerbose("ad_jump", "page finished no result");
        this.helper.helper.callback.onJumpFail(3, "", this.helper.helper.clickCount);
        this.helper.helper.callback = null;
    }
}
