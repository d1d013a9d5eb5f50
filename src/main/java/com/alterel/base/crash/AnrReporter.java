/*
 * Receives ANR notifications and passes a random sample of them to the crash handler, which builds
 * a log from the path and timestamp and reports it as "anr".
 */
package com.alterel.base.crash;

import com.alterel.base.crash.util.debug.AnrListener;

import java.util.Random;

final class AnrReporter implements AnrListener {
    final MyCrashHandler handler;

    AnrReporter(MyCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnr(String path, long expoTs) {
        // nextInt(100) yields 0 to 99, so only the values 0 through 4 pass.
        Random rand = new Random();
        // report only about 5% of ANRs
        if (rand.nextInt(100) < 5) {
            String log = handler.buildAnrLog(path, expoTs);
            handler.reportLog("anr", log);
        }
    }
}
