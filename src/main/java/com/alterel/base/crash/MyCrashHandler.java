package com.alterel.base.crash;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The process's uncaught-exception handler. A crash is written as a {@code crash_<ms>.log} file
 * (with {@link CrashSignature#crashHash}) into the crash dir and handed on to the handler that was
 * installed before. At each start the pending logs are uploaded (see {@link DumpUploader}).
 */
public final class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    static String channelId = "";
    static BaseDependence baseDependence;
    private static MyCrashHandler instance;

    private Thread.UncaughtExceptionHandler previous;

    private MyCrashHandler() {
    }

    public static synchronized MyCrashHandler getInstance() {
        if (instance == null) {
            instance = new MyCrashHandler();
        }
        return instance;
    }

    public static BaseDependence getBaseDependence() {
        return baseDependence;
    }

    /**
     * Takes the host's answers and installs the handler; then loads the channel id and uploads
     * what earlier runs left.
     */
    void init(BaseDependence dependence) {
        baseDependence = dependence;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        new ChannelIdTask(this).execute();
        DumpUploader.getInstance().startUpload();
    }

    private static String saveDir(String name) {
        String path = baseDependence.getFileSavePath();
        return path.endsWith(File.separator) ? path + name : path + File.separator + name;
    }

    public String getCrashDir() {
        return saveDir("crash");
    }

    public static String getMiniDumpDir() {
        return saveDir("dump");
    }

    public static String getAnrDir() {
        return saveDir("anr");
    }

    public static String getAppAnrDir() {
        return saveDir("appanr");
    }

    /**
     * The files in dir whose names start with prefix, sorted by name; none when dir is missing.
     */
    public File[] listFiles(String dir, String prefix) {
        File[] files = new File(dir).listFiles(new PrefixFileFilter(this, prefix));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, new FileNameComparator(this));
        return files;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter trace = new StringWriter();
            ex.printStackTrace(new PrintWriter(trace));
            reportLog("crash", header(System.currentTimeMillis())
                    + "thread=" + thread.getName() + "\n"
                    + "crashhash=" + CrashSignature.crashHash(ex) + "\n\n" + trace);
            baseDependence.saveRecentCrashTime(System.currentTimeMillis());
        } finally {
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            } else {
                Log.e(baseDependence.getLogTagName(), "uncaught in " + thread.getName(), ex);
            }
        }
    }

    private String header(long ts) {
        return "crashkey=" + baseDependence.getCrashKey() + "\n"
                + "version=" + baseDependence.getVERSION_CODE() + "\n"
                + "dataversion=" + baseDependence.getDataVersionInt() + "\n"
                + "channel=" + channelId + "\n"
                + "process=" + baseDependence.GetProcName() + "\n"
                + "time=" + ts + "\n";
    }

    /**
     * The log of an ANR: the header and the text of its traces file (when it can be read).
     */
    String buildAnrLog(String path, long ts) {
        StringBuilder log = new StringBuilder(header(ts)).append("traces=").append(path).append("\n\n");
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            log.append(text.toString("UTF-8"));
        } catch (IOException e) {
            log.append(e);
        }
        return log.toString();
    }

    /**
     * Writes log as {@code <type>_<ms>.log}: an "anr" log into the ANR dir, others into the crash
     * dir.
     */
    void reportLog(String type, String log) {
        File dir = new File("anr".equals(type) ? getAnrDir() : getCrashDir());
        dir.mkdirs();
        File file = new File(dir, type + "_" + System.currentTimeMillis() + ".log");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(log.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(baseDependence.getLogTagName(), "cannot write " + file, e);
        }
    }

    /**
     * The channel id is known now: the logs are uploaded once more.
     */
    void onChannelIdLoaded() {
        DumpUploader.getInstance().startUpload();
    }

    /**
     * Files that reached the server are deleted.
     */
    void onFilesUploaded(boolean uploaded, File[] files) {
        if (uploaded) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
