/*
 * Callback for a seekbar-driven value: progress changes and tracking start.
 */
package com.gallevio.imagelib.camera;

import android.widget.SeekBar;

public interface ProgressListener {
    
    public void onProgressChanged(int progress);
    
    public void onStartTracking(SeekBar seekbar);
    
}
