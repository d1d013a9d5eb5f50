/*
 * Static helpers for network state and related chores. They show warning dialogs that send the
 * user to Wi-Fi settings, check connectivity through ConnectivityManager, clear WebView cookies
 * and turn off HTTP keep-alive on old platforms. Each dialog overload uses the support-library
 * AlertDialog when the context is an AppCompatActivity and the framework AlertDialog otherwise,
 * with the same title, message and two buttons. Only the one-argument dialog overload reads and
 * writes the shared dialogShowing flag, so only its calls are kept from stacking.
 * isNetworkAvailable gets the app-wide context through AppContext and then runs the same check as
 * hasConnectedNetwork.
 */
package com.gallevio.baselib.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.gallevio.baselib.R;
import com.gallevio.baselib.common.AppContext;

public final class NetworkUtils {
    // Prevents several no-network dialogs from being stacked on top of each other.
    static boolean dialogShowing = false;

    /**
     * Shows the no-network dialog unless the context is null or a dialog shown by this overload is
     * still open; Settings opens Wi-Fi settings and Cancel closes the dialog.
     */
    public static void showNoNetworkDialog(final Context context) {

        if (null == context) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        // Marked before the dialog is built and cleared only by the dismiss listener below, so the
        // flag covers this dialog's whole lifetime.
        dialogShowing = true;
        // Runs on every dismissal, from either button or the back key, which lets the next call
        // show a new dialog.
        DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = false;
            }
        };
        // Contexts that are not an AppCompatActivity get the framework dialog; the support dialog
        // is kept for AppCompatActivity, which supplies the AppCompat theme that dialog needs.
        if (!(context instanceof AppCompatActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // No key listener, so the back key keeps its default handling and cancels the dialog,
            // which also dismisses it.
            builder.setOnKeyListener(null);
            AlertDialog dlg = builder.setTitle(context.getString(R.string.base_connect_failed))
                    .setMessage(context.getString(R.string.base_no_network_connection_toast))
                    .setPositiveButton(context.getString(R.string.base_setting),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the system Wi-Fi settings screen through its action
                                    // string; the dialog closes after the click, as AlertDialog
                                    // buttons do.
                                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                                    context.startActivity(intent);
                                }
                            })
                    .setNegativeButton(context.getString(R.string.base_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
            // Set on the built dialog before show(), so the flag is cleared however this dialog is
            // closed.
            dlg.setOnDismissListener(listener);
            dlg.show();
            return;
        }
        // Same dialog as above, built with the support-library classes.
        final android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(context);
        builder.setOnKeyListener(null);
        builder.setTitle(context.getString(R.string.base_connect_failed))
                .setMessage(context.getString(R.string.base_no_network_connection_toast))
                .setPositiveButton(context.getString(R.string.base_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(context.getString(R.string.base_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(listener);
        dialog.show();
        return;

    }

    /**
     * Same as the three-argument form with no key listener; listener is told only about the Cancel
     * button.
     */
    public static void showNoNetworkDialog(final Context context,
            final DialogInterface.OnClickListener listener) {
        showNoNetworkDialog(context, listener, null);
    }

    /**
     * Does not check or set dialogShowing, so each call shows a new dialog even if one is already
     * open; keyListener, when given, receives key events while the dialog is up.
     */
    public static void showNoNetworkDialog(final Context context,
            final DialogInterface.OnClickListener listener, DialogInterface.OnKeyListener keyListener) {
        if (null == context) {
            return;
        }
        if (!(context instanceof AppCompatActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // A null keyListener leaves the default back-key handling in place.
            builder.setOnKeyListener(keyListener);
            builder.setTitle(context.getString(R.string.base_connect_failed))
                    .setMessage(context.getString(R.string.base_no_network_connection_toast))
                    .setPositiveButton(context.getString(R.string.base_setting),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                                    context.startActivity(intent);
                                }
                            })
                    .setNegativeButton(context.getString(R.string.base_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is dismissed first, then the caller's listener
                                    // gets the same dialog and which, which is BUTTON_NEGATIVE for
                                    // this button.
                                    dialog.dismiss();
                                    if (listener != null) {
                                        listener.onClick(dialog, which);
                                    }
                                }
                            }).show();
            return;
        }
        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(context);
        builder.setOnKeyListener(keyListener);
        builder.setTitle(context.getString(R.string.base_connect_failed))
                .setMessage(context.getString(R.string.base_no_network_connection_toast))
                .setPositiveButton(context.getString(R.string.base_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(context.getString(R.string.base_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                }).show();
    }

    /**
     * Leaves both buttons to the caller. A null listener makes that button only close the dialog,
     * so Wi-Fi settings open only if settingListener starts them.
     */
    public static void showNoNetworkDialog(final Context context,
            final DialogInterface.OnClickListener settingListener,
            final DialogInterface.OnClickListener cancelListener,
            final DialogInterface.OnKeyListener keyListener) {
        if (context == null) {
            return;
        }
        if (!(context instanceof AppCompatActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setOnKeyListener(keyListener);
            builder.setTitle(context.getString(R.string.base_connect_failed))
                    .setMessage(context.getString(R.string.base_no_network_connection_toast))
                    .setPositiveButton(context.getString(R.string.base_setting), settingListener)
                    .setNegativeButton(context.getString(R.string.base_cancel), cancelListener).show();
            return;
        }

        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(context);
        builder.setOnKeyListener(keyListener);
        builder.setTitle(context.getString(R.string.base_connect_failed))
               .setMessage(context.getString(R.string.base_no_network_connection_toast))
               .setPositiveButton(context.getString(R.string.base_setting), settingListener)
               .setNegativeButton(context.getString(R.string.base_cancel), cancelListener)
               .show();
    }

    /**
     * True when any network the manager reports is CONNECTED, not only the active one. False for a
     * null context, a missing service or a null list.
     */
    public static boolean hasConnectedNetwork(Context context) {
        if (context == null) {
            return false;
        }
        // An Activity is replaced by its application context before the service lookup, so the
        // manager is not tied to that Activity.
        Context cxt = context instanceof Activity ? context.getApplicationContext() : context;
        ConnectivityManager connectivityMgr = (ConnectivityManager) cxt
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityMgr == null) {
            return false;
        }
        NetworkInfo[] networkInfos = connectivityMgr.getAllNetworkInfo();
        if (networkInfos == null) {
            return false;
        }
        // Returns on the first CONNECTED entry. For example, Wi-Fi DISCONNECTED and mobile
        // CONNECTED gives true.
        for (NetworkInfo networkInfo : networkInfos) {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same check as hasConnectedNetwork, on the context from AppContext, for callers that have no
     * Context at hand.
     */
    public static boolean isNetworkAvailable() {
        Context cxt = AppContext.getContext().getApplicationContext();
        return hasConnectedNetwork(cxt);
    }

    /**
     * Looks only at the active network. With Wi-Fi up but mobile active it returns false, and it
     * also returns false when there is no active network.
     */
    public static boolean isWifiConnected(Context context) {

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetWork = connManager.getActiveNetworkInfo();

        return (activeNetWork != null && activeNetWork.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static void clearCookies(Context context) {
        // CookieSyncManager is set up before CookieManager is used, which older platform versions
        // require.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes every cookie, both session and persistent.
        cookieManager.removeAllCookie();
    }

    /**
     * Turns off HTTP keep-alive for the whole process, but only on API 8 (Froyo) and older; on
     * newer versions it does nothing.
     */
    public static void disableKeepAlive(){
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // The platform's HttpURLConnection reads the http.keepAlive system property, so with
            // false it stops reusing connections.
            System.setProperty("http.keepAlive", "false");
        }
    }
}
