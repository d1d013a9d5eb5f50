/*
 * Caches the device's installed-package list from PackageManager. The list is loaded once on first
 * request and then kept current through addPackage and removePackage, which the package broadcast
 * receiver calls. Reads and edits of the cached list synchronize on one lock object. The single
 * instance is built when the class loads, using AdReporter's context, so that context must be set
 * before the class is first used.
 */
package com.cmcm.orion.utils.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cmcm.orion.adsdk.AdReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地安装的所有应用
 */
public final class InstalledPackages {
    private Context context;
    private PackageManager packageManager;
    /**
     * Null until first loaded; getInstalledPackages returns this list itself, not a copy.
     */
    private List<PackageInfo> installedPackages;
    private Object lock;

    private static InstalledPackages instance = new InstalledPackages();

    public final static synchronized InstalledPackages getInstance() {
        return instance;
    }

    private InstalledPackages() {
        this.context = AdReporter.getContext();
        packageManager = context.getPackageManager();
        lock = new Object();
    }

    public final List<String> getPackageNames(boolean containsSysApp) {
        try {
            List<PackageInfo> packageInfos = getInstalledPackages();
            List<String> packageNames = null;
            synchronized (lock) {
                packageNames = new ArrayList<String>();
                if (packageInfos != null && packageInfos.size() > 0) {
                    for (PackageInfo info : packageInfos) {
                        if (!containsSysApp) {
                            // Excludes both preinstalled system apps and system apps the user has
                            // updated; for example, a package whose flags include FLAG_SYSTEM is
                            // skipped.
                            boolean isSelfCreateApp = ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                                    && ((info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0);
                            if (!isSelfCreateApp) {
                                continue;
                            }
                        }
                        packageNames.add(info.packageName);
                    }
                }
            }
            return packageNames;
        } catch (Exception ignored) {
            return null;
        }
    }

    public final List<PackageInfo> getInstalledPackages() {
        try {
            synchronized (lock) {
                // Loaded once; a failed query leaves it null, so the next call tries again.
                if (installedPackages == null) {
                    installedPackages = packageManager.getInstalledPackages(0);
                }
            }
        } catch (Exception ignored) {
        }
        return installedPackages;
    }

    public final void removePackage(String packageName) {
        synchronized (lock) {
            // Before the first load there is nothing to update, and the later full query includes
            // the change anyway.
            if (installedPackages != null) {
                int index = -1;
                // Only the first entry with a matching name is removed.
                for (int i = 0; i < installedPackages.size(); i++) {
                    if (installedPackages.get(i).packageName.equals(packageName)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    installedPackages.remove(index);
                }
            }
        }
    }

    public final void addPackage(String packageName, Context context) {
        try {
            synchronized (lock) {
                // An existing entry for the package is replaced with fresh info; if getPackageInfo
                // throws, for instance for an unknown name, the cache is left unchanged.
                if (installedPackages != null) {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo info = pm.getPackageInfo(packageName, 0);

                    for (int i = 0; i < installedPackages.size(); i++) {
                        if (installedPackages.get(i).packageName.equals(packageName)) {
                            installedPackages.remove(i);
                            break;
                        }
                    }
                    installedPackages.add(info);
                }
            }
        } catch (Exception e) {
        }
    }
}
