/*
 * Base for info items, each reporting its kind as one of these two byte codes.
 */
package com.gallevio.baselib.sns.data.response;

public abstract class BaseInfo {
	public static final byte TYPE_CHALLENGE = 1;
	public static final byte TYPE_FEATURE = 2;

	public abstract byte getType();
}
