/*
 * Records camera-screen actions. A caller can carry camera state between screens in a Bundle built
 * by toBundle, which stores only non-default values. Later, send(act, extra) reads each value back
 * with the same defaults (0, or 500 for the eye/face bar change). It then passes through the 14-
 * and 17-argument send overloads to build a CameraEvent, which report() delivers.
 */
package com.gallevio.baselib.gridlite;

import android.os.Bundle;

import com.gallevio.baselib.network.NetworkUtils;

public class CameraEvent extends GridliteEvent {
    private final byte source;
    private final byte entry;

    private final byte act;

    private final byte camera;

    private final byte timer;
    private final byte touch;

    private final byte direction;

    private final byte ratio;

    private final int filterId;

    private CameraEvent(byte source, byte entry, byte act, byte camera, byte timer, byte touch, int filterId, byte direction, byte ratio) {
        this.source = source;
        this.entry = entry;
        this.act = act;
        this.camera = camera;
        this.timer = timer;
        this.touch = touch;
        this.filterId = filterId;
        this.direction = direction;
        this.ratio = ratio;
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public String toString() {
        // The output order differs from the constructor's argument order: ratio and direction come
        // before camera, and filter_id comes last.
        return "source=" + this.source + "&entry=" + this.entry + "&act=" + this.act + "&ratio=" + this.ratio + "&direction=" + this.direction + "&camera=" + this.camera + "&touch=" + this.touch + "&timer=" + this.timer
                + "&filter_id=" + this.filterId;
    }


    /**
     * A null bundle and a missing key both give 0. This matches toBundle, which leaves zero values
     * out.
     */
    public static byte getSource(Bundle extra) //source
    {
        return (byte) (extra != null ? extra.getByte(BUNDLE_SOURCE, (byte) 0) : 0);
    }

    public static byte getEntry(Bundle extra) //entry
    {
        return (byte) (extra != null ? extra.getByte(BUNDLE_ENTRY,(byte) 0): 0);
    }

    /**
     * The default here is 500 rather than 0, because toBundle treats 500 as the value not worth
     * storing. For example, toBundle with eyeFaceBarChange 500 writes no key, and this method
     * returns 500 again.
     */
    public static int getEyeFaceBarChange(Bundle extra)//eye_face_bar_change
    {
        return extra!=null?extra.getInt(BUNDLE_EYE_FACE_BAR_CHANGE, 500):500;
    }

    public static byte getEyeFaceBarYn(Bundle extra)//eye_face_bar_y_n
    {
        return (byte) (extra != null ? extra.getByte(BUNDLE_EYE_FACE_BAR_YN,(byte) 0): 0);
    }

    public static byte getDirection(Bundle extra)//direction
    {
        return (byte) (extra != null ? extra.getByte(BUNDLE_DIRECTION,(byte) 0): 0);
    }

    /**
     * Each argument is written only when it differs from its default, so the bundle round-trips
     * through the getters. A zero byte or int is left out and read back as 0. eyeFaceBarChange is
     * left out only when it equals 500, so a real 0 is stored.
     */
    public static Bundle toBundle(byte source, byte entry, byte act, byte camera, byte timer,byte touch,int wowId,int filterId,int eyeFaceBarChange,byte eyeFaceBarYn, byte direction, byte ratio) {
        Bundle ret = new Bundle();
        if(source!=0)
            ret.putByte(BUNDLE_SOURCE, source);
        if(entry!=0)
            ret.putByte(BUNDLE_ENTRY, entry);
        if(camera!=0)
            ret.putByte(BUNDLE_CAMERA, camera);
        if(timer!=0)
            ret.putByte(BUNDLE_TIMER, timer);
        if(touch!=0)
            ret.putByte(BUNDLE_TOUCH, touch);
        if(wowId!=0)
            ret.putInt(BUNDLE_WOW_ID, wowId);
        if(filterId!=0)
            ret.putInt(BUNDLE_FILTER_ID, filterId);
        if(eyeFaceBarChange!=500)
            ret.putInt(BUNDLE_EYE_FACE_BAR_CHANGE, eyeFaceBarChange);
        if(eyeFaceBarYn!=0)
            ret.putByte(BUNDLE_EYE_FACE_BAR_YN, eyeFaceBarYn);
        if(direction!=0)
            ret.putByte(BUNDLE_DIRECTION, direction);
        if(ratio!=0)
            ret.putByte(BUNDLE_RATIO, ratio);
        return ret;
    }

    /**
     * Nothing is reported when extra is null. Otherwise every stored value is read back, the new
     * act replaces any earlier one, and 0 is passed for both fragment arguments.
     */
    public static void send(byte act, Bundle extra) {
        if(extra != null) {
            CameraEvent.send(
               CameraEvent.getSource(extra)
                , CameraEvent.getEntry(extra)
                , act
                , extra != null ? extra.getByte(BUNDLE_CAMERA, (byte) 0) : 0
                , extra != null ? extra.getByte(BUNDLE_TIMER, (byte) 0) : 0
                , extra != null ? extra.getByte(BUNDLE_TOUCH, (byte) 0) : 0
                , extra != null ? extra.getInt(BUNDLE_WOW_ID, 0) : 0
                , extra != null ? extra.getInt(BUNDLE_FILTER_ID, 0) : 0
                , CameraEvent.getEyeFaceBarChange(extra)
                , CameraEvent.getEyeFaceBarYn(extra)
                , CameraEvent.getDirection(extra)
                , extra != null ? extra.getByte(BUNDLE_RATIO, (byte) 0) : 0
                , (byte) 0
                , 0
            );
        }
    }


    public static void send(byte source, byte entry, byte act, byte camera, byte timer,byte touch,int wowId,int filterId,int eyeFaceBarChange,byte eyeFaceBarYn, byte direction, byte ratio,byte itemtype_fragment,int item_fragment_id ) {
        // Fills gpuCheckStartStep, cameraAbilityOfCocos and cameraStartSpeedTime with 0 before
        // delegating to the full overload.
        send(source, entry, act, camera, timer, touch, wowId, filterId, eyeFaceBarChange, eyeFaceBarYn, direction, ratio, 0, (byte)0, 0, itemtype_fragment, item_fragment_id);
    }

    public static void send(byte source, byte entry, byte act, byte camera
                            , byte timer, byte touch,int wowId,int filterId,int eyeFaceBarChange
                            ,byte eyeFaceBarYn, byte direction, byte ratio,int gpuCheckStartStep,byte cameraAbilityOfCocos
                            ,int cameraStartSpeedTime ,byte itemtype_fragment,int item_fragment_id) {

        if (act != 1 && act != 16 && act != 23 || NetworkUtils.isNetworkAvailable()) {
        }
        CameraEvent cameraEvent = null;
        // Only the nine values the constructor keeps reach the reported string. wowId, the
        // eye/face bar values and the trailing arguments are not stored in the event.
        cameraEvent = new CameraEvent(source, entry, act, camera, timer, touch, filterId, direction, ratio);
        cameraEvent.report();
    }

    private static final String EVENT_NAME = "gridlite_camera_android";

    /**
     * These keys are shared by toBundle, the getters and send(act, extra). Renaming one breaks the
     * round trip for bundles that were built earlier.
     */
    private static final String BUNDLE_SOURCE = "bundle_source";
    private static final String BUNDLE_ENTRY = "bundle_entry";
    private static final String BUNDLE_EYE_FACE_BAR_CHANGE = "bundle_eye_face_bar_change";
    private static final String BUNDLE_EYE_FACE_BAR_YN = "bundle_eye_face_bar_y_n";
    private static final String BUNDLE_DIRECTION = "bundle_direction";

    private static final String BUNDLE_CAMERA = "bundle_camera";
    private static final String BUNDLE_TIMER = "bundle_timer";
    private static final String BUNDLE_TOUCH = "bundle_touch";
    private static final String BUNDLE_WOW_ID = "bundle_wow_id";
    private static final String BUNDLE_FILTER_ID = "bundle_filter_id";
    private static final String BUNDLE_RATIO="bundle_ratio";
}
