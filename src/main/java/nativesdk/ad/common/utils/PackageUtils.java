/*
 * Returns the installed APK path (ApplicationInfo.sourceDir) for a package name, or "" when the
 * package is not installed or the lookup fails.
 */
package nativesdk.ad.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {
    public static String getApkPath(Context context, String packageName) {
        String path = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            path = appInfo.sourceDir;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return path;
    }
}
