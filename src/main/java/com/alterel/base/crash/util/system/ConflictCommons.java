package com.alterel.base.crash.util.system;

/**
 * The crash server's upload urls, one for each kind of log, on the main host or the alternative
 * one. Each already holds a query, to which the uploader adds {@code &dks=}. The hosts are
 * placeholders: the setting {@code gallevio.server} points them at a server of this machine.
 */
public final class ConflictCommons {
    private static final String HOST = "https://crash.example";
    private static final String ALT_HOST = "https://crash-alt.example";

    private ConflictCommons() {
    }

    private static String url(boolean alt, String kind) {
        return (alt ? ALT_HOST : HOST) + "/upload?kind=" + kind;
    }

    public static String getPostCrashLogUrl(boolean alt) {
        return url(alt, "crash");
    }

    public static String getPostMiniDumpUrl(boolean alt) {
        return url(alt, "minidump");
    }

    public static String getPostANRDumpUrl(boolean alt) {
        return url(alt, "anr");
    }

    public static String getPostAppAnrLogUrl(boolean alt) {
        return url(alt, "appanr");
    }
}
