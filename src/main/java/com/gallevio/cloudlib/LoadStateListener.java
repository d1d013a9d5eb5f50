package com.gallevio.cloudlib;

/**
 * 加载状态监听器
*/
public interface LoadStateListener {

    /**
     * 通知数据开始加载
     */
    public void onLoadStart();


    /**
     * 当前是否正处于加载状态
     */
    public boolean isLoading();

}
