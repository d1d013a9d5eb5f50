/*
 * Keeps a file of ad clicks that have not yet been matched to an install, and reports an install
 * event when a clicked package later shows up. recordClick appends a record on a background
 * thread, and refresh compares stored records with the installed-package list, then either reports
 * or discards each one. loadRecords and saveRecords synchronize on this object and use the same
 * file. saveRecords prunes every record marked clicked before writing, so marking a record clicked
 * and then saving is how entries leave the file.
 */
package com.cmcm.orion.utils.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.cmcm.orion.adsdk.AdReporter;
import com.cmcm.orion.picks.core.data.AdConfig;
import com.cmcm.orion.picks.loader.model.AdData;
import com.cmcm.orion.picks.impl.AdEventReporter;
import com.cmcm.orion.utils.AsyncUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已点击的广告下载过的应用
 */
public class ClickedPackageCache {
    private static ClickedPackageCache instance = null;

    private ClickedPackageCache() {
    }

    public static ClickedPackageCache getInstance() {
        if (instance == null) {
            synchronized (ClickedPackageCache.class) {
                if (instance == null) instance = new ClickedPackageCache();
            }
        }
        return instance;
    }

    public final void refresh() {
        AsyncUtils.execute(new Runnable() {
            @Override
            public final void run() {
                ArrayList<ClickRecord> list = loadRecords();
                // No stored records, or an unreadable file, means there is nothing to match.
                if (null == list || list.size() <= 0) {
                    return;
                }
                List<PackageInfo> packageInfos = InstalledPackages.getInstance().getInstalledPackages();
                // Copies the list from InstalledPackages, which hands out its live cache that the
                // broadcast handlers may change.
                List<PackageInfo> installedApps = new ArrayList<PackageInfo>();
                if (packageInfos != null) {
                    installedApps.addAll(packageInfos);
                }

                ArrayList<ClickRecord> packList = new ArrayList<ClickRecord>();

                if (installedApps.size() > 0) {
                    for (PackageInfo pack : installedApps) {
                        // Each installed package becomes a synthetic record whose time is its
                        // lastUpdateTime, so it can be compared with click times.
                        if (pack != null)
                            packList.add(new ClickRecord(null, pack.packageName, pack.lastUpdateTime));
                    }
                }

                if (list != null && list.size() > 0 && packList.size() > 0) {
                    // saveRecords removes entries from list, so iterate over a copy
                    for (ClickRecord clickRecord : new ArrayList<ClickRecord>(list)) {
                        for (ClickRecord pack : packList) {
                            if (pack.packageName.equals(clickRecord.packageName)) {
                                if (!clickRecord.clicked) {
                                    // A click at or after the package's last update means the app
                                    // was already there; a click older than the install-report
                                    // window is stale. For example, with lastUpdateTime 2000, a
                                    // click at 1000 is reported while now minus 1000 is under the
                                    // window, and a click at 3000 is dropped.
                                    if (clickRecord.time >= pack.time ||
                                            System.currentTimeMillis() - clickRecord.time >= AdConfig.getInstallReportWindow()) {
                                        clickRecord.clicked = true;
                                        saveRecords(list);
                                    } else {
                                        Map<String, String> extraInfo = new HashMap<String, String>();
                                        extraInfo.put("itime", String.valueOf(clickRecord.time));
                                        // Reports world_install with the click time; the callback
                                        // marks and saves the record only in onStreamReady,
                                        // otherwise the record stays for a later pass.
                                        AdEventReporter.trackEventWithCallback("world_install", clickRecord.ad, extraInfo, new ClickedPackageCallback(ClickedPackageCache.this, clickRecord, list));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public final void recordClick(final AdData ad) {
        // Matching is by package name alone, so ads without one are ignored.
        if (null != ad && null != ad.getPackageName()) {
            AsyncUtils.execute(new Runnable() {
                @Override
                public final void run() {
                    ArrayList<ClickRecord> list = loadRecords();
                    if (null == list) {
                        list = new ArrayList<ClickRecord>();
                    }
                    // Older records for the same package are marked clicked so the save below
                    // drops them, leaving the new click as the one that counts.
                    for (ClickRecord click : list) {
                        if (click.packageName.equals(ad.getPackageName())) {
                            click.clicked = true;
                        }
                    }
                    list.add(new ClickRecord(ad, ad.getPackageName(), System.currentTimeMillis()));
                    saveRecords(list);
                }
            });
        }
    }

    /**
     * Reads the serialized list from the pkg_clicked_in_ad file; a missing directory or file, a
     * read failure or a non-list object all yield null, which callers treat as empty.
     */
    final synchronized ArrayList<ClickRecord> loadRecords() {
        File dir = getCacheDir();
        if (null != dir) {
            String baseDir = dir.getAbsolutePath();
            try {
                String dataPath = baseDir + File.separator + "pkg_clicked_in_ad";
                FileInputStream fitmp = new FileInputStream(dataPath);
                Object obj = AdEventReporter.readObjectFromStream(fitmp);
                if (null != obj && obj instanceof List) {
                    ArrayList<ClickRecord> list = (ArrayList<ClickRecord>) obj;
                    return list;
                }
            } catch (Exception e) {
                new StringBuilder("init: Exception: ").append(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Prunes clicked records from the caller's list in place, walking backwards so unvisited
     * indexes stay valid, then overwrites the file. An empty list returns before writing, but a
     * list that only becomes empty after pruning is still written.
     */
    synchronized void saveRecords(ArrayList<ClickRecord> list) {
        if (null == list || list.size() <= 0) {
            return;
        }

        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).clicked) {
                list.remove(i);
            }
        }

        File dir = getCacheDir();
        if (null != dir) {
            String baseDir = dir.getAbsolutePath();
            try {
                String datpath = baseDir + File.separator + "pkg_clicked_in_ad";
                FileOutputStream fotmp = new FileOutputStream(datpath);
                AdEventReporter.writeObjectToStream(list, fotmp);
            } catch (Exception e) {
                new StringBuilder("saveDataToCache: Exception: ").append(e.getMessage());
            }
        }
    }

    /**
     * Returns the orion_ad folder under the app's files directory, or null when no context is set.
     * A plain file with that name is deleted so the folder can be created, and the File is
     * returned even if creation fails.
     */
    private static File getCacheDir() {
        File saves = null;
        Context context = AdReporter.getContext();
        if (null != context) {
            saves = new File(context.getFilesDir().getAbsolutePath() + File.separator + "orion_ad");
            if (!saves.exists()) {
                saves.mkdirs();
            } else {
                // It may be a file with same name
                if (saves.isFile()) {
                    if (saves.delete()) {
                        saves.mkdirs();
                    } else {
                        new StringBuilder("Already exist file with name = ").append(saves.getAbsolutePath())
                                .append("; And it can not be deleted!");
                    }
                }
            }
        }
        return saves;
    }
}
