package com.gallevio.cloudlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.gallevio.photogrid.iab.ProductStore;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Host-side services the cloud library depends on: configuration, screens to open, event
 * reporting, template files, purchase state and dialogs. CloudManager forwards each call to a
 * single implementation set through setDelegate. Adding a method here therefore means adding it to
 * CloudManager too, since it implements this interface. Each method's behaviour on null or missing
 * data depends entirely on that implementation.
 */
public interface CloudService {

    /**
     * 加载配置
     */
    void loadConfig(Context context);

    /**
     * 统一错误处理
     *
     * @param errorType 异常类型
     * @param errorMsg  错误信息
     */
    void handleException(Context context, int errorType, String errorMsg);

    /**
     * 获取主页
     */
    Class<?> getHomeActivityClass();

    /**
     * 获取隐私条例
     */
    Class<?> getPrivacyPolicyClass();

    /**
     * 获取最终用户许可协议
     */
    Class<?> getEULAClass();

    /**
     * 获取列表页面
     */
    Class<?> getCloudListActivityClass();

    /**
     * 输出 GA 2.0日志
     *
     * @param context  Context
     * @param fileName 文件名
     */
    void sendGA2(Context context, String fileName);

    /**
     * 输出 GA 4.0日志
     *
     * @param context    Context
     * @param entryPoint 网页入口
     */
    void sendGA4(Context context, String entryPoint);

    /**
     * 上报事件日志
     *
     * @param context       Context
     * @param category      类别
     * @param action        动作
     * @param label         标签
     * @param value         值
     * @param dimensionsMap 自定义维度
     */
    void sendEventSocial(Context context, String category, String action, String label, Long value, Map<Integer, String> dimensionsMap);

    /**
     * 上报活跃日志
     *
     * @param context    Context
     * @param trackingId 分类追踪Id
     * @param clientId   分类ClientId
     */
    void sendEventSocialActive(Context context, String trackingId, String clientId);

    /**
     * 上报监控日志
     *
     * @param context       Context
     * @param category      类别
     * @param action        动作
     * @param label         标签
     * @param value         值
     * @param dimensionsMap 自定义维度
     */
    void sendEventSocialMonitorTwentieth(Context context, String category, String action, String label, Long value, Map<Integer, String> dimensionsMap);

    /**
     * 上报监控日志
     *
     * @param context       Context
     * @param category      类别
     * @param action        动作
     * @param label         标签
     * @param value         值
     * @param dimensionsMap 自定义维度
     */
    void sendEventSocialMonitorFiftieth(Context context, String category, String action, String label, Long value, Map<Integer, String> dimensionsMap);

    /**
     * 获取云端配置
     */
    CloudConfig getConfigFrom(String key);

    /**
     * 获取云端Fragment模块配置
     * @return 云端Fragment列表
     */
    ArrayList<CloudConfig> getCloudConfigs();


    /**
     * Takes the saved instance state bundle. What counts as a new process is left to the
     * implementation.
     */
    boolean isNewProcess(Bundle savedInstance);

    /**
     * 获取保存地址
     */
    String getSavePath(Context context);

    /**
     * 读取模板配置文件
     *
     * @param ver 模板Id
     * @throws java.io.IOException
     */
    InputStream getNativeTemplateInfo(Context context, int ver) throws IOException;

    /**
     * 读取模板json文件
     *
     * @param filePath 模板路径
     */
    InputStream getNativeTemplateFile(Context context, String filePath, int backgroundPathLength) throws IOException;

    /**
     * 是否支持Filter
     */
    boolean isSupportFilter();

    /**
     * 是否为付费用户
     *
     * @return 是否为付费用户
     */
    boolean isPayingUser(Context context);

    /**
     * 是否开启了PUSH推送
     *
     * @return 是否开启了PUSH推送
     */
    boolean isPushOn(Context context);

    /**
     * 判断是否开启了Google play service
     *
     * @return 是否开启了Google play service
     */
    boolean isGooglePlayServiceAvailable(Context context);

    /**
     * 批量化广告上报
     *
     * @param placementId 场景Id
     * @param show        是否展示
     * @param click       是否点击
     */
    void reportGridCardsAds(String placementId, int show, int click);

    /**
     * 创建拍照Intent
     */
    Intent createCameraIntent(Context context, String portrait, String action, int mode, boolean fromSticker);

    /**
     * 获取闪烁模板
     */
    String[] getTwinkleBlendingResult();

    /**
     * infoc dev表上报
     */
    void reportInfocDebugTable(int param1, int param2, int param3, String param4, int param5);

    /**
     * 项目是否为UI进程
     */
    boolean isUIProcess();


    /**
     * 支持升级闪烁功能
     */
    void upgradeWowClip();

    /**
     * 显示Premium对话框
     */
    void showPremiumDialog(FragmentManager mgr, String from);

    /**
     * 查询商品信息
     */
    ProductStore querySkuDetailSync(Activity activity, List<String> inAppProductStr, List<String> subProductStr);

}
