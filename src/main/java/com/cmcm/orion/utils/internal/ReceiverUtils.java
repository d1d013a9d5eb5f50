/*
 * Single broadcast receiver for package install and removal and for screen on and off. Install and
 * removal events keep the InstalledPackages cache current. An install also checks stored ad clicks
 * for that package and reports the install. Screen events fan out to registered AdCallback
 * clients, whose static list is shared state guarded by lock. register must be called with a
 * context before any of these broadcasts arrive here.
 */
package com.cmcm.orion.utils.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.cmcm.orion.picks.core.data.AdConfig;
import com.cmcm.orion.picks.impl.AdCallback;
import com.cmcm.orion.picks.impl.AdEventReporter;
import com.cmcm.orion.utils.AsyncUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监听应用安装、卸载以及屏幕亮灭的广播
 */
public class ReceiverUtils extends BroadcastReceiver {
    /**
     * addClient and removeClient change it under lock, and the screen handlers iterate a copy
     * taken under the same lock.
     */
    public static List<AdCallback> clients = new ArrayList<AdCallback>();
    private static final Object lock = new Object();
    /**
     * Shared by every register call, so both filters deliver to the same receiver.
     */
    private static ReceiverUtils instance = null;

    public static void addClient(AdCallback client) {
        synchronized (lock) {
            if (client != null)
                clients.add(client);
        }
    }

    public static void removeClient(AdCallback client) {
        synchronized (lock) {
            if (client != null)
                clients.remove(client);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            final Uri data = intent.getData();
            // The package name is the data URI's scheme-specific part, for example
            // package:com.example.app gives com.example.app; with no data it is empty.
            final String schemeSpecificPart = null != data ? data.getSchemeSpecificPart() : "";
            InstalledPackages.getInstance().addPackage(schemeSpecificPart, context);
            final ClickedPackageCache cache = ClickedPackageCache.getInstance();
            AsyncUtils.execute(new Runnable() {
                @Override
                public final void run() {
                    ArrayList<ClickRecord> list = cache.loadRecords();
                    if (null == list || list.size() <= 0) {
                        return;
                    }

                    ArrayList<ClickRecord> packList = new ArrayList<ClickRecord>();
                    // A single synthetic record stamped now stands for the new install. A click
                    // therefore passes the time test unless it lies at or after this moment or is
                    // older than the install-report window.
                    packList.add(new ClickRecord(null, schemeSpecificPart, System.currentTimeMillis()));

                    if (list != null && list.size() > 0 && packList.size() > 0) {
                        // saveRecords removes entries from list, so iterate over a copy
                        for (ClickRecord clickRecord : new ArrayList<ClickRecord>(list)) {
                            for (ClickRecord pack : packList) {
                                if (pack.packageName.equals(clickRecord.packageName)) {
                                    if (!clickRecord.clicked) {
                                        // Same rule as ClickedPackageCache.refresh: stale or
                                        // too-late clicks are marked and pruned, and the others
                                        // are reported as world_install with the click time.
                                        if (clickRecord.time >= pack.time ||
                                                System.currentTimeMillis() - clickRecord.time >= AdConfig.getInstallReportWindow()) {
                                            clickRecord.clicked = true;
                                            cache.saveRecords(list);
                                        } else {
                                            Map<String, String> extraInfo = new HashMap<String, String>();
                                            extraInfo.put("itime", String.valueOf(clickRecord.time));
                                            AdEventReporter.trackEventWithCallback("world_install", clickRecord.ad, extraInfo, new ClickedPackageCallback(cache, clickRecord, list));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            final Uri data = intent.getData();
            final String schemeSpecificPart = null != data ? data.getSchemeSpecificPart() : "";
            // Removal only updates the package cache; stored click records are left alone.
            InstalledPackages.getInstance().removePackage(schemeSpecificPart);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            List<AdCallback> snapshot;
            synchronized (lock) {
                // Iterating a copy lets callbacks add or remove clients without a
                // ConcurrentModificationException and without holding the lock during the calls.
                snapshot = new ArrayList<AdCallback>(clients);
            }
            for (AdCallback callback : snapshot) {
                callback.onRelease();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            List<AdCallback> snapshot;
            synchronized (lock) {
                snapshot = new ArrayList<AdCallback>(clients);
            }
            for (AdCallback callback : snapshot) {
                callback.onFlush();
            }
        }
    }

    public static void register(Context context) {
        if (null != context) {
            IntentFilter offOnFilter = new IntentFilter();
            offOnFilter.addAction(Intent.ACTION_SCREEN_OFF);
            offOnFilter.addAction(Intent.ACTION_SCREEN_ON);
            IntentFilter addRemoveFilter = new IntentFilter();
            addRemoveFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            addRemoveFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a package: URI, so the filter must declare that scheme or
            // it matches none of them.
            addRemoveFilter.addDataScheme("package");
            if (null == instance) {
                instance = new ReceiverUtils();
            }
            // Two separate filters are needed because the screen actions carry no data and would
            // fail the package scheme match.
            context.registerReceiver(instance, addRemoveFilter);
            context.registerReceiver(instance, offOnFilter);
        }
    }
}
