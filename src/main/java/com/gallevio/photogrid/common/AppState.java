package com.gallevio.photogrid.common;

/**
 * Process-wide state of the editor: the editing mode that decides which sections a backup holds,
 * and the flag that keeps BackupManager.onStart from handing on to the restore.
 */
public final class AppState {
    public static int mode;
    public static boolean backupEnabled;

    private AppState() {
    }
}
