/*
 * Handler that routes three error codes to CloudManager's shared error handling and passes other
 * messages to the processMessage hook. Afterwards it hands every message to the callback, when one
 * is set.
 */
package com.gallevio.cloudlib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 消息处理器，默认处理异常消息
 * 接收一个回调监听器，抛回已处理过消息，便于UI层处理其他消息
 */
public class CloudHandler extends Handler {

    /**
     * Held weakly so pending messages do not keep the context alive; once it is cleared, both
     * branches below skip their work.
     */
    protected WeakReference<Context> contextRef;
    protected MessageCallback listener = null;


    public CloudHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }


    /**
     * 处理消息
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // 异常消息交由统一错误处理
            case 4352:
            case 4353:
            case 4354:
                if (contextRef.get() != null) {
                    // msg.obj is cast to String, so senders of these codes must put a String or
                    // null there.
                    CloudManager.getInstance().handleException(contextRef.get(), msg.what, (String) msg.obj);
                }
                break;
            default:
                if (contextRef.get() != null) {
                    processMessage(msg);
                }
                break;
        }

        // 抛回已处理过的消息，由UI最终处理
        if (this.listener != null) {
            this.listener.onMessage(msg);
        }
    }


    protected void processMessage(Message msg) {

    }


    /**
     * 设置外部消息处理回调
     */
    public final void setListener(MessageCallback callback) {
        listener = callback;
    }

}
