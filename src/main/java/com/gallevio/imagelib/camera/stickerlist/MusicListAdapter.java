/*
 * Lists music resources with the shared row layout of ResourceListAdapter and asks MusicManager
 * whether each track is downloaded.
 */
package com.gallevio.imagelib.camera.stickerlist;

import android.content.Context;

import com.gallevio.imagelib.resources.music.MusicInfo;
import com.gallevio.imagelib.resources.music.MusicManager;

import java.util.List;

public final class MusicListAdapter extends ResourceListAdapter<MusicInfo>
{
    public MusicListAdapter(Context context, List<MusicInfo> list) {
        super(context, list);
    }

    @Override
    protected final boolean isDownloaded(MusicInfo data)
    {
        return MusicManager.getInstance().isDownloaded(data);
    }
}
