/*
 * Turns a throwable into a stable signature string. It takes the stack of the deepest cause and
 * picks the first frame from the listed package prefixes, or else the first other frame. It strips
 * addresses and the line offset from that frame, appends the exception's class part and message,
 * and returns the CRC32 of the text in decimal. The fixed codes "1001" and "1002" stand for a null
 * throwable and an empty stack.
 */
package com.alterel.base.crash;

import android.text.TextUtils;

import java.util.zip.CRC32;

public class CrashSignature {
    
    /**
     * Replaces the first {…} span, and then '@' plus up to eight following characters, with "
     * -ADDR- ". When a '(' is present it cuts at the last ':'. For example, "a.B.run(B.java:42)"
     * becomes "a.B.run(B.java".
     */
    private static String stripAddresses(String line) {

		// Replace the braced part with a placeholder
		int start = line.indexOf("{");
		int end = line.indexOf("}");

		if (start != -1 && end != -1) {
			// Makes the cut include the closing brace.
			end++;
			if (end > line.length()) {
				end = line.length();
			}
			String tmpStr = line.substring(start, end);
			line = line.replace(tmpStr, " -ADDR- ");
			line = line.trim();
		}

		int pos = line.indexOf("@");

		if (pos != -1) {
			end = pos + 9;
			if (end > line.length()) {
				end = line.length();
			}
			line = line.replace(line.substring(pos, end), " -ADDR- ");
			line = line.trim();
		}

		// Remove code offset value
		if (line.indexOf("(") != -1) {
			pos = line.lastIndexOf(":");
			if (pos != -1) {
				line = line.substring(0, pos);
				line = line.trim();
			}
		}

		return line;
	}

	/**
	 * Follows getCause() to the end of the chain and returns the last throwable's stack; returns
	 * null when ex is null.
	 */
	private static StackTraceElement[] getRootStackTrace(Throwable ex) {
		StackTraceElement[] elements = null;
		while (ex != null) {
			elements = ex.getStackTrace();
			ex = ex.getCause();
		}
		return elements;
	}

    public static String crashHash(Throwable t1) {
		StackTraceElement[] elements = getRootStackTrace(t1);

		if (null == t1 && null == elements) {
			return "1001";
		}

		if ((elements == null || elements.length == 0)) {
			elements = t1.getStackTrace();
			if (elements == null || elements.length == 0) {
				return "1002";
			}
		}

		String reason = null;
		if (!TextUtils.isEmpty(t1.toString())) {

			// Keeps the text before the first ':' of toString(). Throwable.toString adds ":
			// message" only when a message exists, so without one this stays null.
			int pos = t1.toString().indexOf(":");
			if (pos != -1) {
				reason = t1.toString().substring(0, pos);
			}

		}

		String reason_etc = t1.getLocalizedMessage();
		if (!TextUtils.isEmpty(reason_etc)) {
			reason += reason_etc;
		}

		String userCode = "";
		String sysCode = "";

		boolean bErr = false;
		// Skips frames that mention android.os.Parcel or AsyncTaskEx.java. The loop stops at the
		// first frame matching a listed prefix and otherwise remembers only the first other frame
		// as the fallback.
		for (StackTraceElement stack : elements) {
			if (TextUtils.isEmpty(stack.toString())
					|| stack.toString().contains("android.os.Parcel")
					|| stack.toString().contains("AsyncTaskEx.java")) {
				continue;
			}

			String stackString = stack.toString();
			if (stackString.contains("com.alterel.")
					|| stackString.contains("com.keniu.")
					|| stackString.contains("com.ijinshan.")
					|| stackString.contains("ks.cm.")) {
				userCode = stack.toString();
				break;
			}
			if (!bErr) {
				bErr = true;
				sysCode = stack.toString();
			}
		}

		if (!TextUtils.isEmpty(userCode)) {
			userCode = stripAddresses(userCode);
		} else {
			userCode = stripAddresses(sysCode);
		}

		String catString = userCode;
		if (!TextUtils.isEmpty(reason)) {
			catString += "|" + reason;
		}

		// getBytes() uses the default charset. The CRC32 value is unsigned, so the result lies
		// between 0 and 4294967295.
		CRC32 newCRC = new CRC32();
		newCRC.update(catString.getBytes());
		long code = newCRC.getValue();

		return Long.toString(code);
	}
    
}
