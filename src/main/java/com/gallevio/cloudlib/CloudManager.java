/*
 * Process-wide singleton that implements CloudService by forwarding every call to a delegate
 * supplied through setDelegate, and holds request address templates meant for String.format. Only
 * sendGA4 and isPushOn tolerate a missing delegate, so setDelegate must run before any other
 * method is used. sendEventSocialSimple is a shorthand that forwards to sendEventSocial with no
 * custom dimensions.
 */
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
 * 可以通过设置一个实现类到此做事件处理，如GA上报等
 */
public final class CloudManager implements CloudService {

    public static final String CONFIG_URL = "https://api.example/conf";
    /**
     * Formatted with four strings in order: country, locale, version and platform version.
     */
    public static final String FONT_URL = "https://cdn.example/v1/font/lite?ml=1&country=%s&locale=%s&version=%s&platform=android&platform_version=%s";
    /**
     * Takes an integer for new, then the country, locale, version and platform version strings.
     */
    public static final String POSTER_URL = "https://cdn.example/v1/poster/lite?ml=1&new=%d&country=%s&locale=%s&version=%s&platform=android&platform_version=%s";
    public static final String TEMPLATE_VERSION_URL = "https://api.example/templates/version";
    /**
     * Takes three values, picnum, page and pagesize, each formatted with %s, so numbers are
     * accepted too.
     */
    public static final String TEMPLATE_PICNUM_URL = "https://api.example/ga/web/cdn.php?path=/templete/getTemplateFromPicNum&picnum=%s&page=%s&pagesize=%s";
    public static final String CLOUD_PUSH_URL = "https://api.example/cloudpush/info_v2";
    /**
     * Same leading arguments as the poster template, followed by two integers for page and
     * pagesize.
     */
    public static final String BACKGROUND_URL = "https://cdn.example/v1/background/lite?ml=1&new=%d&country=%s&locale=%s&version=%s&platform=android&platform_version=%s&page=%d&pagesize=%d";


    /**
     * Created lazily on the first getInstance call; the synchronized accessor keeps threads from
     * building two instances.
     */
    private static CloudManager instance;
    /**
     * Unset until setDelegate; replacing it redirects all later calls to the new implementation.
     */
    private CloudService delegate;


    private CloudManager() {
    }


    /**
     * Can be called again at any time with no locking, so set it before other threads use the
     * manager.
     */
    public final void setDelegate(CloudService delegate) {
        this.delegate = delegate;
    }

    public synchronized static CloudManager getInstance() {
        if (instance == null) {
            instance = new CloudManager();
        }
        return instance;
    }


    @Override
    public final void loadConfig(Context context) {
        // Configuration loading and lookups such as getConfigFrom and getCloudConfigs belong
        // entirely to the delegate; this class caches nothing.
        delegate.loadConfig(context);
    }

    /**
     * 统一错误处理
     *
     * @param errorType 异常类型
     * @param errorMsg  错误信息
     */
    @Override
    public final void handleException(Context context, int errorType, String errorMsg) {
        // Reached from CloudHandler for its error message codes, with the message text taken from
        // msg.obj.
        delegate.handleException(context, errorType, errorMsg);
    }

    @Override
    public final Class<?> getHomeActivityClass() {
        // Also used by PushAdActivity.launchHome to choose where to go after an ad.
        return delegate.getHomeActivityClass();
    }

    @Override
    public final Class<?> getPrivacyPolicyClass() {
        return delegate.getPrivacyPolicyClass();
    }

    @Override
    public final Class<?> getEULAClass() {
        return delegate.getEULAClass();
    }

    @Override
    public final Class<?> getCloudListActivityClass() {
        return delegate.getCloudListActivityClass();
    }

    @Override
    public final void sendGA2(Context context, String fileName) {
        delegate.sendGA2(context, fileName);
    }

    @Override
    public final void sendGA4(Context context, String entryPoint) {
        // Does nothing when no delegate is set yet.
        if (delegate != null)
            delegate.sendGA4(context, entryPoint);
    }

    public final void sendEventSocialSimple(Context context, String category, String action, String label, Long value) {
        // Passes null as the dimensions map, so the delegate must accept that.
        delegate.sendEventSocial(context, category, action, label, value, null);
    }

    @Override
    public final void sendEventSocial(Context context, String category, String action, String label, Long value, Map<Integer, String> dimensionsMap) {
        // Both the simple and the full variant end in the delegate's sendEventSocial.
        delegate.sendEventSocial(context, category, action, label, value, dimensionsMap);
    }

    @Override
    public final void sendEventSocialActive(Context context, String trackingId, String clientId) {
        delegate.sendEventSocialActive(context, trackingId, clientId);
    }

