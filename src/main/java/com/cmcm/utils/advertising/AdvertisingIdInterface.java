/*
 * Remote methods of the advertising ID service, as cast and called from AdvertisingIdHelper.
 */
package com.cmcm.utils.advertising;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 功能: Advertising interface class
 */
public interface AdvertisingIdInterface extends IInterface {
    String getId() throws RemoteException;
    boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException;
}
