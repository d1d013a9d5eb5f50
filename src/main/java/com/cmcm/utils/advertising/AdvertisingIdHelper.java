/*
 * Looks up the Google advertising ID once per process by binding to the Play services identifier
 * service on a background thread. Callers of getAdvertisingId share one monitor, the interned
 * string literal. The first caller starts the lookup, and a 500 ms timer posted through
 * ThreadUtils releases waiters if the lookup is slow. advertisingId stays "" when the lookup fails
 * or has not finished.
 */
package com.cmcm.utils.advertising;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import com.cmcm.adsdk.CMAdManager;
import com.cmcm.utils.ThreadUtils;

/***
 * 功能: Advertising helper class<br>
 * 用法: 调用getInstance()获取实例,然后调用getAdvertisingId() 获取Id
 */
public final class AdvertisingIdHelper {
    private static AdvertisingIdHelper instance = null;

    /**
     * Ensures only one lookup thread and one timer are ever started.
     */
    private boolean started = false;
    String advertisingId = "";
    boolean limitAdTracking = false;
    /**
     * Once true, getAdvertisingId returns at once without locking; the worker, the timeout or a
     * failed bind sets it.
     */
    boolean ready = false;

    private AdvertisingIdHelper() {}

	public static synchronized AdvertisingIdHelper getInstance() {
        if (instance == null) {
            instance = new AdvertisingIdHelper();
        }
        return instance;
    }
    
    /**
     * Any failure, including the package not being found, yields false.
     */
    private static boolean isPlayStoreInstalled(Context context) {
        boolean plyStoreInstalled = false;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            plyStoreInstalled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plyStoreInstalled;
    }
    
    /**
     * Returns null when the Play Store is absent, bindService returns false, or binding throws
     * SecurityException; a non-null result is bound and must be unbound by the caller.
     */
    static AdvertisingServiceConnection bindAdService(Context context){
    	AdvertisingServiceConnection serviceConn = null;
        if (isPlayStoreInstalled(context)){
        	try {
                AdvertisingServiceConnection conn = new AdvertisingServiceConnection();
                Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                intent.setPackage("com.google.android.gms");
                if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                    serviceConn = conn;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return serviceConn;
    }
    
    /**
     * Returns the in-process implementation when the binder has one of the right type, otherwise
     * wraps the binder in AdvertisingIdProxy for cross-process calls.
     */
    public static IInterface asInterface(IBinder binder) {
       if (binder == null) {
          return null;
        }

        IInterface iInterface = binder
                .queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (iInterface != null && iInterface instanceof AdvertisingIdInterface) {
            return (AdvertisingIdInterface) iInterface;
        }

       return new AdvertisingIdProxy(binder);
    }
    
    public final String getAdvertisingId() {
        if (!ready) {
            // A string literal is interned, so this and every other synchronized block below lock
            // the same object and share its wait/notify.
            synchronized ("AdvertisingIdHelper") {
                // Rechecked under the lock because another thread may have set ready between the
                // first check and acquiring the monitor.
                if (!ready) {
                    if (!started) {
                        started = true;
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Context context = CMAdManager.getContext();
                                AdvertisingServiceConnection serviceConn = bindAdService(context);
                                // No binding was made, so ready is set at once and the ID stays at
                                // its current value.
                                if (serviceConn == null) {
                                    try {
                                        synchronized ("AdvertisingIdHelper") {
                                            ready = true;
                                            "AdvertisingIdHelper".notifyAll();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String adId = null;
                                    boolean lat = false;
                                    try {
                                        // Blocks until onServiceConnected delivers the binder,
                                        // which may take longer than the 500 ms timeout.
                                        AdvertisingIdInterface service = (AdvertisingIdInterface) asInterface(serviceConn.takeBinder());
                                        adId = service.getId();
                                        lat = service.isLimitAdTrackingEnabled(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Unbinding runs whether or not the remote calls
                                        // succeeded.
                                        if(serviceConn != null)
                                        	try {
                                            context.unbindService(serviceConn);
                                        } catch (IllegalArgumentException ignored) {}
                                    }
                                    // An empty or null ID leaves both earlier values in place, so
                                    // limitAdTracking changes only with a real ID.
                                    if (!TextUtils.isEmpty(adId)) {
                                        advertisingId = adId;
                                        limitAdTracking = lat;
                                    }
                                    try {
                                        synchronized ("AdvertisingIdHelper") {
                                            ready = true;
                                            "AdvertisingIdHelper".notifyAll();
                                        }
                                    } catch (Exception err) {
                                        err.printStackTrace();
                                    }
                                }
                            }
                        });
                        thread.start();
                        // After 500 ms waiters are released with whatever ID is stored, often "",
                        // even if the worker is still running; it can fill the ID in later.
                        ThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    synchronized ("AdvertisingIdHelper") {
                                        ready = true;
                                        "AdvertisingIdHelper".notifyAll();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500L);
                    }
                    
                    // The main thread never blocks and may get "" on early calls; other threads
                    // wait, which releases the monitor so the worker or timer can set ready and
                    // notify.
                    if (!ThreadUtils.isMainThread()) {
                        try {
                            "AdvertisingIdHelper".wait();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return advertisingId;
    }
}
