package com.gallevio.imagelib.camera;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gallevio.baselib.gridlite.CameraEvent;
import com.gallevio.imagelib.resources.facesticker.FaceStickerInfo;
import com.gallevio.imagelib.util.LimitedTimeFormatter;

/**
 * The live-camera screen. So far it holds what the sticker picker (FaceListView) calls on the
 * screen that hosts it: the camera reports, and the views beside the picker.
 */
public class CameraPreivewFragment extends Fragment {
    /**
     * The screen's camera-event fields (CameraEvent.toBundle); a report adds only its act.
     */
    Bundle eventExtra;
    /** The panel that holds the bottom pickers. */
    View faceListContainer;
    /** The small shutter shown beside the sticker picker. */
    View faceShutterButton;
    /** The face-shaping (big eyes) slider. */
    View faceShapingSeekBar;
    TextView stickerTipView;

    /**
     * A sticker-picker event: 18 tabs dragged, 19 pages dragged, 20 a grid dragged, 21 cancel.
     */
    void reportEvent(byte act) {
        CameraEvent.send(act, eventExtra);
    }

    /**
     * Act 22 a tap (result 3 ready, 4 to download) and 23 a download (1 done, 2 failed). The
     * camera event has no fields for the result, time or sticker, so only the act is reported.
     */
    void reportStickerEvent(byte act, byte result, int millis, int stickerId) {
        CameraEvent.send(act, eventExtra);
    }

    /**
     * Clip-group events (31 add with no clips, 32 add, 33 opened empty), reported as camera acts.
     */
    void reportClipEvent(byte act, int groupId) {
        CameraEvent.send(act, eventExtra);
    }

    /**
     * The screen y of the top of the bottom panel, where the picker's tips point.
     */
    float getBottomHeight() {
        int[] location = new int[2];
        faceListContainer.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * A time-limited sticker: the tip tells the time left, on the sticker's colour.
     */
    void showTimeLimit(FaceStickerInfo info) {
        stickerTipView.setText(LimitedTimeFormatter.getTimeLeftText(getActivity(), info.limitEndTime));
        if (!TextUtils.isEmpty(info.timeLimitBgColor)) {
            stickerTipView.setBackgroundColor(Color.parseColor(info.timeLimitBgColor));
        }
        stickerTipView.setVisibility(View.VISIBLE);
    }

    /**
     * The pages are built: the small shutter shows beside them (the empty clip group hides it
     * again when it is the page shown).
     */
    void onStickerListLoaded() {
        faceShutterButton.setVisibility(View.VISIBLE);
    }

    void setSmallCameraIconVisibility(int visibility) {
        faceShutterButton.setVisibility(visibility);
    }

    void setBigEyesSeekBarVisible(boolean visible) {
        faceShapingSeekBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
