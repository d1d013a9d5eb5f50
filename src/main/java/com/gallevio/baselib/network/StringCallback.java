/*
 * Names the Callback type for handlers whose result is a String.
 */
package com.gallevio.baselib.network;

public interface StringCallback extends Callback<String> {
}
