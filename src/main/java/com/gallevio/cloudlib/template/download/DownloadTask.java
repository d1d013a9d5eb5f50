package com.gallevio.cloudlib.template.download;

import android.content.Context;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.network.DownloadListener;
import com.gallevio.baselib.network.FileDownloader;
import com.gallevio.cloudlib.template.TemplateInfo;
import com.gallevio.cloudlib.template.TemplateManager;
import com.gallevio.cloudlib.template.TemplateUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Carries out one template action and answers 8978 with a TemplateActionResult: 178 downloads the
 * template's archive and unzips it into its folder (a bundle's sub-templates are installed from
 * its bundle.json), publishing the progress on the template (99 at most: 100 means downloaded); 177 checks that a downloaded
 * template's files are in place; 176 deletes them. A cancelled task answers nothing.
 */
public final class DownloadTask extends TemplateAsyncTask<TemplateSelectResult, Void> {
    private final WeakReference<Context> contextRef;
    private final WeakReference<TemplateLoadHandler> handlerRef;
    private TemplateInfo template;
    private volatile FileDownloader downloader;

    public DownloadTask(WeakReference<Context> contextRef, WeakReference<TemplateLoadHandler> handlerRef) {
        this.contextRef = contextRef;
        this.handlerRef = handlerRef;
    }

    @Override
    protected Void doInBackground(TemplateSelectResult... params) {
        TemplateSelectResult request = null != params && params.length > 0 ? params[0] : null;
        if (null == request || null == request.template || null == contextRef.get()
                || null == handlerRef.get()) {
            return null;
        }
        template = request.template;

        boolean success;
        switch (request.code) {
            case 178:
                success = download();
                if (!success) {
                    publishProgress(0);
                }
                break;
            case 177:
                success = TemplateManager.getInstance().hasFiles(template);
                break;
            case 176:
                if (template.isBundle()) {
                    TemplateUtils.deleteBundle(template);
                } else {
                    FileUtils3.deleteFile(new File(TemplateUtils.getTemplateDir(template)));
                }
                success = !TemplateManager.getInstance().hasFiles(template);
                break;
            default:
                success = false;
                break;
        }

        if (!isCancelled()) {
            sendMessage(handlerRef.get(), 8978, TemplateActionResult.create(template, request.code, success));
        }
        return null;
    }

    /**
     * The archive goes to the download folder and is unzipped into the template's folder, from
     * which a bundle is installed. Whatever fails leaves no files behind.
     */
    private boolean download() {
        final String zipPath = TemplateUtils.downloadDir + template.getId() + ".zip";
        final String dir = TemplateUtils.getTemplateDir(template);
        final boolean[] failed = new boolean[1];
        downloader = new FileDownloader(template.archivesUrl, zipPath, null, new DownloadListener() {
            @Override
            public void onFinished(Object result) {
            }

            @Override
            public void onError(int code, Exception e) {
                failed[0] = true;
            }

            @Override
            public void onProgress(int progress) {
                if (progress >= 0) {
                    publishProgress(Math.min(progress, 99));
                }
            }
        });
        if (isCancelled()) {
            return false;
        }
        downloader.run();
        if (failed[0] || isCancelled() || !new File(zipPath).isFile()) {
            new File(zipPath).delete();
            return false;
        }

        boolean success = TemplateUtils.unzipArchive(zipPath, dir);
        new File(zipPath).delete();
        if (success && template.isBundle()) {
            success = TemplateUtils.installBundle(template, dir);
        }
        if (!success) {
            FileUtils3.deleteFile(new File(dir));
        }
        return success;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        template.setProgress(values[0]);
    }

    /**
     * Stops the download too.
     */
    public void cancelTask() {
        if (!isCancelled()) {
            cancel(true);
            FileDownloader d = downloader;
            if (d != null) {
                d.cancel();
            }
        }
    }
}
