package com.gallevio.baselib.resources;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.ui.DownloadTask;

import java.io.File;

public final class ResourceDownloader {
    /**
     * Saves the archive beside path as toFolderName(name) and extracts it into path. For example,
     * name "b" with path /a/b/ saves /a/b.tmp and extracts into /a/b/.
     */
    public static void downloadAndExtract(String url, String path, String name
            , TimedResourceCallback<String> callback) {
        String unzipPath = new File(path).getParent() + File.separator
                + FileUtils3.toFolderName(name);

        new DownloadTask(url, unzipPath, path,
                new DecompressCallback(callback, path));
    }
}
