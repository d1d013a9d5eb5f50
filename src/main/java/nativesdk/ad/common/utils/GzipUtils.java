/*
 * Compresses a file into gzip form or expands a gzip file, streaming it in 1 KB chunks.
 * compressFile and decompressFile open both files, pass them through a private gzip helper and
 * close them in finally blocks. Every error propagates to the caller.
 */
package nativesdk.ad.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {
    private static String CHARSET = "utf-8";

    private static void gzipStream(InputStream in, OutputStream out) throws Exception {
        GZIPOutputStream gIn = new GZIPOutputStream(out);

        byte[] buffer = new byte[1024];
        int offset = -1;

        while ((offset = in.read(buffer, 0, buffer.length)) != -1) {
            gIn.write(buffer, 0, offset);
        }

        // finish writes the gzip trailer, without which the output cannot be read back; close also
        // closes the underlying output stream.
        gIn.finish();
        gIn.flush();
        gIn.close();
    }

    public static void compressFile(String input, String output) throws Exception {
        File inputFile = new File(input);
        File outputFile = new File(output);

        FileInputStream in = new FileInputStream(inputFile);
        try {
            FileOutputStream out = new FileOutputStream(outputFile);
            try {
                gzipStream(in, out);

                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static void gunzipStream(InputStream in, OutputStream out) throws Exception {
        GZIPInputStream gIn = new GZIPInputStream(in);

        byte[] buffer = new byte[1024];
        int offset = -1;

        while ((offset = gIn.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, offset);
        }

        gIn.close();
    }

    /**
     * The output file is opened before the gzip header is read, so input that is not gzip throws
     * only after the output has been created or truncated.
     */
    public static void decompressFile(String input, String output) throws Exception {
        File inputFile = new File(input);
        File outputFile = new File(output);

        FileInputStream in = new FileInputStream(inputFile);
        try {
            FileOutputStream out = new FileOutputStream(outputFile);
            try {
                gunzipStream(in, out);

                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

}
