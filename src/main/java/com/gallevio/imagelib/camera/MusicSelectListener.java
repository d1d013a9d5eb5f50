package com.gallevio.imagelib.camera;

import com.gallevio.imagelib.resources.music.MusicInfo;

/**
 * Hears the music chosen in the music picker; id "0" is the stop entry.
 */
public interface MusicSelectListener {
    void onMusicSelected(MusicInfo info);
}
