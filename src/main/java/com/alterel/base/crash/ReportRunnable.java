/*
 * Wraps one dump name so that service.processDump runs for it on whichever thread executes this
 * runnable.
 */
package com.alterel.base.crash;

final class ReportRunnable implements Runnable {
    final CrashReportService service;
    final String dumpName;

    ReportRunnable(CrashReportService service, String dumpName) {
        this.service = service;
        this.dumpName = dumpName;
    }

    @Override
    public final void run() {
        service.processDump(dumpName);
    }
}
