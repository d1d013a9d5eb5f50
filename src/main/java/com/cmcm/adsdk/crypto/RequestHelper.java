/*
 * Encrypts a URL string with one AesEncryptor created on first use and URL-encodes the result.
 * send passes that value to HttpSender.request together with the other request fields.
 */
package com.cmcm.adsdk.crypto;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Map;

public class RequestHelper {
    private static AesEncryptor encryptor;
    public static void send(String hostUrl,String URL,String key , int placementId  , Map<String,String> paramMap, String ad_cookie, String encrypt_url, boolean ver2Http) {
        // send takes key before placementId, but they are passed to HttpSender.request in the
        // opposite order.
        HttpSender.request( hostUrl, URL, placementId, key,null, paramMap, ad_cookie, encryptParam(encrypt_url), 0, ver2Http);
    }

    public static String encryptParam(String encrypt_url) {
        // An empty input or any failure gives an empty string, never null; a null from encrypt
        // makes URLEncoder throw, which is caught here.
        String requestUrl = "";
        if (!TextUtils.isEmpty(encrypt_url)) {
            try {
                if (encryptor == null) {
                    encryptor = new AesEncryptor();
                }
                // URL-encoding is needed because Base64 output may contain '+', '/' and '='.
                requestUrl = URLEncoder.encode(encryptor.encrypt(encrypt_url), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return requestUrl;
    }
}
