/*
 * Accepts a directory entry only when its name starts with the given prefix, case-sensitive; the
 * handler field plays no part in the test.
 */
package com.alterel.base.crash;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixFileFilter implements FilenameFilter {
    final MyCrashHandler handler;
    final String prefix;

    PrefixFileFilter(MyCrashHandler handler, String prefix) {
        this.handler = handler;
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith(prefix);
    }
}
