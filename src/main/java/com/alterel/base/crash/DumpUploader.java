/*
 * Singleton that gates and performs crash-file uploads. startUpload claims the uploading flag and
 * requires an active network with Wi-Fi, then starts a DumpUploadThread. That thread calls back
 * into zipAndUpload once per file group and clears the flag when it finishes. zipAndUpload builds
 * a dks query from the file names, zips the files to crash.zip in their directory, uploads it, and
 * reports success to the handler. The eight endpoint URLs are fixed when the class loads.
 */
package com.alterel.base.crash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alterel.base.crash.util.compress.ZipCompressor;
import com.alterel.base.crash.util.net.CrashUploader;
import com.alterel.base.crash.util.system.ConflictCommons;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DumpUploader {
    private static DumpUploader instance = null;
    static final String crashLogUrl;
    static final String miniDumpUrl;
    static final String anrDumpUrl;
    static final String appAnrLogUrl;
    static final String crashLogUrlAlt;
    static final String miniDumpUrlAlt;
    static final String anrDumpUrlAlt;
    static final String appAnrLogUrlAlt;
    static {
        crashLogUrl = ConflictCommons.getPostCrashLogUrl(false);
        miniDumpUrl = ConflictCommons.getPostMiniDumpUrl(false);
        anrDumpUrl = ConflictCommons.getPostANRDumpUrl(false);
        appAnrLogUrl = ConflictCommons.getPostAppAnrLogUrl(false);
        crashLogUrlAlt = ConflictCommons.getPostCrashLogUrl(true);
        miniDumpUrlAlt = ConflictCommons.getPostMiniDumpUrl(true);
        anrDumpUrlAlt = ConflictCommons.getPostANRDumpUrl(true);
        appAnrLogUrlAlt = ConflictCommons.getPostAppAnrLogUrl(true);
    }
    /**
     * Read and written only inside synchronized(lock), here and in DumpUploadThread, which resets
     * it at the end of a run.
     */
    Boolean uploading = false;
    Object lock = new Object();

    private DumpUploader() {

    }

    public synchronized static DumpUploader getInstance() {
        if(instance == null) {
            instance = new DumpUploader();
        }
        return instance;
    }

    public void startUpload() {
        // Test and set happen in one synchronized block, so only one caller gets past this point
        // until the flag is cleared.
        synchronized (lock) {
            if(uploading) {
                return;
            }
            uploading = true;
        }

        // Each early return below must reset the flag; otherwise every later call would return at
        // once.
        if(!isNetworkConnected(MyCrashHandler.getBaseDependence().getContext().getApplicationContext())) {
            synchronized (lock) {
                uploading = false;
            }
            return;
        }

        // Wi-Fi counts only when it is enabled and reports a non-zero IP address.
        if(!isWifiConnected(MyCrashHandler.getBaseDependence().getContext().getApplicationContext())) {
            synchronized (lock) {
                uploading = false;
            }
            return;
        }

        DumpUploadThread uploadThread = new DumpUploadThread(this, "DumpUpload");
        uploadThread.start();
    }

    /**
     * Zips the files and uploads them; the part of each file name between the
     * last '_' and the last '.' is appended to the url's dks parameter.
     */
    final void zipAndUpload(File[] zipFiles, String zipPath, String url) {
        if(zipFiles == null || zipFiles.length == 0) {
            return;
        }
        StringBuilder sbParams = new StringBuilder(url);
        sbParams.append("&dks=");
        // Example: crash_abc.txt and md_12_34.dmp add "abc-34-", and the delete below drops the
        // last '-', giving "&dks=abc-34". A name needs at least one character between its last '_'
        // and its last '.' to add anything.
        for (File tmp : zipFiles) {
            String filename = tmp.getName();
            int infoIdx1 = filename.lastIndexOf("_");
            int infoIdx2 = filename.lastIndexOf(".");
            if(infoIdx1 >= 0 && infoIdx1+1 < infoIdx2 && infoIdx2 <= filename.length()) {
                sbParams.append(filename.substring(infoIdx1+1, infoIdx2)).append("-");
            }
        }
        sbParams.delete(sbParams.length()-1, sbParams.length());
        String params = sbParams.toString();
        // The archive sits beside the source files. An old one is deleted first, and the new one
        // is deleted after the attempt whether it succeeded or not.
        String zipF = getZipPath(zipPath);
        if(zipF != null) {
            File zip = new File(zipF);
            zip.delete();
            boolean ok = ZipCompressor.compress(zipFiles, zip);
            if (ok) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String date = sdf.format(new Date());
                // Name parts joined by "___": a fixed prefix, the app version code, and the local
                // time as yyyyMMdd_HHmmss.
                String path = "mobileduba___" + MyCrashHandler.getBaseDependence().getVersionCode(MyCrashHandler.getBaseDependence().getContext()) + "___" + date + ".zip";
                boolean uploadOK = CrashUploader.upload(path, params, zip);
                if (uploadOK) {
                    MyCrashHandler.getInstance().onFilesUploaded(true, zipFiles);
                }
            }
            zip.delete();
        }
    }

    /**
     * Returns null for a null directory, which makes zipAndUpload skip the upload.
     */
    private String getZipPath(String zipPath) {
        if(zipPath != null) {
            String f = withTrailingSeparator(zipPath) + "crash.zip";
            return f;
        }
        return zipPath;
    }

    /**
     * A null or empty value becomes just the separator; otherwise one is added only if missing, so
     * "/a/b" gives "/a/b/".
     */
    private String withTrailingSeparator(String st){
        if (st == null || st.length() <= 0){
            st = File.separator;
        }else if (st.charAt(st.length()-1) != File.separatorChar){
            st = st + File.separatorChar;
        }
        return st;
    }

    /**
     * Returns false for a null context, when getActiveNetworkInfo throws, or when the active
     * network is absent or not connected.
     */
    public boolean isNetworkConnected(Context context) {
        boolean ret = false;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = null;
            try {
                mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ret = mNetworkInfo != null && mNetworkInfo.isConnected();
        }
        return ret;
    }

    /**
     * Returns false when the dependence denies network access, when the connection info is null or
     * has a zero IP, or when the manager throws.
     */
    public boolean isWifiConnected(Context context) {
        boolean ret = false;
        if (context != null && MyCrashHandler.getBaseDependence()
                .isAllowAccessNetwork(context)) {
            WifiManager mWifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            WifiInfo wi = null;

            try {
                wi = mWifiManager.getConnectionInfo();
            } catch (Exception e) {
            }

            int i = wi == null ? 0 : wi.getIpAddress();
            try {
                ret = (mWifiManager.isWifiEnabled() && i != 0);
            } catch (Exception e) {

            }
        }
        return ret;
    }

}
