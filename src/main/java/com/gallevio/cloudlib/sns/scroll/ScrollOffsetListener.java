/*
 * Callback that receives the header's new vertical translation whenever TranslateHeaderListener
 * moves it.
 */
package com.gallevio.cloudlib.sns.scroll;

public interface ScrollOffsetListener {
	void onOffsetChanged(int offset);
}
