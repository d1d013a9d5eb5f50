/*
 * Signs each outgoing OkHttp request. intercept takes the time in seconds, the URL after the base
 * URL, two digits of the SIM operator code and the device ID, and sends each as a header next to
 * fixed channel and platform values. buildAuthKey joins the same values with fixed separators,
 * signs them with a key from SignUtils and keeps a 32-character slice as X-AuthKey, so the signed
 * values match the headers sent with them.
 */
package com.gallevio.cloudlib.sns.api.interceptor;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;

import comroidapp.baselib.util.DeviceUtils;
import comroidapp.baselib.util.SignUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    String baseUrl;

    public AuthInterceptor(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String requestTime = String.valueOf(System.currentTimeMillis() / 1000);
        String endpoint = chain.request().url().toString().substring(baseUrl.length());
        String mcc = getMCC();
        String deviceId = DeviceUtils.getDeviceId(AppContext.getContext());
        return chain.proceed(chain.request()
                .newBuilder()
                .addHeader("X-MCC", mcc)
                .addHeader("X-Channel", "Example_App_Android")
                .addHeader("X-RequestTime", requestTime)
                .addHeader("X-AuthKey", buildAuthKey(requestTime, endpoint, mcc, deviceId))
                .addHeader("X-Platform", "android")
                .addHeader("X-DeviceID", deviceId)
                .build());
    }

    /**
     * Takes the characters at indexes 3 and 4 of the SIM operator string, so "310260" gives "26";
     * returns "000" when there is no context, the string is shorter than five characters or the
     * result is empty.
     */
    private static String getMCC() {
        Context appContext = AppContext.getContext();
        String mcc = null;

        if (appContext != null) {
            final TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = tm.getSimOperator();
            if (networkOperator != null) {
                if (networkOperator.length() >= 5) {
                    mcc = networkOperator.substring(3, 5);
                }
            }
        }
        if (TextUtils.isEmpty(mcc)) {
            return "000";
        }
        return mcc;
    }

    /**
     * A signing exception or an empty signature yields an empty key, and the request is still sent
     * with an empty X-AuthKey header.
     */
    private static String buildAuthKey(String requestTime, String endpoint, String mnc, String androidId) {
        String key = SignUtils.getSignKey(AppContext.getContext());
        String tmp = requestTime + "^$^" + endpoint + "fu#$#" + mnc + androidId;


        String result = "";
        try {
            result = SignUtils.sign(tmp, key);
        } catch (Exception ignore) {
        }

        if (TextUtils.isEmpty(result)) {
            return "";
        }

        // 拿取中间32位
        return result.substring(6, 38);
    }
}
