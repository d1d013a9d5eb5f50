/*
 * Static file helpers for resource archives: starting a dialog-driven download, extracting a zip
 * while keeping every entry inside the target folder, reading an asset as text, and classifying an
 * unpacked folder into the state codes of BaseResourcesInfo. checkVersion reads the version in a
 * data JSON file before checking the listed files, while checkFiles checks only the files.
 * deleteArchive removes the folder a resource points to.
 */
package com.gallevio.baselib.resources;

import android.content.res.AssetManager;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.ui.FileDownloadDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceFileUtils {

    public static final String BASE_DIR = FileUtils3.getDirPath(null);

    /**
     * The archive is saved beside dest as toFolderName(folderName) and extracted into dest.
     */
    public static void showDownloadDialog(String url, String dest, String folderName,
            FragmentManager manager, ResourceCallback<String> callback) {
        String dir = new File(dest).getParent();
        String unzipPath = dir + File.separator + FileUtils3.toFolderName(folderName);

        FileDownloadDialog dialog = FileDownloadDialog.newInstance(url, unzipPath, dest, true,
                new ExtractCallback(callback, dest));
        // commitAllowingStateLoss lets the dialog be added even after the activity saved its
        // state, at the cost that the dialog can be lost when that state is restored.
        manager.beginTransaction().add(dialog, "downlaod_resources").commitAllowingStateLoss();
    }

    /**
     * Returns true after every entry is written under dstPath. On any failure, including an entry
     * that resolves outside dstPath, it returns false, and files already written stay in place.
     */
    public static boolean unzipArchive(String archive, String dstPath) {

        FileOutputStream out = null;
        ZipFile zipfile = null;
        try {
            new File(dstPath).mkdirs();
            zipfile = new ZipFile(archive);

            for (Enumeration<? extends ZipEntry> en = zipfile.entries(); en.hasMoreElements(); ) {
                ZipEntry entry = en.nextElement();
                String zipEntryName = entry.getName();
                File entryFile = resolveEntryFile(dstPath, zipEntryName);
                if (entry.isDirectory()) {
                    entryFile.mkdirs();
                    continue;
                }

                // An entry's parent folders are created here when no earlier directory entry
                // created them.
                entryFile.getParentFile().mkdirs();
                out = new FileOutputStream(entryFile);
                byte[] buffer = new byte[1024];
                InputStream in = zipfile.getInputStream(entry);
                int c;
                while ((c = in.read(buffer)) != -1) {
                    out.write(buffer, 0, c);
                    out.flush();
                }
                out.close();
                in.close();
            }
        } catch (Exception e) {
            // On failure the archive is deleted right away; on success the finally block deletes
            // it after closing the zip.
            FileUtils3.deleteFile(new File(archive));
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
            return false;
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                    FileUtils3.deleteFile(new File(archive));
                } catch (IOException e) {
                }
            }
        }
        return true;
    }

    private static File resolveEntryFile(String dstPath, String entryName) throws IOException {
        // Canonical paths resolve .. and links before comparing. Example: dstPath /d with entry
        // a/b.png gives /d/a/b.png, which starts with /d/ and passes; entry ../e.png gives /e.png
        // and throws. The trailing separator stops /dx/f from passing as inside /d.
        String basePath = new File(dstPath, "").getCanonicalPath();
        File target = new File(dstPath, entryName);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside of target directory: " + entryName);
        }
        return target;
    }

    /**
     * Returns null for an empty name or an asset that cannot be opened, and an empty string for an
     * empty asset.
     */
    public static String readAssetText(String assetName) {
        String result = null;
        if (!TextUtils.isEmpty(assetName)) {
            AssetManager am = AppContext.getContext().getAssets();
            InputStream is;
            try {
                is = am.open(assetName);
            } catch (IOException e) {
                e.printStackTrace();
                return result;
            }
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; closing the scanner also closes the asset stream.
            Scanner scanner = new Scanner(is).useDelimiter("\\A");
            result = scanner.hasNext() ? scanner.next() : "";
            scanner.close();
        }
        return result;
    }

    /**
     * Example: version 3 with a local version of 2 gives OUT_OF_DATE; a local version of 3 or more
     * gives OK only if every listed file exists, else BROKEN. A missing folder or data file, empty
     * text or invalid JSON all give NEED_DOWNLOAD.
     */
    public static int checkVersion(int version, String archivesUnzip, String[] fileList) {
        if (new File(archivesUnzip).isDirectory()) {
            File jsonFile = new File(archivesUnzip, "data");
            if (jsonFile.exists()) {
                String dataString = FileUtils3.readFromFile(jsonFile, "UTF-8");
                if (!TextUtils.isEmpty(dataString)) {
                    JSONObject data = null;
                    try {
                        data = new JSONObject(dataString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (data != null) {
                        // optInt yields 0 when the key is missing or not a number, so such a file
                        // counts as out of date for any required version above 0.
                        int localVersion = data.optInt("version");
                        if (localVersion >= version) {
                            // fileList must not be null here; an empty list means only the version
                            // decides.
                            for (String file : fileList) {
                                if (!hasFile(archivesUnzip, file)) {
                                    return BaseResourcesInfo.RESOURCE_STATE_BROKEN;
                                }
                            }
                            return BaseResourcesInfo.RESOURCE_STATE_OK;

                        } else {
                            return BaseResourcesInfo.RESOURCE_STATE_OUT_OF_DATE;
                        }
                    }
                }
            }
        }
        return BaseResourcesInfo.RESOURCE_STATE_NEED_DOWNLOAD;
    }

    /**
     * Same folder and file checks as checkVersion without reading a version; a missing folder
     * gives NEED_DOWNLOAD.
     */
    public static int checkFiles(String archivesUnzip, String[] fileList) {
        if (new File(archivesUnzip).isDirectory()) {
            for (String file : fileList) {
                if (!hasFile(archivesUnzip, file)) {
                    return BaseResourcesInfo.RESOURCE_STATE_BROKEN;
                }
            }
            return BaseResourcesInfo.RESOURCE_STATE_OK;
        } else {
            return BaseResourcesInfo.RESOURCE_STATE_NEED_DOWNLOAD;
        }
    }

    private static boolean hasFile(String root, String file) {
        // exists() accepts folders as well as files, so a listed name can be either.
        File cfmFile = new File(root, file);
        return cfmFile.exists();
    }

    /**
     * Returns true whenever archivesPath is set, without reporting whether FileUtils3.deleteFile
     * removed anything.
     */
    public static boolean deleteArchive(BaseResourcesInfo resourcesInfo) {
        boolean res = false;
        if (resourcesInfo.archivesPath != null) {
            FileUtils3.deleteFile(new File(resourcesInfo.archivesPath));
            res = true;
        }
        return res;
    }
}
