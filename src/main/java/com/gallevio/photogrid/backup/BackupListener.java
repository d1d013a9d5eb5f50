/*
 * Declares callbacks: a start with a context and restore step, and indexed steps.
 */
package com.gallevio.photogrid.backup;

import android.content.Context;

public interface BackupListener
{
	void onStart(Context context, int restoreStep);
	
	void onStep(int index);
}
