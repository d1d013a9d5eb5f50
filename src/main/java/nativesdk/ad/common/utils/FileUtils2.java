/*
 * Static helpers over local file paths: reading a text file into one string, copying a file byte
 * for byte, and taking an extension from a URL suffix. Others check whether a path exists, is
 * readable or is a directory, and read its size. Failures are logged or printed and turned into
 * null, an empty string, false or 0 instead of reaching the caller.
 */
package nativesdk.ad.common.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import nativesdk.ad.common.common.logging.AdLog;

public final class FileUtils2 {

	/**
	 * Returns null when the path is null or the file is missing. Otherwise it joins all lines with
	 * their line breaks removed, so "a\nb" comes back as "ab". A read error keeps the text
	 * gathered so far.
	 */
	public static String readFileToString(String path) {
		String content = null;
		StringBuffer sb = null;
		
		if (path != null) {
			BufferedReader br = null;
			try {
				sb = new StringBuffer();
				File file = new File(path);
				if (!file.exists()) {
					return content;
				}
				br = new BufferedReader(
						new InputStreamReader(new FileInputStream(file)));
				String temp;
				while ((temp = br.readLine()) != null) {
					sb.append(temp);
				}
			} catch (Exception e) {
				AdLog.logError(e);
			} catch (Error e) {
				AdLog.logError(e);
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (Exception e) {
						AdLog.logError(e);
					}
				}
			}
			if (sb != null) {
				content = sb.toString();
			}
		}
		return content;
	}
	
	public static String getFileExtension(String url) {
		String extension = "";
		if (url != null && url != ""){
			// Checks the bare suffix with no dot, so "x.apk" and "myapk" both give "apk"; any
			// other URL gives an empty string.
			if (url.endsWith("apk")) {
				extension = "apk";
			}
			if (url.endsWith("bin")) {
				extension = "bin";
			}
		}
		return extension;
	}
	
	/**
	 * Copies in 1444-byte chunks and does nothing when the source is missing; the destination is
	 * created or truncated. The finally block closes the streams again so they are released when a
	 * read or write throws.
	 */
	public static void copyFile(String fromFile, String toFile) {
		InputStream fosfrom = null;
		FileOutputStream fosto = null;
		try {
			File file = new File(fromFile);
			if (file.exists()) {
				fosfrom = new FileInputStream(fromFile);
				fosto = new FileOutputStream(toFile);
				byte bt[] = new byte[1444];
				int c;
				while ((c = fosfrom.read(bt)) != -1) {
					fosto.write(bt, 0, c);
				}
				fosfrom.close();
				fosto.close();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fosfrom != null) {
					fosfrom.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (fosto != null) {
					fosto.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean isDirectory(String folderPath) {
		boolean flag = false;
		if (!TextUtils.isEmpty(folderPath)) {
			try {
				File file = new File(folderPath);
				if (file.exists() && file.isDirectory()) {
					flag = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	public static boolean fileExists(String filePath) {
		boolean flag = false;

		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				flag = file.exists();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return flag;
	}

	public static boolean isFileReadable(String filePath) {
		boolean flag = false;

		if (fileExists(filePath)) {
			try {
				File f = new File(filePath);
				flag = f.canRead();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return flag;
	}

	/**
	 * Returns 0 for a missing path, so an empty file and an absent one look the same.
	 */
	public static long getFileLength(String filePath) {
		long length = 0;

		if (fileExists(filePath)) {
			try {
				File f = new File(filePath);
				length = f.length();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return length;
	}

}
