/*
 * Dispatches numbered messages to a CameraRenderThread on the looper this Handler was created on,
 * so surface, drawing, filter, face-shaping and recorder changes run on that thread in posting
 * order. It holds the render thread weakly; once the thread is collected, incoming messages are
 * logged and dropped. The send helpers box floats and lists into msg.obj under codes 16, 17 and
 * 19.
 */
package com.gallevio.imagelib.camera;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.gallevio.baselib.surface.VideoRecorder;
import com.gallevio.imagelib.filter.filterinfo.IFilterInfo;

import comroidapp.baselib.util.DebugLog;

import java.lang.ref.WeakReference;
import java.util.List;

final class RenderHandler extends Handler {
    private WeakReference<CameraRenderThread> rendererRef;

    public RenderHandler(CameraRenderThread renderThread) {
        rendererRef = new WeakReference<>(renderThread);
    }

    void sendBigEyeScale(float scale) {
        sendMessage(obtainMessage(16, Float.valueOf(scale)));
    }

    void sendFaceLiquifyList(List list) {
        sendMessage(obtainMessage(19, list));
    }

    void sendThinFaceScale(float scale) {
        sendMessage(obtainMessage(17, Float.valueOf(scale)));
    }

    /**
     * For example, 0x0000000100000002 splits into arg1 2 and arg2 1.
     */
    public final void postTimestamp(long timestamp) {
        // the 64-bit timestamp is split into low and high 32-bit halves
        sendMessage(obtainMessage(5, (int) (timestamp & 0xffffffffL),
                (int) ((-4294967296L & timestamp) >> 32)));
    }

    @Override
    public final void handleMessage(Message msg) {
        // The casts below assume each code's sender put the matching type in obj; a mismatch
        // throws ClassCastException on this thread.
        CameraRenderThread renderThread = rendererRef.get();
        if (renderThread == null) {
            Log.w("RenderHandler", "WeakReference of RenderThread lost.");
        } else if (msg == null) {
            Log.w("RenderHandler", "Message is null.");
        } else {
            int what, arg1, arg2;
            Object obj = msg.obj;
            what = msg.what;
            arg1 = msg.arg1;
            arg2 = msg.arg2;
            switch (what) {
            case 1:
                renderThread.release();
                return;
            case 2:
                renderThread.onSurfaceCreated((SurfaceHolder) obj);
                return;
            case 3:
                // A failed surface change is logged and the renderer is asked to pause, so the
                // exception does not escape the handler.
                try {
                    renderThread.onSurfaceChanged(arg1, arg2);
                    return;
                } catch (Exception e) {
                    DebugLog.error("camera surface changed failed", e);
                    renderThread.sendPauseMessage();
                    return;
                }
            case 4:
                renderThread.onDrawFrame();
                return;
            case 5:
                renderThread.requestScreenshot();
                return;
            case 6:
                // arg1 is passed through, and arg2 equal to 1 becomes true.
                renderThread.setFilter((IFilterInfo) obj, arg1, 1 == arg2);
                return;
            case 7:
                renderThread.setVideoRecorder((VideoRecorder) obj);
                return;
            case 8:
                renderThread.computeFocusPoint(arg1, arg2);
                return;
            case 9:
                renderThread.setFaceIndex((Integer) obj);
                return;
            case 10:
                renderThread.setFaceLayerVisible((Boolean) obj);
                return;
            case 11:
                renderThread.prepareToPause();
                return;
            case 12:
                renderThread.setFaceLiquifyMode((Integer) obj);
                return;
            case 13:
                // Installs the handler that the face detection thread posts its face events to.
                renderThread.mainHandler = (Handler) obj;
                return;
            case 14:
                // only acquires and releases the detection thread's class lock
                synchronized (FaceDetectionThread.class) {
                }
                return;
            case 15:
                renderThread.setFaceFeatureScale((Integer) obj);
                return;
            case 16:
                renderThread.setBigEyeScale(((Float) obj).floatValue());
                return;
            case 17:
                renderThread.setThinFaceScale(((Float) obj).floatValue());
                return;
            case 18:
                renderThread.setBackFilterOffsets((Bundle) obj);
                return;
            case 19:
                renderThread.setFaceLiquifyList2((List) obj);
                return;
            // Any positive value turns landmark mode on, and 0 or less turns it off; initialized
            // is set either way, and mode keeps the raw value.
            case 20: {
                int value = (Integer) obj;
                renderThread.initialized = true;
                renderThread.landmarkMode = value > 0;
                renderThread.mode = value;
                return;
            }
            case 21:
                renderThread.effectEnabled = (Boolean) obj;
                return;
            // Unknown codes are ignored.
            default:
                return;
            }
        }
    }
}
