package com.gallevio.photogrid.release;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gallevio.baselib.resources.BaseResourcesInfo;
import com.gallevio.photogrid.resources.sticker.StickerInfo;
import com.gallevio.photogrid.resources.sticker.StickerRepository;

import editor.collage.camera.photo.pic.loipo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage editor's sticker side list: the free-crop entry first, then each downloaded sticker
 * pack. A tap selects its row.
 */
public class StickerViewFragment extends Fragment implements AdapterView.OnItemClickListener {

    Context context;
    List<StickerInfo> stickers;
    int selectedIndex;
    private StickerListAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StickerInfo freeCrop = new StickerInfo();
        freeCrop.archieveState = BaseResourcesInfo.RESOURCE_STATE_NATIVE_EXISTS;
        freeCrop.nativeIconId = R.string.iconfont_free_crop;
        stickers = new ArrayList<StickerInfo>();
        stickers.add(freeCrop);
        List<StickerInfo> downloaded = StickerRepository.getInstance().getItemList();
        if (downloaded != null) {
            stickers.addAll(downloaded);
        }
        // The pack the editor was opened on starts selected.
        selectedIndex = Math.max(0, stickers.indexOf(getActivity().getIntent()
                .<StickerInfo>getParcelableExtra(PhotoGridActivity.EXTRA_STICKER_PACK)));
        adapter = new StickerListAdapter(this, (byte) 0);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
