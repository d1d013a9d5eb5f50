package com.gallevio.baselib.resources;

import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.ui.DownloadTask;

import java.io.File;

public final class ResourceDownloader {
    /**
     * Extracts into a folder next to path, named by toFolderName(name). For example, /a/b.zip
     * extracts into /a/ followed by that folder name.
     */
    public static void downloadAndExtract(String url, String path, String name
            , TimedResourceCallback<String> callback) {
        String unzipPath = new File(path).getParent() + File.separator
                + FileUtils3.toFolderName(name);

        new DownloadTask(url, unzipPath, path,
                new DecompressCallback(callback, path));
    }
}
