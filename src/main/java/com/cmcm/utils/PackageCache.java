/*
 * Keeps one shared, lock-guarded list of installed PackageInfo entries and lets callers drop or
 * refresh one package by name. When the list is null, both update methods do nothing.
 */
package com.cmcm.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cmcm.adsdk.CMAdManager;

import java.util.List;

/**
 * 缓存在装包信息类
 */
public final class PackageCache {

   
    /**
     * Created eagerly at class load, so the field initializers below run then too.
     */
    private static PackageCache instance = new PackageCache();
    /**
     * CMAdManager must already hold a Context when this class is first loaded, or
     * getPackageManager on the next line fails.
     */
    private  Context context = CMAdManager.getContext();
    private  PackageManager packageManager = context.getPackageManager();
    private  List<PackageInfo> installedPackages;
    /**
     * One private monitor guards every read and change of installedPackages.
     */
    private  Object lock = new Object();

	public static synchronized PackageCache getInstance() {
       
        return instance;
    }

    /**
     * Only the first entry whose packageName matches is removed; later duplicates stay.
     */
    public  final void removePackage(String pkgName) {
        synchronized (lock) {
            if (installedPackages != null) {
                for (int i = 0; i < installedPackages.size(); i++) {
                    if (installedPackages.get(i).packageName.equals(pkgName)) {
                        installedPackages.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public  final void replacePackage(String pkgName, Context context) {
        try {
        	synchronized (lock) {
                if (installedPackages != null) {
                    // Fetched before anything is removed, so a package that cannot be found
                    // throws, the catch below swallows it, and the list stays unchanged.
                    PackageInfo info = context.getPackageManager().getPackageInfo(
                            pkgName, 0);
                    for (int i = 0; i < installedPackages.size(); i++) {
                        if (installedPackages.get(i).packageName.equals(pkgName)) {
                            installedPackages.remove(i);
                            break;
                        }
                    }
                    // The fresh entry goes at the end of the list, not at the removed entry's
                    // index.
                    installedPackages.add(info);
                }
            }
        } catch (Exception e) {
        }
    }

}
