/*
 * Receives each message after CloudHandler has finished its own handling.
 */
package com.gallevio.cloudlib;

import android.os.Message;

/**
 * 消息处理回调接口，便于UI获取其他消息处理
*/
public interface MessageCallback {

    public void onMessage(Message msg);

}
