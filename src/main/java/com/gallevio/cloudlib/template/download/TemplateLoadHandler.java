/*
 * Routes template messages between background tasks and the screen callback on the handler's
 * thread. Cancel codes 8999 and 8998 go straight to the downloader; every other code first
 * resolves the callback from its weak reference and is dropped when that callback is gone or the
 * handler is detached. Live messages start bundle or download tasks, forward loaded lists and
 * selections, and apply action results to the template manager before passing them to the
 * callback. Tasks receive weak references to the application context and to this handler, so a
 * queued task does not keep either alive.
 */
package com.gallevio.cloudlib.template.download;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.ToastUtils;
import com.gallevio.cloudlib.CloudHandler;
import com.gallevio.cloudlib.R;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;

import java.lang.ref.WeakReference;

public final class TemplateLoadHandler extends CloudHandler {

    /**
     * Once set by detach it is never cleared, so a detached handler stops delivering anything but
     * the two cancel codes.
     */
    private boolean detached = false;

    protected WeakReference<TemplateCallback> callbackRef;
    /**
     * Weak reference to the application context, handed to each task started from here.
     */
    private WeakReference<Context> contextRef2;
    /**
     * Weak self-reference passed to tasks so they can post results back without holding the
     * handler strongly.
     */
    private WeakReference<TemplateLoadHandler> handlerRef;

    private WeakReference<Activity> activityRef;

    private TemplateDownloader cache;

    /**
     * Strong reference to the callback, held only while one message is processed; reset to null at
     * the end of processMessage and by detach.
     */
    private TemplateCallback listener2;

    public TemplateLoadHandler(TemplateCallback listener) {
        super(AppContext.getContext());
        contextRef2 = new WeakReference<Context>(AppContext.getContext().getApplicationContext());
        handlerRef = new WeakReference<TemplateLoadHandler>(this);
        callbackRef = new WeakReference<TemplateCallback>(listener);
        cache = new TemplateDownloader();
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    public Activity getActivity() {
        return null == activityRef ? null : activityRef.get();
    }

    /**
     * A second call changes nothing. Queued messages are not removed here; processMessage drops
     * them as they arrive.
     */
    public void detach() {
        if (!detached) {
            detached = true;
            listener2 = null;
        }
    }

    public boolean isDetached() {
        return detached;
    }

    public boolean isCacheReady() {
        return cache.hasRunningTasks();
    }

    @Override
    public void processMessage(Message msg) {
        // The cancel codes are handled before the callback check so they still work after detach
        // or after the callback has been collected.
        if (msg.what == 8999) {
            cache.cancelDownloads();
        } else if (msg.what == 8998) {
            cache.cancelBundleTasks();
        } else {
            listener2 = callbackRef.get();

            if (null != listener2 && !detached) {
                switch (msg.what) {
                    case 8960:

                        if (msg.obj instanceof TemplateRequest) {
                            cache.startBundleTask(contextRef2, handlerRef, (TemplateRequest) msg.obj);
                        }

                        break;

                    case 8961:

                        if (msg.obj instanceof TemplateResult) {
                            listener2.onTemplatesLoaded((TemplateResult) msg.obj);
                        }

                        break;

                    case 8977:

                        if (msg.obj instanceof TemplateSelectResult) {
                            // Selection code 177 records the template as the one currently
                            // downloading before the download starts; other codes start the
                            // download without marking it.
                            if (177 == ((TemplateSelectResult) msg.obj).code) {
                                TemplateManager.getInstance().setDownloadingTemplate(((TemplateSelectResult) msg.obj).template);
                            }

                            cache.startDownload(contextRef2, handlerRef, (TemplateSelectResult) msg.obj);
                        }

                        break;

                    case 8978:

                        if (msg.obj instanceof TemplateActionResult) {
                            TemplateActionResult action = (TemplateActionResult) msg.obj;

                            // Types 176 and 178 act only on success and 177 only on failure; each
                            // handled case updates the manager and calls setLoading(true), while a
                            // failed 178 only shows a toast.
                            switch (action.actionType) {
                                case 176:

                                    if (action.success && action.payload instanceof TemplateInfo) {
                                        TemplateManager.getInstance().refreshTemplate((TemplateInfo) action.payload);
                                        listener2.setLoading(true);
                                    }

                                    break;

                                case 177:

                                    if (!action.success && action.payload instanceof TemplateInfo) {
                                        ToastUtils.show(AppContext.getContext(), R.string.cloud_template_load_error);
                                        TemplateManager.getInstance().refreshTemplate((TemplateInfo) action.payload);
                                        TemplateManager.getInstance().setDownloadingTemplate(null);
                                        listener2.setLoading(true);
                                    }

                                    break;

                                case 178:

                                    if (!action.success) {
                                        ToastUtils.show(AppContext.getContext(), R.string.base_download_failed);

                                    } else if (action.payload instanceof TemplateInfo) {
                                        TemplateInfo template = (TemplateInfo) action.payload;
                                        // The download time is stamped here, on the handler's
                                        // thread, before the template is added to the downloaded
                                        // set.
                                        template.downLoadTime = System.currentTimeMillis();
                                        TemplateManager.getInstance().addDownloadedTemplate(template);
                                        listener2.setLoading(true);
                                    }
                                    break;
                            }

                            // Runs for every action result, including unknown types and the cases
                            // the switch skipped.
                            listener2.onActionResult((TemplateActionResult) msg.obj);
                        }
                        break;

                    case 9218:

                        if (msg.obj instanceof TemplateInfo) {
                            listener2.onTemplateSelected((TemplateInfo) msg.obj);
                        }
                        break;

                }
            } else {
                // With no live callback, removes all pending messages with the same code and
                // clears this message's object so the payload is not retained.
                removeMessages(msg.what);
                msg.obj = null;
            }
            // Dropping the strong reference here lets the callback be collected between messages.
            listener2 = null;
        }
    }
}
