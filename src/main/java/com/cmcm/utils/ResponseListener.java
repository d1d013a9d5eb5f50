package com.cmcm.utils;

import com.cmcm.adsdk.AdError;

import java.io.InputStream;
import java.util.HashMap;

/**
 * HttpRequester calls these methods on its executor thread. It calls onResponse only for a 200,
 * and closes the stream once onResponse returns.
 */
public interface ResponseListener {
    /**
     * 数据收到，但是业务没执行。一般用于获取输入流进行解压，解析，存储数据。
     * @param code  Http Code
     * @param headers HTTP Headers
     * @param in InputStream
     * @param charset Content-Type 的Charset
     * @param contentLength 长度
     */
    void onResponse(int code, HashMap<String, String> headers, InputStream in, String charset, int contentLength);

    /**
     * 过程发生问题时的回调，包含网络超时，错误的地址等，保存一个Code和AdError，
     * 错误码一般是httpUrlConnection的错误码，所以要注意这个错误码是可能为-1的
     * @param code Http Code
     * @param error 错误信息
     */
    void onError(int code, AdError error);
}
