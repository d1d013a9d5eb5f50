/*
 * Performs a one-time move of the free-crop stickers recorded by FreeCropStickerManager into
 * per-id folders under the free_crop_face_sticker storage root. The work runs on an RxJava io
 * thread. It is guarded by the WOW_CLIP_UPGRADE flag in AppConfig. Each sticker's file is moved, a
 * layout asset is copied beside it, and a replacement record is built. The old records are swapped
 * for the new ones only after every sticker has been processed.
 */
package com.gallevio.imagelib.freecrop;

import com.alterel.common.utils.FileUtils;
import com.gallevio.baselib.common.AppContext;
import com.gallevio.baselib.io.FileUtils3;
import com.gallevio.baselib.pref.AppConfig;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.resources.facesticker.FreeCropStickerManager;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import rx.Completable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class FaceStickerMigrator {
    public static String layoutFileName = "layout";

    /**
     * Starts from an already-completed Completable so the completion action, and with it
     * upgradeStickerFiles, runs on a Schedulers.io() thread rather than the caller's.
     */
    public static void runUpgradeAsync() {
        // Any throwable from the upgrade reaches the second callback and is logged.
        Completable.complete().subscribeOn(Schedulers.io())
                .subscribe(new Action0() {
                          @Override
                          public final void call() {
                              upgradeStickerFiles();
                          }
                      },
                        new Action1<Throwable>() {
                            @Override
                            public final void call(Throwable throwable) {
                                Log.e("FaceStickerMigrator", "sticker upgrade failed", throwable);
                            }
                        });
    }

    static void upgradeStickerFiles() {
        AppConfig.getInstance();
        if (!AppConfig.getBoolean("WOW_CLIP_UPGRADE", false)) {
            AppConfig.getInstance();
            // The flag is written before any file is touched, so the body runs at most once while
            // the flag stays true, even if a later step throws.
            AppConfig.putBoolean("WOW_CLIP_UPGRADE", true);

            final ArrayList<FaceStickerInfo> newStickList = new ArrayList<>();
            final ArrayList<FaceStickerInfo> oldStickList = new ArrayList<>();
            final LinkedList<FaceStickerInfo> itemList = FreeCropStickerManager.getInstance().getItemList();
            if (itemList != null) {
                String filePath;
                String fileName;
                String newFilePath;
                String newIdPath;
                FaceStickerInfo newStickInfo;
                for (final FaceStickerInfo info : itemList) {
                    oldStickList.add(info);

                    // move files
                    filePath = info.logoUrl;
                    // The old file is found by folder: the logo's parent directory, with
                    // packageName as the name of the file to move. Example: logoUrl
                    // /old/a/logo.png, packageName pk, id 12 and root R move /old/a/pk into R +
                    // 12/, and the new record's logoUrl becomes R + 12/pk.
                    filePath = new File(filePath).getParent() + "/";
                    fileName = info.packageName;
                    newFilePath = info.id;
                    newIdPath = FileUtils3.getStoragePath("free_crop_face_sticker") + newFilePath + "/";
                    final File file = new File(newIdPath);
                    // Creates only the storage root, which is the parent of the per-id folder; the
                    // per-id folder itself is not created here.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    FileUtils.moveFile(filePath, fileName, newIdPath);

                    // add layout.
                    File layoutFile = new File(newIdPath, layoutFileName);
                    FileUtils3.copyAsset(AppContext.getApplication().getBaseContext().getAssets(),
                            layoutFile, "free_crop_sticker_layout");

                    // The three-String constructor sets packageName equal to id and marks the
                    // record as free-crop and ready (archieveState 3).
                    newStickInfo = new FaceStickerInfo(String.valueOf(newFilePath), newIdPath, newIdPath + fileName);
                    newStickList.add(newStickInfo);
                }
            }

            //修改添加到downloaded中
            for (final FaceStickerInfo info : oldStickList) {
                // Removals iterate the snapshot oldStickList rather than itemList, so the
                // manager's list changes only after the loop above has finished with it.
                FreeCropStickerManager.getInstance().removeFromDownloaded(info);
            }
            for (final FaceStickerInfo info : newStickList) {
                FreeCropStickerManager.getInstance().addDownloaded(info);
            }

            //清空原始记录
            final File file = new File(FileUtils3.getStoragePath("free_crop_face_sticker"));
            if (file.exists()) {
                // Deletes plain files directly under the root only; directories, including the
                // per-id folders just filled, are kept.
                clearDirectory(file);
            }
        }
    }

    private static void clearDirectory(File file) {
        File[] fileArr = file.listFiles();
        for (int i = 0; i < fileArr.length; i++) {
            File f = fileArr[i];
            System.out.println(" " + f.getAbsolutePath());
            if (!f.isDirectory()) {
                f.delete();
            }
        }
    }
}
