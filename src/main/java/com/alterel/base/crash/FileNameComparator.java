/*
 * Orders File objects by name in plain, case-sensitive String order; the handler field takes no
 * part in the comparison.
 */
package com.alterel.base.crash;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator implements Comparator {
    final MyCrashHandler handler;

    FileNameComparator(MyCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        File l = (File) lhs;
        File r = (File) rhs;
        return l.getName().compareTo(r.getName());
    }
}