    @Override
    public final void sendEventSocialMonitorTwentieth(Context context, String category, String action, String label, Long value, Map<Integer, String> dimensionsMap) {
        delegate.sendEventSocialMonitorTwentieth(context, category, action, label, value, dimensionsMap);
    }

    @Override
    public final void sendEventSocialMonitorFiftieth(Context context, String category, String action, String label, Long value, Map<Integer, String> dimensionsMap) {
        delegate.sendEventSocialMonitorFiftieth(context, category, action, label, value, dimensionsMap);
    }

    /**
     * 获取云端配置
     */
    @Override
    public final CloudConfig getConfigFrom(String key) {
        return delegate.getConfigFrom(key);
    }

    /**
     * 获取云端Fragment模块配置
     *
     * @return 云端Fragment列表
     */
    @Override
    public final ArrayList<CloudConfig> getCloudConfigs() {
        return delegate.getCloudConfigs();
    }


    @Override
    public final boolean isNewProcess(Bundle savedInstance) {
        // The result depends solely on the delegate; savedInstance is passed unchanged.
        return delegate.isNewProcess(savedInstance);
    }

    /**
     * 获取保存地址
     */
    @Override
    public final String getSavePath(Context context) {
        return delegate.getSavePath(context);
    }

    /**
     * 读取模板配置文件
     *
     * @param ver 模板Id
     * @throws IOException
     */
    @Override
    public final InputStream getNativeTemplateInfo(Context context, int ver) throws IOException {
        // IOException from the delegate propagates to the caller unchanged.
        return delegate.getNativeTemplateInfo(context, ver);
    }

    /**
     * 读取模板json文件
     *
     * @param filePath 模板路径
     */
    @Override
    public final InputStream getNativeTemplateFile(Context context, String filePath, int ver) throws IOException {
        // ver is forwarded as the delegate's third argument as is.
        return delegate.getNativeTemplateFile(context, filePath, ver);
    }

    /**
     * 是否支持Filter
     */
    @Override
    public final boolean isSupportFilter() {
        return delegate.isSupportFilter();
    }


    /**
     * 是否开启了PUSH推送
     *
     * @return 是否开启了PUSH推送
     */
    @Override
    public final boolean isPushOn(Context context) {
        // Reports false rather than failing when no delegate is set.
        return delegate != null ? delegate.isPushOn(context) : false;
    }

    /**
     * 是否为付费用户
     *
     * @return 是否为付费用户
     */
    @Override
    public final boolean isPayingUser(Context context) {
        return delegate.isPayingUser(context);
    }


    /**
     * 判断是否开启了Google play service
     *
     * @return 是否开启了Google play service
     */
    @Override
    public final boolean isGooglePlayServiceAvailable(Context context) {
        return delegate.isGooglePlayServiceAvailable(context);
    }

    @Override
    public final void reportGridCardsAds(String placementId, int show, int click) {
        // show and click are ints passed straight through; their meaning is up to the delegate.
        delegate.reportGridCardsAds(placementId, show, click);
    }

    /**
     * 创建拍照页面入口
     *
     * @return 拍照页面的intent
     */
    @Override
    public final Intent createCameraIntent(Context context, String portrait, String isPostProcess, int mode, boolean flag) {
        // Arguments are forwarded by position; isPostProcess lands in the parameter the interface
        // calls action.
        return delegate.createCameraIntent(context, portrait, isPostProcess, mode, flag);
    }


    /**
     * 获取闪烁模板
     */
    @Override
    public final String[] getTwinkleBlendingResult() {
        return delegate.getTwinkleBlendingResult();
    }

    /**
     * infoc dev表上报
     */
    @Override
    public final void reportInfocDebugTable(int table, int resultType, int entryPoint, String msg, int duration) {
        // All five values are forwarded without validation.
        delegate.reportInfocDebugTable(table, resultType, entryPoint, msg, duration);
    }

    /**
     * 项目是否是UI进程
     */
    @Override
    public final boolean isUIProcess() {
        // Not cached; each call asks the delegate again.
        return delegate.isUIProcess();
    }

    /**
     * 支持升级闪烁功能
     */
    @Override
    public final void upgradeWowClip() {
        delegate.upgradeWowClip();
    }

    /**
     * 显示Premium对话框
     */
    @Override
    public final void showPremiumDialog(FragmentManager mgr, String from) {
        // The delegate decides how the dialog is shown with the given FragmentManager; from is
        // passed as is.
        delegate.showPremiumDialog(mgr, from);
    }

    /**
     * 查询商品信息
     */
    @Override
    public final ProductStore querySkuDetailSync(Activity activity, List<String> inAppProductStr, List<String> subProductStr) {
        // Both product lists are handed to the delegate by reference.
        return delegate.querySkuDetailSync(activity, inAppProductStr, subProductStr);
    }

}
