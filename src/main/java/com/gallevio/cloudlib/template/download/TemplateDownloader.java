/*
 * Tracks template work in two maps so that a new request can replace or cancel what is already
 * running. Bundle loads are keyed by `TemplateRequest` and download tasks by
 * `TemplateSelectResult`. Both start methods cancel and drop any older task under the same key,
 * then start a new one and store it. The cancel methods stop every stored task of one kind and
 * empty that map. Results reach callers through the weakly held `TemplateLoadHandler` passed to
 * each task.
 */
package com.gallevio.cloudlib.template.download;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.common.BaseAsyncTask;
import com.gallevio.baselib.common.TaskStatus;
import com.gallevio.baselib.common.ToastUtils;
import com.gallevio.cloudlib.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class TemplateDownloader {
    private Map<TemplateSelectResult, DownloadTask> tasks = new HashMap<>();
    private Map<TemplateRequest, TemplateLoadTask> bundleTasks = new HashMap<>();

    /**
     * Only the download map is checked. Entries leave it only when they are replaced or when
     * `cancelDownloads` runs, so a finished task still makes this return true.
     */
    public final boolean hasRunningTasks() {
        return (tasks != null && tasks.size() != 0);
    }

    /**
     * 启动加载任务，同一请求已有的任务会先被取消
     *
     * @param context
     *            启动下载任务的上下文
     * @param handler
     *            回调
     * @param request
     *            请求
     */
    public final void startBundleTask(WeakReference<Context> context, WeakReference<TemplateLoadHandler> handler,
                                      TemplateRequest request) {
        // Removing before cancelling means the map never holds a cancelled task under a key that
        // is about to be reused.
        TemplateLoadTask loadTask = bundleTasks.remove(request);
        if (loadTask != null) {
            loadTask.cancelTask();
        }

        loadTask = new TemplateLoadTask(context, handler);
        loadTask.executeOnExecutor(BaseAsyncTask.THREAD_POOL_EXECUTOR, request);
        bundleTasks.put(request, loadTask);
    }

    /**
     * 根据请求类型选择执行器进行下载
     *
     * @param context
     *            启动下载任务的上下文
     * @param handler
     *            回调
     * @param result
     *            下载请求
     */
    public final void startDownload(WeakReference<Context> context, WeakReference<TemplateLoadHandler> handler,
                                    TemplateSelectResult result) {
        DownloadTask task = tasks.get(result);

        // For code 178 a second request for an unfinished task keeps the first task running and
        // only shows a toast. Any other code, or a finished task, falls through and is restarted.
        if (result.code == 178 &&
                task != null && task.getStatus() != TaskStatus.FINISHED) {
            // 类型178已有未完成的任务时，只提示正在下载
            ToastUtils.show(AppContext.getContext(), R.string.cloud_template_downloading);
            return;
        }

        if (task != null) { // 若任务已存在，则取消
            task.cancelTask();
        }

        // A task under this key has been cancelled or has finished at this point, so its entry is
        // dropped before the new task is stored.
        tasks.remove(result);

        task = new DownloadTask(context, handler);
        // 类型178的任务使用单线程执行器
        if (result.code == 178) {
            task.executeOnExecutor(BaseAsyncTask.SINGLE_EXECUTOR, result);
        } else {
            task.executeOnExecutor(BaseAsyncTask.THREAD_POOL_EXECUTOR, result);
        }
        tasks.put(result, task);

        // The progress bar's parent is cast to `RelativeLayout`, so a bar placed in any other
        // parent throws here. The parent fades in from alpha 0 to 1 over 200 ms. Progress is set
        // to 1 on both the bar and the template so they start in step.
        if (result.code == 178 && result.template != null) {
            // 顯示progressbar
            ProgressBar bar = result.template.getProgressBar();
            if (bar != null) {
                RelativeLayout parent = (RelativeLayout) bar.getParent();
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(200);
                parent.startAnimation(animation);
                bar.setProgress(1);
                result.template.setProgress(1);
                parent.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 取消所有加载任务
     */
    public final void cancelBundleTasks() {
        // Already-cancelled tasks are skipped, but every entry is cleared afterwards, so a later
        // `startBundleTask` always creates a fresh task.
        if (bundleTasks != null) {
            for (TemplateLoadTask t : bundleTasks.values()) {
                if (t != null && !t.isCancelled()) {
                    t.cancelTask();
                }
            }
            bundleTasks.clear();
        }
    }

    /**
     * 取消所有下载
     */
    public final void cancelDownloads() {
        // Works the same as `cancelBundleTasks`, but on the download map.
        if (tasks != null) {
            for (DownloadTask t : tasks.values()) {
                if (t != null && !t.isCancelled()) {
                    t.cancelTask();
                }
            }
            tasks.clear();
        }
    }

}
